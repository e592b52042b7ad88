/*
 * Gives the main activity a Hilt activity component that is built lazily and thread-safely in
 * componentManager(). A listener registered in the constructor runs the injection block once when
 * the activity's context becomes available. Hilt's activity factory serves the view models.
 */
package com.belroro.mvvm.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belroro.mvvm.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainActivity<VM extends ViewModel>
      extends BaseActivity<VM> implements GeneratedComponentManagerHolder {

   /**
    * Volatile so the unlocked first check in componentManager never sees a half-built manager.
    */
   public volatile ActivityComponentManager componentManager;

   public final Object componentManagerLock = new Object();

   public boolean injected = false;

   public Hilt_MainActivity() {
      super();
      // Registered in the constructor, before any context exists, so the callback is in place when
      // the context arrives.
      addOnContextAvailableListener(
            new OnContextAvailableListener() {
               @Override
               public void onContextAvailable(Context context) {
                  // The flag stops the block from running again if the context becomes available a
                  // second time for this instance.
                  if (!injected) {
                     injected = true;
                     // No members are injected; the component and this activity are only cast.
                     MainActivity_GeneratedInjector injector =
                           (MainActivity_GeneratedInjector) generatedComponent();
                     MainActivity activity = (MainActivity) Hilt_MainActivity.this;
                  }
               }
            }
      );
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final ActivityComponentManager componentManager() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            // The second null check under the lock means concurrent callers share one manager.
            if (componentManager == null) {
               componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt view models come from the activity component's factory; the default factory handles
      // the others.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
