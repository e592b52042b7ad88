package valvovia;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentViewFinder extends CoroutineBuilders {
    public final Fragment fragment;

    public FragmentViewFinder(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View findViewInFragment(int id) {
        View view = this.fragment.H;
        if (view != null) {
            return view.findViewById(id);
        }
        CoroutineErrors.report(GeneralUtils.concatFragment("Fragment ", this.fragment, " does not have a view"));
        return null;
    }

    @Override
    public final boolean hasFragmentView() {
        return this.fragment.H != null;
    }
}
