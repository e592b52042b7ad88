/*
 * Declares an unscoped Dagger Android subcomponent whose factory creates the AndroidInjector used
 * for member injection into BannerTimerView.
 */
package com.belroro.di;

import com.belroro.widget.banner.BannerTimerView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class CustomViewModule_BindBannerTimerView {
    @Subcomponent
    public interface BannerTimerViewSubcomponent extends AndroidInjector<BannerTimerView> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BannerTimerView> {
        }
    }
}
