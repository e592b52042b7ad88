/*
 * Builds the banner binding from one or more root views. It gathers the pager and indicator into a
 * two-slot array and tags every root with this binding, so the binding can be found from any of
 * them. No variables are bound, so a pass only clears the dirty flags, and hasPendingBindings
 * reports true only between invalidateAll and the next pass.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belroro.widget.generalbanner.FeaturePagerIndicator;

public class VGeneralBannerViewBindingImpl extends VGeneralBannerViewBinding {

    public long mDirtyFlags = -1L;

    public VGeneralBannerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The collecting step is a static helper because its result must exist before the
        // constructor chain can call super.
        this(bindingComponent, roots, collectBindings(bindingComponent, roots));
    }

    private VGeneralBannerViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root becomes the binding's root view; bindings[0] and bindings[1] must already
        // hold the pager and the indicator.
        super(bindingComponent, roots[0], (ViewPager2) bindings[0], (FeaturePagerIndicator) bindings[1]);
        this.viewPager.setTag(null);
        this.pagerIndicator.setTag(null);
        // Each root stores this binding under the same tag key, so a lookup from any root returns
        // the same object.
        for (View view : roots) {
            view.setTag(2131362069, this);
        }
        invalidateAll();
    }

    private static Object[] collectBindings(DataBindingComponent bindingComponent, View[] roots) {
        Object[] bindings = new Object[2];
        // Every root is scanned into the same shared array, so the two views may come from
        // different roots.
        for (int i = 0; i < roots.length; i++) {
            ViewDataBinding.mapBindings(bindingComponent, roots[i], bindings, null, null, true);
        }
        return bindings;
    }

    @Override
    public final void executeBindings() {
        // No views are written; a pass only marks the binding as clean.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the next pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }
}
