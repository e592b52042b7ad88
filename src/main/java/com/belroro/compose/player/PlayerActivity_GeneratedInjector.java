package com.belroro.compose.player;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@InstallIn
@GeneratedEntryPoint
public interface PlayerActivity_GeneratedInjector {
    /**
     * Hilt_PlayerActivity$1 casts the generated component to this interface to call inject.
     */
    void inject(PlayerActivity playerActivity);
}
