/*
 * Injects nothing into the TV catalogue fragment: injectMembers has an empty body, so any instance
 * is left unchanged.
 */
package com.belroro.mvvm.catalogue.tv;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CatalogueTvFragment_MembersInjector implements MembersInjector<CatalogueTvFragment> {

    // No members of the fragment are injected.
    public void injectMembers(CatalogueTvFragment instance) {
    }
}
