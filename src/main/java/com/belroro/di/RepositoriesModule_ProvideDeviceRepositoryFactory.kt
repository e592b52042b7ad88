package com.belroro.di

import android.content.Context
import android.content.SharedPreferences
import com.belroro.repositories.device.DeviceRepositoryImpl
import com.belroro.utils.CurrentActivityHelper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideDeviceRepositoryFactory(
  module: RepositoriesModule,
  @JvmField val sharedPreferencesProvider: dagger.internal.Provider<SharedPreferences>,
  @JvmField val contextProvider: Provider<Context>,
  @JvmField val activityHelperProvider: Provider<CurrentActivityHelper>
) : Factory<DeviceRepositoryImpl> {
  /**
   * Context is passed first even though sharedPreferencesProvider is declared first. The call
   * follows DeviceRepositoryImpl's parameter order, not the field order.
   */
  override fun `get`(): DeviceRepositoryImpl = DeviceRepositoryImpl(contextProvider.get(),
      sharedPreferencesProvider.get(), activityHelperProvider.get())
}
