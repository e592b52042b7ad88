package com.belroro.compose.player;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener that injects the activity's members through its generated component; the cast requires
 * the outer instance to be a PlayerActivity.
 */
class Hilt_PlayerActivity$1 implements OnContextAvailableListener {
  public Hilt_PlayerActivity$1(Hilt_PlayerActivity outer) {
    this.outer = outer;
  }

  public final Hilt_PlayerActivity outer;

  @Override
  public final void onContextAvailable(android.content.Context context) {
    Hilt_PlayerActivity outer = this.outer;
    // Members are injected only once, on the first available context.
    if (!outer.injected) {
      // The flag is set before injecting, so a repeated callback can never inject twice.
      outer.injected = true;
      ((PlayerActivity_GeneratedInjector) outer.generatedComponent()).injectPlayerActivity((PlayerActivity) outer);
    }
  }
}
