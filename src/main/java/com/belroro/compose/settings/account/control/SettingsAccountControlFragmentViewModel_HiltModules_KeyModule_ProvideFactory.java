/*
 * Under the HiltViewModelMap.KeySet qualifier, get returns the fully qualified class name of
 * SettingsAccountControlFragmentViewModel, the class that KeyModule keys into Hilt's view model
 * key set. get takes no input and returns the same constant string on every call.
 */
package com.belroro.compose.settings.account.control;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingsAccountControlFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return "com.belroro.compose.settings.account.control.SettingsAccountControlFragmentViewModel";
    }

    public static final class InstanceHolder {
        static {
            new SettingsAccountControlFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
