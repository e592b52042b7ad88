/*
 * Declares an abstract binding with no variables that exposes a ViewPager2 and a
 * FeaturePagerIndicator as final fields, and a static inflate method that builds the binding
 * through the default data binding component.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belroro.widget.generalbanner.FeaturePagerIndicator;

public abstract class VGeneralBannerViewBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;

    static {
        // Set to 0 in the static initializer.
        DEFAULT_STATE = 0;
    }

    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final FeaturePagerIndicator pagerIndicator;

    public VGeneralBannerViewBinding(Object bindingComponent, View view, ViewPager2 viewPager, FeaturePagerIndicator pagerIndicator) {
        // 0 is the number of observable local fields; the banner binding watches none.
        super(bindingComponent, view, 0);
        this.viewPager = viewPager;
        this.pagerIndicator = pagerIndicator;
    }

    /** Inflates v_general_banner_view and binds it. */
    @NonNull
    public static VGeneralBannerViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so any custom binding adapters registered there apply to
        // this layout.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.v_general_banner_view, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
