/*
 * Implements Dagger's MembersInjector for WatchingHistoryFragment with an empty injectMembers, so
 * injection through this class changes nothing on the fragment.
 */
package com.belroro.mvvm.watching.history;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchingHistoryFragment_MembersInjector implements MembersInjector<WatchingHistoryFragment> {

    @Override
    public void injectMembers(WatchingHistoryFragment instance) {
    }

}
