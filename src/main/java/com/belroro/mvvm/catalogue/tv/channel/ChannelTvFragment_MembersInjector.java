/*
 * Injects nothing into the channel TV fragment: injectMembers has an empty body, so any instance
 * is left unchanged.
 */
package com.belroro.mvvm.catalogue.tv.channel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChannelTvFragment_MembersInjector implements MembersInjector<ChannelTvFragment> {

    // No members of the fragment are injected.
    public void injectMembers(ChannelTvFragment instance) {
    }
}
