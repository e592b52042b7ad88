package com.belroro.router

import android.os.Bundle
import androidx.annotation.IdRes
import com.belroro.mvvm.BaseFragment

interface Router : BaseRouter {

    /**
     * Opens PlayerActivity and waits for its result
     */
    fun openPlayerActivity(bundle: Bundle?, requestCode: Int?)

    /**
     * The tag names both the fragment and its back-stack entry.
     */
    fun showFragment(
        @IdRes containerId: Int,
        fragment: BaseFragment,
        tag: String,
        addedToBackStack: Boolean,
        replace: Boolean,
    )
}
