package com.belroro.utils

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.microsoft.clarity.B3.b

/**
 * Live data wrapping a shared preferences value.
 *
 * N.B. this class is abstract; subclasses implement `readValue` for the type of the value.
 */
abstract class SharedPreferenceLiveData<T>(
        val sharedPrefs: SharedPreferences,
        val key: String
) : LiveData<T>() {

    private val listener: b = b(this)

    /**
     * The current stored value is read before the listener is registered.
     */
    override fun g() {
        k(readValue(key))
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Pairs with the registration in g(), so the listener is not left attached.
     */
    override fun h() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    abstract fun readValue(key: String): T

}
