/*
 * Passes button 0 and a null screen, so TabFragment attaches no click listener and only inflates
 * fragment_calls.
 */
package app.tabs;

import com.dorroza.totokchats.videocalls.R;

/**
 * Calls tab: shows its layout.
 */
public class CallsFragment extends TabFragment {
    public CallsFragment() {
        super(R.layout.fragment_calls, 0, null);
    }
}
