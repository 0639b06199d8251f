/*
 * Supplies a layout, a button id and a target class; TabFragment inflates and wires them in
 * onCreateView.
 */
package app.tabs;

import com.dorroza.totokchats.videocalls.Privacy;
import com.dorroza.totokchats.videocalls.R;

/**
 * Me tab: its button opens Privacy.
 */
public class MeFragment extends TabFragment {
    public MeFragment() {
        super(R.layout.fragment_me, R.id.btn_me, Privacy.class);
    }
}
