/*
 * Entry point installed in Hilt's ServiceComponent. The component implements inject(), which
 * Hilt_RestoreDownloadService calls from onCreate() to fill the service's fields.
 */
package com.belroro.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RestoreDownloadService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface RestoreDownloadService_GeneratedInjector {
  void inject(RestoreDownloadService restoreDownloadService);
}
