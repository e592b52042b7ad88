/*
 * Supplies the profiles tab's navigation stack. get() forwards the stored SettingsNavigationModule
 * to the static provide method, which calls provideSettingsProfilesTabNavStack and rejects a null
 * result.
 */
package com.belroro.di.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope and Named qualifier are recorded only as metadata. This factory keeps no
 * instance and calls the module on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class SettingsNavigationModule_ProvideSettingsProfilesTabNavStackFactory implements Factory<com.github.terrakok.modo.stack.StackScreen> {
  private final SettingsNavigationModule module;

  private SettingsNavigationModule_ProvideSettingsProfilesTabNavStackFactory(SettingsNavigationModule module) {
    this.module = module;
  }

  @Override
  public com.github.terrakok.modo.stack.StackScreen get() {
    return provideSettingsProfilesTabNavStack(module);
  }

  public static SettingsNavigationModule_ProvideSettingsProfilesTabNavStackFactory create(SettingsNavigationModule module) {
    return new SettingsNavigationModule_ProvideSettingsProfilesTabNavStackFactory(module);
  }

  public static com.github.terrakok.modo.stack.StackScreen provideSettingsProfilesTabNavStack(SettingsNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsProfilesTabNavStack());
  }
}
