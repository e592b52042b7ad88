/*
 * Dagger factory entry for FavouritesHelper whose scope metadata names javax.inject.Singleton, and
 * which holds no providers or creation helpers.
 */
package com.belroro.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FavouritesHelper_Factory implements Factory {
    @Override
    public final Object get() {
     throw null;
    }
}
