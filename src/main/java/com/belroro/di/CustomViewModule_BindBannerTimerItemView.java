/*
 * Declares an unscoped Dagger Android subcomponent whose factory creates the AndroidInjector used
 * for member injection into BannerTimerItemView.
 */
package com.belroro.di;

import com.belroro.widget.banner.BannerTimerItemView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class CustomViewModule_BindBannerTimerItemView {
    @Subcomponent
    public interface BannerTimerItemViewSubcomponent extends AndroidInjector<BannerTimerItemView> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BannerTimerItemView> {
        }
    }
}
