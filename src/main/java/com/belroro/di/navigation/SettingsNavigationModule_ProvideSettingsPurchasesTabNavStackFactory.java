/*
 * Supplies the purchases tab's navigation stack from
 * SettingsNavigationModule.provideSettingsPurchasesTabNavStack. The private constructor and static
 * create leave the module as the factory's only state, and get() passes it to the static provide
 * method.
 */
package com.belroro.di.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class SettingsNavigationModule_ProvideSettingsPurchasesTabNavStackFactory implements Factory<com.github.terrakok.modo.stack.StackScreen> {
  private final SettingsNavigationModule module;

  private SettingsNavigationModule_ProvideSettingsPurchasesTabNavStackFactory(SettingsNavigationModule module) {
    this.module = module;
  }

  @Override
  public com.github.terrakok.modo.stack.StackScreen get() {
    return provideSettingsPurchasesTabNavStack(module);
  }

  public static SettingsNavigationModule_ProvideSettingsPurchasesTabNavStackFactory create(SettingsNavigationModule module) {
    return new SettingsNavigationModule_ProvideSettingsPurchasesTabNavStackFactory(module);
  }

  // A null return from the module method makes checkNotNullFromProvides throw, so callers of get()
  // or of this method never receive null.
  public static com.github.terrakok.modo.stack.StackScreen provideSettingsPurchasesTabNavStack(SettingsNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsPurchasesTabNavStack());
  }
}
