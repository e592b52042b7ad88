package com.belroro.compose.watching

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PauseObserver(
    private val viewModel: WatchingViewModel
): DefaultLifecycleObserver {

    /**
     * Every onPause of the observed lifecycle sends Pause to the view model.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        viewModel.accept(WatchingScreenActions.Pause)
    }
}
