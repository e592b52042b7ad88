/*
 * Dagger factory that assembles AnalyticsHelperImpl from an AnalyticsQueue, the analytics and
 * device repositories, the AccountManager and Moshi. create() stores the five providers, and get()
 * resolves them when it is called and forwards them to newInstance, which calls the constructor.
 * The binding is unscoped, so each get() yields a new AnalyticsHelperImpl.
 */
package com.belroro.utils.analytics.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsHelperImpl_Factory implements Factory<AnalyticsHelperImpl> {
  /**
   * AnalyticsQueue_Factory is itself unscoped, so when the queue is bound through it, each helper
   * built here receives a fresh queue.
   */
  private final Provider<com.belroro.utils.analytics.repository.AnalyticsQueue> analyticsQueueProvider;

  private final Provider<com.belroro.repositories.analytics.AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<com.belroro.repositories.device.DeviceRepository> deviceRepositoryProvider;

  /**
   * This is the same AccountManager type that DeeplinkHandler and PlayBackHelper take.
   */
  private final Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider;

  private final Provider<com.squareup.moshi.Moshi> moshiProvider;

  private AnalyticsHelperImpl_Factory(Provider<com.belroro.utils.analytics.repository.AnalyticsQueue> analyticsQueueProvider, Provider<com.belroro.repositories.analytics.AnalyticsRepository> analyticsRepositoryProvider, Provider<com.belroro.repositories.device.DeviceRepository> deviceRepositoryProvider, Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
    this.analyticsQueueProvider = analyticsQueueProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AnalyticsHelperImpl get() {
    // Resolution follows argument order: queue, analytics repository, device repository, account
    // manager, then Moshi. A throwing provider stops construction, and the exception propagates.
    return newInstance(analyticsQueueProvider.get(), analyticsRepositoryProvider.get(), deviceRepositoryProvider.get(), accountManagerProvider.get(), moshiProvider.get());
  }

  public static AnalyticsHelperImpl_Factory create(Provider<com.belroro.utils.analytics.repository.AnalyticsQueue> analyticsQueueProvider, Provider<com.belroro.repositories.analytics.AnalyticsRepository> analyticsRepositoryProvider, Provider<com.belroro.repositories.device.DeviceRepository> deviceRepositoryProvider, Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
    return new AnalyticsHelperImpl_Factory(analyticsQueueProvider, analyticsRepositoryProvider, deviceRepositoryProvider, accountManagerProvider, moshiProvider);
  }

  /**
   * Builds directly from already-resolved collaborators without any provider.
   */
  public static AnalyticsHelperImpl newInstance(com.belroro.utils.analytics.repository.AnalyticsQueue analyticsQueue, com.belroro.repositories.analytics.AnalyticsRepository analyticsRepository, com.belroro.repositories.device.DeviceRepository deviceRepository, com.belroro.managers.auth.AccountManager accountManager, com.squareup.moshi.Moshi moshi) {
    return new AnalyticsHelperImpl(analyticsQueue, analyticsRepository, deviceRepository, accountManager, moshi);
  }
}
