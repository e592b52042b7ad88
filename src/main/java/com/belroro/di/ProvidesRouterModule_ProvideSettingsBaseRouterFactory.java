/*
 * Provides SettingsBaseRouter through ProvidesRouterModule.provideSettingsBaseRouter. Only the
 * Context is resolved up front. The phone and tablet router providers reach the module unresolved,
 * so the module decides which router, if either, gets created, and this factory never builds one
 * itself.
 */
package com.belroro.di;

import android.content.Context;
import com.belroro.router.SettingsBaseRouter;
import com.belroro.router.SettingsBaseRouterPhone;
import com.belroro.router.SettingsBaseRouterTablet;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ProvidesRouterModule_ProvideSettingsBaseRouterFactory implements Factory<SettingsBaseRouter> {
  private final ProvidesRouterModule module;

  /**
   * Context input; the QualifierMetadata on this class names Hilt's ApplicationContext qualifier.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SettingsBaseRouterPhone> phoneRouterProvider;

  private final Provider<SettingsBaseRouterTablet> tabletRouterProvider;

  private ProvidesRouterModule_ProvideSettingsBaseRouterFactory(ProvidesRouterModule module,
      Provider<Context> contextProvider, Provider<SettingsBaseRouterPhone> phoneRouterProvider,
      Provider<SettingsBaseRouterTablet> tabletRouterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.phoneRouterProvider = phoneRouterProvider;
    this.tabletRouterProvider = tabletRouterProvider;
  }

  @Override
  public SettingsBaseRouter get() {
    // phoneRouterProvider and tabletRouterProvider are passed without get(), unlike
    // contextProvider; calling get on them here would build both routers on every call.
    return provideSettingsBaseRouter(module, contextProvider.get(), phoneRouterProvider, tabletRouterProvider);
  }

  public static ProvidesRouterModule_ProvideSettingsBaseRouterFactory create(ProvidesRouterModule module,
      Provider<Context> contextProvider, Provider<SettingsBaseRouterPhone> phoneRouterProvider,
      Provider<SettingsBaseRouterTablet> tabletRouterProvider) {
    return new ProvidesRouterModule_ProvideSettingsBaseRouterFactory(module, contextProvider, phoneRouterProvider, tabletRouterProvider);
  }

  /**
   * The router parameters are javax.inject.Provider, so the dagger.internal.Provider fields passed
   * in from get must be assignable to that type.
   */
  public static SettingsBaseRouter provideSettingsBaseRouter(ProvidesRouterModule instance, Context context,
      javax.inject.Provider<SettingsBaseRouterPhone> phoneRouter,
      javax.inject.Provider<SettingsBaseRouterTablet> tabletRouter) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsBaseRouter(context, phoneRouter, tabletRouter));
  }
}
