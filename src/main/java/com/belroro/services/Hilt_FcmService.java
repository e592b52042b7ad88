/*
 * Base class for FcmService that attaches the service to Hilt. A ServiceComponentManager is
 * created lazily and only once. onCreate() runs the one-time injection step before
 * FirebaseMessagingService's own onCreate().
 */
package com.belroro.services;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_FcmService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile, used together with the lock for double-checked creation, so threads see either null
   * or a fully built manager.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injection so that a repeated onCreate() on the same object skips the injection
   * step.
   */
  public boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public final void onCreate() {
    if (!injected) {
      injected = true;
      // The injector has no members to inject; only the component and the service type are checked.
      FcmService_GeneratedInjector injector = (FcmService_GeneratedInjector) generatedComponent();
      FcmService service = (FcmService) this;
      injector.getClass();
    }
    super.onCreate();
  }
}
