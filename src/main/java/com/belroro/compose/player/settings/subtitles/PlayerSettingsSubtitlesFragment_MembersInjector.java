/*
 * Dagger members injector. Each injectMembers call takes a value from the provider and writes it
 * into the fragment's assistedFactory field. The static setter can also be called on its own.
 */
package com.belroro.compose.player.settings.subtitles;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Sets PlayerSettingsSubtitlesFragment's injected field: the assisted factory of its view model.
 */
@QualifierMetadata
@DaggerGenerated
public final class PlayerSettingsSubtitlesFragment_MembersInjector implements MembersInjector<PlayerSettingsSubtitlesFragment> {
  /**
   * Holds the provider rather than a value, so each injection asks it again; whether the same
   * factory comes back depends on how the binding is scoped.
   */
  private final Provider<PlayerSettingsSubtitlesViewModel.Factory> assistedFactoryProvider;

  private PlayerSettingsSubtitlesFragment_MembersInjector(Provider<PlayerSettingsSubtitlesViewModel.Factory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  /**
   * The only way to build this injector, since the constructor is private.
   */
  public static MembersInjector<PlayerSettingsSubtitlesFragment> create(Provider<PlayerSettingsSubtitlesViewModel.Factory> assistedFactoryProvider) {
    return new PlayerSettingsSubtitlesFragment_MembersInjector(assistedFactoryProvider);
  }

  @Override
  public void injectMembers(PlayerSettingsSubtitlesFragment instance) {
    injectAssistedFactory(instance, assistedFactoryProvider.get());
  }

  /**
   * Records the full name of the field that this setter writes.
   */
  @InjectedFieldSignature("com.belroro.compose.player.settings.subtitles.PlayerSettingsSubtitlesFragment.assistedFactory")
  public static void injectAssistedFactory(PlayerSettingsSubtitlesFragment instance, PlayerSettingsSubtitlesViewModel.Factory assistedFactory) {
    // A direct field write, so assistedFactory must not be private.
    instance.assistedFactory = assistedFactory;
  }
}
