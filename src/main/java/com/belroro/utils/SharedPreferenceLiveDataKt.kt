@file:JvmName("SharedPreferenceLiveDataKt")

package com.belroro.utils

import android.content.SharedPreferences

/**
 * A get function to wrap a shared preferences value in a live data.
 *
 * The type of [defaultValue] selects how the value is read.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> SharedPreferences.liveData(key: String, defaultValue: T): SharedPreferenceLiveData<T> {
    return object : SharedPreferenceLiveData<T>(this, key) {
        override fun readValue(key: String): T {
            // The branch follows the runtime type of defaultValue, not T. A null default, Int or
            // Boolean throws IllegalArgumentException.
            return when (defaultValue) {
                is String -> sharedPrefs.getString(key, defaultValue) as T
                is MutableSet<*> -> sharedPrefs.getStringSet(key, defaultValue as MutableSet<String>) as T
                is Long -> sharedPrefs.getLong(key, defaultValue) as T
                else -> throw IllegalArgumentException("generic type not handled")
            }
        }
    }
}
