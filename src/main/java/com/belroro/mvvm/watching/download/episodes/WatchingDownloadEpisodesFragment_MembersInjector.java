/*
 * Meets Dagger's member-injection contract for WatchingDownloadEpisodesFragment; injectMembers has
 * an empty body, so calling it leaves the fragment exactly as it was passed in.
 */
package com.belroro.mvvm.watching.download.episodes;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchingDownloadEpisodesFragment_MembersInjector implements MembersInjector<WatchingDownloadEpisodesFragment> {

    @Override
    public void injectMembers(WatchingDownloadEpisodesFragment instance) {
    }

}
