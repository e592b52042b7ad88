package com.belroro.router

import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.LiveData
import com.belroro.mvvm.BaseFragment
import kotlinx.coroutines.flow.Flow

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
        fragment: BaseFragment<*>,
        tag: String,
        addedToBackStack: Boolean,
        replace: Boolean,
    )

    /**
     * A null tag pops back to the first back-stack entry.
     */
    fun popBackStackTo(tag: String?)

    fun getScreenTagEvent(): LiveData<String>

    fun isAddedToBackStack(): Boolean

    fun getTopScreenFlow(): Flow<TopScreenData>

    fun getBackStackCount(): Int

    fun closeWithResult(resultCode: Int?, resultIntent: Intent?)
}
