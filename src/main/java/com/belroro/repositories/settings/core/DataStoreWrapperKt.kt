package com.belroro.repositories.settings.core

import androidx.datastore.preferences.core.Preferences

/**
 * Stores [value] under [key] when it differs from the stored one and returns the stored value.
 */
suspend fun <T : Comparable<T>> DataStoreWrapper.getAndUpdate(
    key: Preferences.Key<T>,
    value: T
): T {
    // With the key absent, current equals value and nothing is written. Stored 3, value 5: writes
    // 5, returns 3.
    val current = get(key, value)
    if (current.compareTo(value) != 0) {
        set(key, value)
    }
    return current
}
