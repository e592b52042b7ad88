package com.belroro;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.belroro.di.BillingStrategyModule;
import com.belroro.di.DaoModule;
import com.belroro.di.DownloadModule;
import com.belroro.di.NetworkApiModule;
import com.belroro.di.NetworkServiceModule;
import com.belroro.di.ProvideEventsModule;
import com.belroro.di.ProvidesFlavorCommonModule;
import com.belroro.di.ProvidesRouterModule;
import com.belroro.di.ProvidesUtilityModule;
import com.belroro.di.moshi.MoshiConfigModule;
import com.belroro.di.navigation.NavigationModule;
import com.belroro.di.navigation.SettingsNavigationModule;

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
      DaggerAppDelegate_HiltComponents_SingletonC.Builder builder = new DaggerAppDelegate_HiltComponents_SingletonC.Builder();
      // Always built from this application instance, unlike the other modules, which get defaults
      // below.
      builder.applicationContextModule = new ApplicationContextModule(Hilt_AppDelegate.this);
      // Modules not set explicitly fall back to default instances
      if (builder.billingStrategyModule == null) {
        builder.billingStrategyModule = new BillingStrategyModule();
      }
      if (builder.daoModule == null) {
        builder.daoModule = new DaoModule();
      }
      if (builder.downloadModule == null) {
        builder.downloadModule = new DownloadModule();
      }
      if (builder.moshiConfigModule == null) {
        builder.moshiConfigModule = new MoshiConfigModule();
      }
      if (builder.navigationModule == null) {
        builder.navigationModule = new NavigationModule();
      }
      if (builder.networkApiModule == null) {
        builder.networkApiModule = new NetworkApiModule();
      }
      if (builder.networkServiceModule == null) {
        builder.networkServiceModule = new NetworkServiceModule();
      }
      if (builder.provideEventsModule == null) {
        builder.provideEventsModule = new ProvideEventsModule();
      }
      if (builder.providesFlavorCommonModule == null) {
        builder.providesFlavorCommonModule = new ProvidesFlavorCommonModule();
      }
      if (builder.providesRouterModule == null) {
        builder.providesRouterModule = new ProvidesRouterModule();
      }
      if (builder.providesUtilityModule == null) {
        builder.providesUtilityModule = new ProvidesUtilityModule();
      }
      if (builder.settingsNavigationModule == null) {
        builder.settingsNavigationModule = new SettingsNavigationModule();
      }
      // Arguments must stay in the SingletonCImpl constructor's parameter order.
      return new DaggerAppDelegate_HiltComponents_SingletonC.SingletonCImpl(builder.applicationContextModule,
          builder.billingStrategyModule, builder.daoModule, builder.downloadModule, builder.moshiConfigModule,
          builder.navigationModule, builder.networkApiModule, builder.networkServiceModule,
          builder.provideEventsModule, builder.providesFlavorCommonModule, builder.providesRouterModule,
          builder.providesUtilityModule, builder.settingsNavigationModule);
    }
  });

  /**
   * Keeps injection to at most once per instance, even if onCreate is entered again.
   */
  public boolean injected = false;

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
