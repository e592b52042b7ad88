/*
 * A one-method callback that hands the implementer an AppCompatActivity once it is reported ready.
 */
package com.belroro.utils

import androidx.appcompat.app.AppCompatActivity

interface OnActivityLifecycleCallback {
    fun onActivityReady(activity: AppCompatActivity)
}
