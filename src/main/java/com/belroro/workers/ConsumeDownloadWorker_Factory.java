package com.belroro.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Carries only Dagger scope and qualifier metadata; it declares no members and no get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsumeDownloadWorker_Factory {
}
