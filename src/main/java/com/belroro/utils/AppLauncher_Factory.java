/*
 * Dagger factory that builds an AppLauncher from an application-qualified Context and a
 * CurrentActivityHelper. It stores the two providers when it is constructed and asks them for
 * values only inside get(), so each get() resolves both dependencies at that moment and passes
 * them to newInstance. The empty scope metadata marks AppLauncher as unscoped, so each get()
 * yields a new launcher.
 */
package com.belroro.utils;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class AppLauncher_Factory implements Factory<AppLauncher> {
  private final Provider<Context> contextProvider;

  private final Provider<CurrentActivityHelper> currentActivityHelperProvider;

  public AppLauncher_Factory(Provider<Context> contextProvider,
      Provider<CurrentActivityHelper> currentActivityHelperProvider) {
    this.contextProvider = contextProvider;
    this.currentActivityHelperProvider = currentActivityHelperProvider;
  }

  @Override
  public AppLauncher get() {
    // Java evaluates arguments left to right, so the Context is resolved before the helper.
    return newInstance(contextProvider.get(), currentActivityHelperProvider.get());
  }

  public static AppLauncher_Factory create(Provider<Context> contextProvider,
      Provider<CurrentActivityHelper> currentActivityHelperProvider) {
    return new AppLauncher_Factory(contextProvider, currentActivityHelperProvider);
  }

  public static AppLauncher newInstance(Context context,
      CurrentActivityHelper currentActivityHelper) {
    return new AppLauncher(context, currentActivityHelper);
  }
}
