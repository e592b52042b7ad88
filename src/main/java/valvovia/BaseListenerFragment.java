/*
 * Fragment base holding a set of selection-change listeners; adding the same listener twice keeps
 * one entry, in insertion order.
 */
package valvovia;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.OnSelectionChangedListener;

import java.util.LinkedHashSet;

public abstract class BaseListenerFragment extends Fragment {
    public final LinkedHashSet listeners = new LinkedHashSet();

    public void addListener(OnSelectionChangedListener listener) {
        this.listeners.add(listener);
    }
}
