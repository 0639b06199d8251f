/*
 * Only supplies constructor arguments; TabFragment.onCreateView does the inflating of
 * fragment_chats and the wiring of btn_chats.
 */
package app.tabs;

import com.dorroza.totokchats.videocalls.ChatTotock;
import com.dorroza.totokchats.videocalls.R;

/**
 * Chats tab: its button opens ChatTotock.
 */
public class ChatsFragment extends TabFragment {
    public ChatsFragment() {
        super(R.layout.fragment_chats, R.id.btn_chats, ChatTotock.class);
    }
}
