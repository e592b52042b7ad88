/*
 * Injects nothing into the collections fragment: injectMembers has an empty body, so any instance
 * is left unchanged.
 */
package com.belroro.mvvm.catalogue.collections;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CatalogueCollectionsFragment_MembersInjector implements MembersInjector<CatalogueCollectionsFragment> {

    // No members of the fragment are injected.
    public void injectMembers(CatalogueCollectionsFragment instance) {
    }
}
