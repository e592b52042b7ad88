/*
 * Fulfils Dagger's MembersInjector contract for WatchingFavoritesFragment; injectMembers does
 * nothing, so no fields of the fragment are set through this path.
 */
package com.belroro.mvvm.watching.favorites;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchingFavoritesFragment_MembersInjector implements MembersInjector<WatchingFavoritesFragment> {

    @Override
    public void injectMembers(WatchingFavoritesFragment instance) {
    }

}
