package com.belroro.compose.player;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PlayerActivity$1 implements OnContextAvailableListener {
    public final Hilt_PlayerActivity activity;

    public Hilt_PlayerActivity$1(Hilt_PlayerActivity activity) {
        this.activity = activity;
    }

    // Injects the activity's members once, when its context first becomes available
    @Override
    public final void a(ComponentActivity context) {
        Hilt_PlayerActivity activity = this.activity;
        if (!activity.injected) {
            // Set before injecting so repeated callbacks skip injection; the cast below fails
            // unless this activity is a PlayerActivity.
            activity.injected = true;
            ((PlayerActivity_GeneratedInjector) activity.generatedComponent()).inject((PlayerActivity) activity);
        }
    }
}
