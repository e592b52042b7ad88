/*
 * Creates AppUpdateHelperImpl from a Context and a CurrentActivityHelper: get() pulls both values
 * from their providers and passes them to newInstance, which runs the constructor. The factory
 * itself caches nothing; the Singleton scope recorded in ScopeMetadata is what makes the component
 * keep one instance.
 */
package com.belroro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class AppUpdateHelperImpl_Factory implements Factory<AppUpdateHelperImpl> {
  private final Provider<android.content.Context> contextProvider;

  private final Provider<com.belroro.utils.CurrentActivityHelper> activityHelperProvider;

  // The constructor is private, so instances come only from create. The QualifierMetadata lists
  // ApplicationContext, the qualifier on the requested Context binding.
  private AppUpdateHelperImpl_Factory(Provider<android.content.Context> contextProvider, Provider<com.belroro.utils.CurrentActivityHelper> activityHelperProvider) {
    this.contextProvider = contextProvider;
    this.activityHelperProvider = activityHelperProvider;
  }

  @Override
  public AppUpdateHelperImpl get() {
    return newInstance(contextProvider.get(), activityHelperProvider.get());
  }

  public static AppUpdateHelperImpl_Factory create(Provider<android.content.Context> contextProvider, Provider<com.belroro.utils.CurrentActivityHelper> activityHelperProvider) {
    return new AppUpdateHelperImpl_Factory(contextProvider, activityHelperProvider);
  }

  public static AppUpdateHelperImpl newInstance(android.content.Context context, com.belroro.utils.CurrentActivityHelper activityHelper) {
    return new AppUpdateHelperImpl(context, activityHelper);
  }
}
