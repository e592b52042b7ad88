package com.belroro.delegates

import com.belroro.compose.player.PlayerActivity

/**
 * Class for producing the activity that owns the ViewModelStore.
 *
 */
class StoreProducer(val activity: PlayerActivity) : Function0<PlayerActivity> {
    /**
     * Always returns the activity given at construction.
     */
    override fun invoke(): PlayerActivity {
        return activity
    }

}
