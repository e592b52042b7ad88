/*
 * Implements Dagger's Factory for SettingsParentControlFragmentViewModel with empty scope and
 * qualifier metadata; get is its single method.
 */
package com.belroro.compose.settings.account.parentcontrol;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsParentControlFragmentViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw new NullPointerException();
    }
}
