/*
 * Fragment holding a theme resource id and CalendarConstraints. onCreate restores them from saved
 * state or, on first creation, from the arguments, and onSaveInstanceState writes them back under
 * the same keys.
 */
package valvovia;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;

public final class DateSelectorFragment<S> extends BaseListenerFragment {
    public CalendarConstraints constraints;
    public int themeResId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without saved state the arguments bundle is read; if both are null, the next getInt
        // fails with NullPointerException.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        themeResId = savedInstanceState.getInt("THEME_RES_ID_KEY");
        // Constraints are read only when nothing is stored under DATE_SELECTOR_KEY, and
        // onSaveInstanceState stores null there in every case.
        if (savedInstanceState.getParcelable("DATE_SELECTOR_KEY") == null) {
            constraints = (CalendarConstraints) savedInstanceState.getParcelable("CALENDAR_CONSTRAINTS_KEY");
            return;
        }
        ThrowHelper.throwClassCast();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        layoutInflater.cloneInContext(new ContextThemeWrapper(getContext(), themeResId));
        throw null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("THEME_RES_ID_KEY", themeResId);
        outState.putParcelable("DATE_SELECTOR_KEY", null);
        outState.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
    }
}
