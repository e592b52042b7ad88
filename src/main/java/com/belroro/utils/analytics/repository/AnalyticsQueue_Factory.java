/*
 * Dagger factory that builds an AnalyticsQueue over an AnalyticsDao from the analytics database
 * package. The binding is unscoped, so every get() resolves the DAO provider and returns a new
 * queue. AnalyticsHelperImpl_Factory takes an AnalyticsQueue provider, making it this queue's
 * consumer here.
 */
package com.belroro.utils.analytics.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsQueue_Factory implements Factory<AnalyticsQueue> {
  private final Provider<com.belroro.database.analytics.api.AnalyticsDao> analyticsDaoProvider;

  private AnalyticsQueue_Factory(Provider<com.belroro.database.analytics.api.AnalyticsDao> analyticsDaoProvider) {
    this.analyticsDaoProvider = analyticsDaoProvider;
  }

  @Override
  public AnalyticsQueue get() {
    return newInstance(analyticsDaoProvider.get());
  }

  public static AnalyticsQueue_Factory create(Provider<com.belroro.database.analytics.api.AnalyticsDao> analyticsDaoProvider) {
    return new AnalyticsQueue_Factory(analyticsDaoProvider);
  }

  /**
   * Direct construction from a DAO the caller already has.
   */
  public static AnalyticsQueue newInstance(com.belroro.database.analytics.api.AnalyticsDao analyticsDao) {
    return new AnalyticsQueue(analyticsDao);
  }
}
