/*
 * Holds no logic of its own: TabFragment inflates fragment_discover and makes btn_discover start
 * How when clicked.
 */
package app.tabs;

import com.dorroza.totokchats.videocalls.How;
import com.dorroza.totokchats.videocalls.R;

/**
 * Discover tab: its button opens How.
 */
public class DiscoverFragment extends TabFragment {
    public DiscoverFragment() {
        super(R.layout.fragment_discover, R.id.btn_discover, How.class);
    }
}
