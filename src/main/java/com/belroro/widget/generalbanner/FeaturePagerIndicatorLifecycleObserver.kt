/*
 * Passes lifecycle resume and pause to the one registered indicator action: resume starts its
 * timer and pause stops it.
 */
package com.belroro.widget.generalbanner

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

object FeaturePagerIndicatorLifecycleObserver : DefaultLifecycleObserver {

    var lifecycleAction: IndicatorLifecycleAction? = null

    override fun onPause(owner: LifecycleOwner) {
        lifecycleAction?.stop()
        super.onPause(owner)
    }
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        lifecycleAction?.start()
    }
}
