/*
 * Builds DeviceRepositoryImpl from the application context, a DataStoreWrapper and a
 * CurrentActivityHelper, each behind a Dagger provider. create() stores the providers. get() pulls
 * one value from each, in constructor order, and passes them to newInstance().
 */
package com.belroro.repositories.device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class DeviceRepositoryImpl_Factory implements Factory<DeviceRepositoryImpl> {
  // Qualified by ApplicationContext according to the metadata above, so the repository receives
  // the application context, which outlives any single activity.
  private final Provider<android.content.Context> applicationContextProvider;

  private final Provider<com.belroro.repositories.settings.core.DataStoreWrapper> dataStoreWrapperProvider;

  private final Provider<com.belroro.utils.CurrentActivityHelper> currentActivityHelperProvider;

  private DeviceRepositoryImpl_Factory(Provider<android.content.Context> applicationContextProvider, Provider<com.belroro.repositories.settings.core.DataStoreWrapper> dataStoreWrapperProvider, Provider<com.belroro.utils.CurrentActivityHelper> currentActivityHelperProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.currentActivityHelperProvider = currentActivityHelperProvider;
  }

  // Each call asks all three providers, context first, and returns a new unscoped repository.
  @Override
  public DeviceRepositoryImpl get() {
    return newInstance(applicationContextProvider.get(), dataStoreWrapperProvider.get(), currentActivityHelperProvider.get());
  }

  public static DeviceRepositoryImpl_Factory create(Provider<android.content.Context> applicationContextProvider, Provider<com.belroro.repositories.settings.core.DataStoreWrapper> dataStoreWrapperProvider, Provider<com.belroro.utils.CurrentActivityHelper> currentActivityHelperProvider) {
    return new DeviceRepositoryImpl_Factory(applicationContextProvider, dataStoreWrapperProvider, currentActivityHelperProvider);
  }

  // Takes the three values already resolved; passing an activity context here instead of the
  // application context would bypass the qualifier the graph enforces.
  public static DeviceRepositoryImpl newInstance(android.content.Context applicationContext, com.belroro.repositories.settings.core.DataStoreWrapper dataStoreWrapper, com.belroro.utils.CurrentActivityHelper currentActivityHelper) {
    return new DeviceRepositoryImpl(applicationContext, dataStoreWrapper, currentActivityHelper);
  }
}
