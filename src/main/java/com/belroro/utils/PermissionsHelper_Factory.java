/*
 * Dagger factory entry for PermissionsHelper, marked unscoped and unqualified, with no providers
 * and only a raw-typed get().
 */
package com.belroro.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PermissionsHelper_Factory implements Factory {
    @Override
    public final Object get() {
     throw null;
    }
}
