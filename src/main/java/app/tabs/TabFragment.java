/*
 * Base for the dashboard tabs: subclasses pass only constants, and each call to onCreateView
 * inflates a fresh view and, when a screen class is set, attaches a listener that starts that
 * activity from the host.
 */
package app.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A dashboard tab: shows its layout, whose button, where it has one, opens the tab's screen.
 */
public class TabFragment extends Fragment {
    public final int layout;
    /**
     * View id inside layout; it is read only when screen is non-null, so a tab without a button
     * can pass 0.
     */
    public final int button;
    public final Class<?> screen;

    public TabFragment(int layout, int button, Class<?> screen) {
        this.layout = layout;
        this.button = button;
        this.screen = screen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);
        if (screen != null) {
            view.findViewById(button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Intent uses the hosting activity as its context.
                    startActivity(new Intent(getActivity(), screen));
                }
            });
        }
        return view;
    }
}
