package com.belroro.compose.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The raw Factory type makes get return Object, which is why unchecked and rawtypes warnings are
 * suppressed.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    })
public final class PlayerViewModel_Factory implements Factory {
    // Always fails with a NullPointerException
    @Override
    public final Object get() {
        throw null;
    }
}
