/*
 * Dagger Factory for GeneralVideoAdapter. On each get it takes a ViewModelFactory from one
 * provider and the fragment instance from the other, then hands both to the module's companion
 * method. The work is done only in that method, so the factory and the module build the adapter
 * the same way.
 */
package com.belroro.mvvm.general

import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.di.mvvm.ViewModelFactory_Factory
import com.belroro.lists.general.lines.GeneralVideoAdapter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class GeneralFragmentModule_Companion_ProvideLinesAdapterFactory(
  private val viewModelFactoryProvider: ViewModelFactory_Factory,
  private val fragmentProvider: InstanceFactory<GeneralFragment>
) : Factory<GeneralVideoAdapter> {
  /**
   * Calls both providers again on every call and returns a new adapter each time.
   */
  override fun get(): GeneralVideoAdapter {
    return provideLinesAdapter(viewModelFactoryProvider.get(), fragmentProvider.get())
  }

  companion object {
    /**
     * JvmStatic lets Java code call this as a static method.
     */
    @JvmStatic
    fun provideLinesAdapter(viewModelFactory: ViewModelFactory, fragment: GeneralFragment):
        GeneralVideoAdapter =
        GeneralFragmentModule.provideLinesAdapter(viewModelFactory, fragment)
  }
}
