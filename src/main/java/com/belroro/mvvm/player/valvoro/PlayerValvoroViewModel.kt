/*
 * Holds whether the player controls are shown, starting as true. The toolbar listener callbacks
 * set the flag to a fixed value. The activity's touch handler flips it.
 */
package com.belroro.mvvm.player.valvoro

import androidx.lifecycle.LifecycleObserver
import com.belroro.mvvm.BaseViewModel
import com.belroro.router.MainRouter
import com.belroro.utils.MutableSafeLiveData
import javax.inject.Inject
import ru.welsavia.channelone.tv1player.widget.ValvoroPlayerToolbarListener

class PlayerValvoroViewModel @Inject constructor(
    val router: MainRouter
) : BaseViewModel(), LifecycleObserver, ValvoroPlayerToolbarListener {

    val controlsVisible = MutableSafeLiveData(true)

    /**
     * Sets the value through postValue, which may be called from threads other than the main one.
     */
    override fun onShowControls() {
        controlsVisible.postValue(true)
    }

    override fun onHideControls() {
        controlsVisible.postValue(false)
    }
}
