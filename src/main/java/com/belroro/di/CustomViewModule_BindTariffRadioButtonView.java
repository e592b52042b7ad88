/*
 * Declares an unscoped Dagger Android subcomponent whose nested factory creates the
 * AndroidInjector used for member injection into RetentionUserTariffView.
 */
package com.belroro.di;

import com.belroro.widget.retention.RetentionUserTariffView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class CustomViewModule_BindTariffRadioButtonView {
    @Subcomponent
    public interface RetentionUserTariffViewSubcomponent extends AndroidInjector<RetentionUserTariffView> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RetentionUserTariffView> {
        }
    }
}
