/*
 * Base activity that lets one registered listener block back presses. The default back handling
 * runs only when no listener is set or the listener's canGoBack returns true.
 */
package com.belroro.mvvm

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.belroro.mvvm.BaseActivityListener.OnBackPressedListener

abstract class BaseActivity<VM : ViewModel> :
    AppCompatActivity(), BaseActivityListener {

    private var onBackPressedListener: OnBackPressedListener? = null

    abstract fun getViewModel(): VM

    val tag: String = javaClass.simpleName

    /**
     * Passing null removes the listener, so back presses are no longer blocked.
     */
    final override fun setOnBackPressedListener(onBackPressedListener: OnBackPressedListener?) {
        this.onBackPressedListener = onBackPressedListener
    }

    final override fun onBackPressed() {
        if (onBackPressedListener == null || onBackPressedListener!!.canGoBack()) {
            super.onBackPressed()
        }
    }
}
