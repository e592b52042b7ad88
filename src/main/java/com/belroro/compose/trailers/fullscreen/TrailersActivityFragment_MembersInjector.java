package com.belroro.compose.trailers.fullscreen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no members and carries only the annotations.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrailersActivityFragment_MembersInjector
    implements MembersInjector<TrailersActivityFragment> {

}
