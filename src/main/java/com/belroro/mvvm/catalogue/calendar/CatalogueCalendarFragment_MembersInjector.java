/*
 * Injects nothing into the calendar fragment: injectMembers has an empty body, so any instance,
 * even null, is left untouched.
 */
package com.belroro.mvvm.catalogue.calendar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CatalogueCalendarFragment_MembersInjector implements MembersInjector<CatalogueCalendarFragment> {

    // No members of the fragment are injected.
    public void injectMembers(CatalogueCalendarFragment instance) {
    }
}
