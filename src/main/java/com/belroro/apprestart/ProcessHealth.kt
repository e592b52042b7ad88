/*
 * Contract for spotting restored state from a dead process and restarting the app.
 */
package com.belroro.apprestart

import android.os.Bundle
import com.belroro.base.BaseActivity

interface ProcessHealth {
    fun restartIfStale(activity: BaseActivity<*>, savedInstanceState: Bundle?) : Boolean
    fun saveProcessToken(outState: Bundle)
}
