/*
 * Declares a Dagger Android subcomponent, scoped with FragmentScope, whose nested factory creates
 * the AndroidInjector used for member injection into SettingsNotificationsFragment instances.
 */
package com.belroro.di;

import com.belroro.mvvm.settings.notifications.SettingsNotificationsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BuilderModule_BindSettingsNotificationsFragment {
    @Subcomponent
    @FragmentScope
    public interface SettingsNotificationsFragmentSubcomponent extends AndroidInjector<SettingsNotificationsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsNotificationsFragment> {
        }
    }
}
