/*
 * Base class for RestoreDownloadService that wires it into Hilt. The component manager is built
 * lazily under double-checked locking. onCreate() injects the service's fields once, before
 * IntentService's own onCreate() runs.
 */
package com.belroro.services;

import android.app.IntentService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_RestoreDownloadService extends IntentService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_RestoreDownloadService() {
    // IntentService uses this name for its worker thread.
    super("RestoreDownloadService");
  }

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
      ((RestoreDownloadService_GeneratedInjector) generatedComponent()).inject((RestoreDownloadService) this);
    }
    super.onCreate();
  }
}
