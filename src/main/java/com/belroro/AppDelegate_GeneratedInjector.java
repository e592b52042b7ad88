/*
 * Declares the inject(AppDelegate) method that SingletonC implements. Hilt_AppDelegate.onCreate
 * calls it once, guarded by its injected flag, before super.onCreate runs.
 */
package com.belroro;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = AppDelegate.class
)
public interface AppDelegate_GeneratedInjector {
  void inject(AppDelegate appDelegate);
}
