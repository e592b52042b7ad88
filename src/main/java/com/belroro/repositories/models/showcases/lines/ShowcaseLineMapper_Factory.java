/*
 * Builds ShowcaseLineMapper from an AnalyticsHelper and a ResourceReader. create() stores both
 * providers, and get() resolves them in that order and passes them to newInstance().
 */
package com.belroro.repositories.models.showcases.lines;

import com.belroro.utils.ResourceReader;
import com.belroro.utils.analytics.helper.AnalyticsHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded here, yet get() still constructs a new mapper on each call. Dagger
 * keeps the single instance by caching around this factory in the component, so calling get()
 * directly does not give a shared mapper.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ShowcaseLineMapper_Factory implements Factory<ShowcaseLineMapper> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ResourceReader> resReaderProvider;

  private ShowcaseLineMapper_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ResourceReader> resReaderProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.resReaderProvider = resReaderProvider;
  }

  @Override
  public ShowcaseLineMapper get() {
    return newInstance(analyticsHelperProvider.get(), resReaderProvider.get());
  }

  public static ShowcaseLineMapper_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ResourceReader> resReaderProvider) {
    return new ShowcaseLineMapper_Factory(analyticsHelperProvider, resReaderProvider);
  }

  public static ShowcaseLineMapper newInstance(AnalyticsHelper analyticsHelper,
      ResourceReader resReader) {
    return new ShowcaseLineMapper(analyticsHelper, resReader);
  }
}
