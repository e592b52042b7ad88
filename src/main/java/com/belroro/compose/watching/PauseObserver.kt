package com.belroro.compose.watching

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PauseObserver(
    private val viewModel: WatchingViewModel
): DefaultLifecycleObserver {

    /**
     * Every onPause of the observed lifecycle tells the view model the screen was left, so the
     * next return reports a view again.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        viewModel.onAction(WatchingScreenActions.OnLeftScreen)
    }
}
