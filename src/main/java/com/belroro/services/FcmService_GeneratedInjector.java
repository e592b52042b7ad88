/*
 * Marker entry point with no methods, installed in Hilt's ServiceComponent. Hilt_FcmService casts
 * the service's component to it.
 */
package com.belroro.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FcmService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface FcmService_GeneratedInjector {
}
