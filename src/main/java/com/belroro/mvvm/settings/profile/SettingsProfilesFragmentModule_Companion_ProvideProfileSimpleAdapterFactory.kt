/*
 * Dagger factory that resolves both providers on every get() and passes the results to the
 * module's provideProfileSimpleAdapter. Each call therefore builds a new adapter.
 */
package com.belroro.mvvm.settings.profile

import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.settings.ProfileSimpleAdapter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class SettingsProfilesFragmentModule_Companion_ProvideProfileSimpleAdapterFactory(
    private val viewModelFactoryProvider: Provider<ViewModelFactory>,
    private val fragmentProvider: Provider<SettingsProfilesFragment>
) : Factory<ProfileSimpleAdapter> {
  /**
   * The binding carries no scope, so nothing is cached between calls.
   */
  public override fun get(): ProfileSimpleAdapter =
      SettingsProfilesFragmentModule.provideProfileSimpleAdapter(viewModelFactoryProvider.get(), fragmentProvider.get())
}
