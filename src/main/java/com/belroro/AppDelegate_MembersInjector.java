/*
 * Injects an AppDelegate's fields from providers. create stores one provider per field, and
 * injectMembers calls get() on each provider and passes the value to the matching static setter.
 * That setter assigns the field directly, so the fields must be visible from this package. Each
 * setter can also be called on its own with a ready value. Every injectMembers call asks each
 * provider again, so an unscoped binding yields a new object per call.
 */
package com.belroro;

import androidx.hilt.work.HiltWorkerFactory;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import valvovia.AppDependencies;
import valvovia.AppsFlyerTracker;
import valvovia.FeatureToggles;
import java.util.Set;
import valvovia.AppInitializer;
import valvovia.MutationGuard;

/**
 * Sets AppDelegate's six injected fields, in declaration order.
 */
@QualifierMetadata
@DaggerGenerated
public final class AppDelegate_MembersInjector implements MembersInjector<AppDelegate> {
  /**
   * Each provider field is final and set once by the constructor. Nothing here checks for null, so
   * a null provider shows up only when injectMembers calls its get().
   */
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<FeatureToggles> unleashProvider;

  private final Provider<AppsFlyerTracker> appsFlyerTrackerProvider;

  private final Provider<MutationGuard> loggerProvider;

  /**
   * Supplies the whole Set of AppInitializer in one get(), so the field receives a single set
   * object rather than its elements one at a time.
   */
  private final Provider<Set<AppInitializer>> initializersProvider;

  private final Provider<AppDependencies> dependenciesProvider;

  public AppDelegate_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<FeatureToggles> unleashProvider,
      Provider<AppsFlyerTracker> appsFlyerTrackerProvider, Provider<MutationGuard> loggerProvider,
      Provider<Set<AppInitializer>> initializersProvider, Provider<AppDependencies> dependenciesProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.unleashProvider = unleashProvider;
    this.appsFlyerTrackerProvider = appsFlyerTrackerProvider;
    this.loggerProvider = loggerProvider;
    this.initializersProvider = initializersProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static MembersInjector<AppDelegate> create(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<FeatureToggles> unleashProvider,
      Provider<AppsFlyerTracker> appsFlyerTrackerProvider, Provider<MutationGuard> loggerProvider,
      Provider<Set<AppInitializer>> initializersProvider, Provider<AppDependencies> dependenciesProvider) {
    return new AppDelegate_MembersInjector(workerFactoryProvider, unleashProvider, appsFlyerTrackerProvider, loggerProvider,
        initializersProvider, dependenciesProvider);
  }

  /**
   * Runs the six setters in a fixed order, each with a fresh get(). If a provider throws, the
   * fields set before it stay set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(AppDelegate instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectUnleash(instance, unleashProvider.get());
    injectAppsFlyerTracker(instance, appsFlyerTrackerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectInitializers(instance, initializersProvider.get());
    injectDependencies(instance, dependenciesProvider.get());
  }

  /**
   * The InjectedFieldSignature annotation records which AppDelegate field this setter writes, here
   * workerFactory; each setter below carries the same kind of annotation for its own field.
   */
  @InjectedFieldSignature("com.belroro.AppDelegate.workerFactory")
  public static void injectWorkerFactory(AppDelegate instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  @InjectedFieldSignature("com.belroro.AppDelegate.unleash")
  public static void injectUnleash(AppDelegate instance, FeatureToggles unleash) {
    instance.unleash = unleash;
  }

  @InjectedFieldSignature("com.belroro.AppDelegate.appsFlyerTracker")
  public static void injectAppsFlyerTracker(AppDelegate instance,
      AppsFlyerTracker appsFlyerTracker) {
    instance.appsFlyerTracker = appsFlyerTracker;
  }

  @InjectedFieldSignature("com.belroro.AppDelegate.logger")
  public static void injectLogger(AppDelegate instance, MutationGuard logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.belroro.AppDelegate.initializers")
  public static void injectInitializers(AppDelegate instance, Set<AppInitializer> initializers) {
    instance.initializers = initializers;
  }

  @InjectedFieldSignature("com.belroro.AppDelegate.dependencies")
  public static void injectDependencies(AppDelegate instance, AppDependencies dependencies) {
    instance.dependencies = dependencies;
  }
}
