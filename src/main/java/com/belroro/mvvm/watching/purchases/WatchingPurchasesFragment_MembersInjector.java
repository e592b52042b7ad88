/*
 * Provides Dagger's MembersInjector for WatchingPurchasesFragment; its injectMembers body is
 * empty, so the fragment gets no member injection through it.
 */
package com.belroro.mvvm.watching.purchases;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchingPurchasesFragment_MembersInjector implements MembersInjector<WatchingPurchasesFragment> {

    @Override
    public void injectMembers(WatchingPurchasesFragment instance) {
    }

}
