/*
 * create captures a provider. Each injectMembers call takes one value from that provider and hands
 * it to the static injectAssistedFactory, which writes the fragment's assistedFactory field.
 */
package com.belroro.compose.player.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Sets PlayerSettingsFragment's injected field: the assisted factory of its view model.
 */
@QualifierMetadata
@DaggerGenerated
public final class PlayerSettingsFragment_MembersInjector implements MembersInjector<PlayerSettingsFragment> {
  /**
   * Queried once per injectMembers call; whether each get returns a new factory depends on the
   * provider.
   */
  private final Provider<PlayerSettingsViewModel.Factory> assistedFactoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private PlayerSettingsFragment_MembersInjector(Provider<PlayerSettingsViewModel.Factory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static MembersInjector<PlayerSettingsFragment> create(Provider<PlayerSettingsViewModel.Factory> assistedFactoryProvider) {
    return new PlayerSettingsFragment_MembersInjector(assistedFactoryProvider);
  }

  @Override
  public void injectMembers(PlayerSettingsFragment instance) {
    injectAssistedFactory(instance, assistedFactoryProvider.get());
  }

  @InjectedFieldSignature("com.belroro.compose.player.settings.PlayerSettingsFragment.assistedFactory")
  public static void injectAssistedFactory(PlayerSettingsFragment instance, PlayerSettingsViewModel.Factory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }
}
