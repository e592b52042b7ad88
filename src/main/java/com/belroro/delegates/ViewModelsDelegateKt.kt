/*
 * Lets a PlayerActivity lazily get a ViewModel from its own store and default factory.
 */
package com.belroro.delegates

import androidx.lifecycle.ViewModel
import com.belroro.compose.player.PlayerActivity

inline fun <reified VM : ViewModel> PlayerActivity.viewModels(): Lazy<VM> =
    ViewModelLazyDelegate(
        VM::class,
        StoreProducer(activity = this),
        FactoryProducer(this),
    )
