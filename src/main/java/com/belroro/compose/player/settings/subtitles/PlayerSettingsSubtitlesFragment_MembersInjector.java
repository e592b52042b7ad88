package com.belroro.compose.player.settings.subtitles;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for PlayerSettingsSubtitlesFragment, declaring nothing of its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class PlayerSettingsSubtitlesFragment_MembersInjector implements MembersInjector<PlayerSettingsSubtitlesFragment> {
}
