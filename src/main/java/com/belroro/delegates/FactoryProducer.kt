/*
 * Hands the activity's default ViewModelProvider.Factory to ViewModelLazyDelegate, which calls it
 * only while it has no cached ViewModel.
 */
package com.belroro.delegates

import androidx.lifecycle.ViewModelProvider
import com.belroro.compose.player.PlayerActivity

/**
 * Class for producing ViewModelProvider.Factory.
 *
 */
class FactoryProducer(val activity: PlayerActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
