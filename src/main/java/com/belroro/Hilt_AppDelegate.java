package com.belroro;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import io.sentry.android.core.performance.AppStartMetrics;

/**
 * AppDelegate extends this class. It owns the singleton component and injects the application at
 * the start of onCreate.
 */
public abstract class Hilt_AppDelegate extends Application implements GeneratedComponentManagerHolder {
  /**
   * The supplier runs only on the first generatedComponent() call. The manager keeps the result,
   * so the whole process shares one SingletonC.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public final Object get() {
      // Always built from this application instance; every other module is the builder's default
      // instance.
      return DaggerAppDelegate_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AppDelegate.this))
          .build();
    }
  });

  /**
   * Keeps injection to at most once per instance, even if onCreate is entered again.
   */
  public boolean injected = false;

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Sentry start timing begins before injection, so building the component counts toward
    // start-up time.
    AppStartMetrics.onApplicationCreate(this);
    // This is a known unsafe cast, but is safe in the only correct use case:
    // AppDelegate extends Hilt_AppDelegate
    if (!injected) {
      // Set before inject runs, so a re-entrant onCreate during injection skips a second inject.
      injected = true;
      ((AppDelegate_GeneratedInjector) componentManager.generatedComponent()).inject((AppDelegate) this);
    }
    // Injection happens first, so AppDelegate's fields are already set when super.onCreate runs.
    super.onCreate();
    // Marks the end of application creation for Sentry, after injection and super.onCreate.
    AppStartMetrics.onApplicationPostCreate(this);
  }
}
