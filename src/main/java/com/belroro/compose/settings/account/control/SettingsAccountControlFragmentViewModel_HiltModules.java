package com.belroro.compose.settings.account.control;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the two Hilt modules for this view model. Both are empty here and contribute no bindings
 * of their own.
 */
@OriginatingElement(topLevelClass = SettingsAccountControlFragmentViewModel.class)
public final class SettingsAccountControlFragmentViewModel_HiltModules {

    @InstallIn(ActivityRetainedComponent.class)
    @Module
    public static final class KeyModule {
    }

    @InstallIn(ViewModelComponent.class)
    @Module
    public static abstract class BindsModule {
    }
}
