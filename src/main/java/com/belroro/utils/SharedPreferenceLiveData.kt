package com.belroro.utils

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * Live data wrapping a shared preferences value.
 *
 * N.B. this class is abstract; subclasses implement `readValue` for the type of the value.
 */
abstract class SharedPreferenceLiveData<T>(
        val sharedPrefs: SharedPreferences,
        val key: String
) : LiveData<T>() {

    /**
     * Publishes the new stored value whenever this live data's key changes.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) {
            value = readValue(key)
        }
    }

    /**
     * The current stored value is read before the listener is registered.
     */
    override fun onActive() {
        value = readValue(key)
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Pairs with the registration in onActive(), so the listener is not left attached.
     */
    override fun onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    abstract fun readValue(key: String): T

}
