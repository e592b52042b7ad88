/*
 * Looks up views inside a fragment's current root view, throwing when the fragment has no view,
 * and reports whether that root view exists.
 */
package valvovia;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainer;

public final class FragmentViewFinder extends FragmentContainer {
    public final Fragment fragment;

    public FragmentViewFinder(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View onFindViewById(int id) {
        View view = this.fragment.getView();
        if (view != null) {
            // findViewById can still return null when no descendant carries this id.
            return view.findViewById(id);
        }
        throw new IllegalStateException("Fragment " + this.fragment + " does not have a view");
    }

    @Override
    public final boolean onHasView() {
        return this.fragment.getView() != null;
    }
}
