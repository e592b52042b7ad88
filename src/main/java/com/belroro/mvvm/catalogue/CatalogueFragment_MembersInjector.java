package com.belroro.mvvm.catalogue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * injectMembers does nothing, so any instance, even null, passes through unchanged.
 */
@QualifierMetadata
@DaggerGenerated
public final class CatalogueFragment_MembersInjector implements MembersInjector<CatalogueFragment> {

    // No members of the fragment are injected.
    public void injectMembers(CatalogueFragment instance) {
    }
}
