/*
 * Declares an unscoped Dagger Android subcomponent whose nested factory creates the
 * AndroidInjector used for member injection into MultiSubscriptionView.
 */
package com.belroro.di;

import com.belroro.widget.MultiSubscriptionView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class CustomViewModule_BindMultiSubscriptionView {
    @Subcomponent
    public interface MultiSubscriptionViewSubcomponent extends AndroidInjector<MultiSubscriptionView> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MultiSubscriptionView> {
        }
    }
}
