package com.belroro;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@GeneratedEntryPoint
@OriginatingElement
public interface AppDelegate_GeneratedInjector {
  /**
   * Called from Hilt_AppDelegate.onCreate at most once per application instance to inject fields.
   */
  void inject(AppDelegate appDelegate);
}
