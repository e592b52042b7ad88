package valvovia;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

/**
 * Listeners are kept in insertion order; adding the same listener twice stores it once.
 */
public abstract class BaseListenerFragment extends Fragment {
    public final LinkedHashSet listeners = new LinkedHashSet();

    public void addListener(MediaMapperHub listener) {
        this.listeners.add(listener);
    }
}
