/*
 * Dagger factory for the push service repository. Its scope and qualifier metadata are empty, and
 * it implements the raw Factory type, so get() is declared to return a plain Object.
 */
package com.belroro.repositories.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushServiceRepositoryImpl_Factory implements Factory {
    @Override
    public final Object get() {
        // Stubbed factory: provides no instance and always throws
        throw null;
    }
}
