/*
 * Context-available listener that injects the activity's members through its generated component,
 * using the outer activity's injected flag as the once-only guard.
 */
package com.belroro.compose.main;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
  public Hilt_MainActivity$1(Hilt_MainActivity outer) {
    this.outer = outer;
  }

  public final Hilt_MainActivity outer;

  @Override
  public final void onContextAvailable(android.content.Context context) {
    Hilt_MainActivity outer = this.outer;
    // Members are injected only once, on the first available context.
    if (!outer.injected) {
      // The flag is set before the injector call, so a later callback skips injection even if this
      // injection throws.
      outer.injected = true;
      ((MainActivity_GeneratedInjector) outer.generatedComponent()).injectMainActivity((MainActivity) outer);
    }
  }
}
