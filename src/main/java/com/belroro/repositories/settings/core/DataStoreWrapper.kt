/*
 * Typed access to preferences keys: one-shot suspend reads with a default, enum reads from string
 * keys, a Flow of values and suspend writes.
 */
package com.belroro.repositories.settings.core

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

interface DataStoreWrapper {
    suspend fun <T> get(key: Preferences.Key<T>, defaultValue: T): T
    suspend fun <T : Enum<T>> getEnum(key: Preferences.Key<String>, defaultValue: T): T
    fun <T> observe(key: Preferences.Key<T>, defaultValue: T): Flow<T>
    suspend fun <T> set(key: Preferences.Key<T>, value: T)
}
