/*
 * Wires DeviceRepositoryImpl into the Dagger graph from an Android Context, the data-store wrapper
 * and the current-activity helper, each pulled from its provider only when get() runs.
 */
package com.belroro.di

import android.content.Context
import com.belroro.repositories.device.DeviceRepositoryImpl
import com.belroro.repositories.settings.core.DataStoreWrapper
import com.belroro.utils.CurrentActivityHelper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Builds a new DeviceRepositoryImpl on each get(), in the order of its constructor's parameters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideDeviceRepositoryFactory(
  module: RepositoriesModule,
  @JvmField val contextProvider: Provider<Context>,
  @JvmField val dataStoreWrapperProvider: Provider<DataStoreWrapper>,
  @JvmField val activityHelperProvider: Provider<CurrentActivityHelper>
) : Factory<DeviceRepositoryImpl> {
  /**
   * The activity helper comes from whichever binding backs activityHelperProvider. This factory
   * neither stores nor checks it, so a failure there surfaces from this call.
   */
  override fun `get`(): DeviceRepositoryImpl = DeviceRepositoryImpl(contextProvider.get(), dataStoreWrapperProvider.get(), activityHelperProvider.get())
}
