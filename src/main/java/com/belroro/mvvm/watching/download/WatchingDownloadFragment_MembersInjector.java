/*
 * Satisfies Dagger's member-injection contract for WatchingDownloadFragment with an injectMembers
 * that does nothing, so the fragment receives no field or method injection here.
 */
package com.belroro.mvvm.watching.download;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchingDownloadFragment_MembersInjector implements MembersInjector<WatchingDownloadFragment> {

    @Override
    public void injectMembers(WatchingDownloadFragment instance) {
    }

}
