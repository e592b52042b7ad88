/*
 * Implements those operations over a DataStore of Preferences, reading its data flow and writing
 * through edit.
 */
package com.belroro.repositories.settings.core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class DataStoreWrapperImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : DataStoreWrapper {

    override suspend fun <T> get(key: Preferences.Key<T>, defaultValue: T): T {
        // Takes the first emitted snapshot; a missing snapshot or a missing key both yield
        // defaultValue.
        val preferences = dataStore.data.firstOrNull()
        return preferences?.get(key) ?: defaultValue
    }

    override fun <T> observe(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        return dataStore.data.map { preferences ->
            preferences[key] ?: defaultValue
        }
    }

    override suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        // Any failure from edit is caught and discarded, so callers get no signal that the write
        // did not happen.
        runCatching {
            dataStore.edit { preferences ->
                preferences[key] = value
            }
        }
    }

    override suspend fun <T : Enum<T>> getEnum(key: Preferences.Key<String>, defaultValue: T): T {
        return runCatching {
            // This return leaves getEnum directly, since runCatching is inline.
            val enumName = dataStore.data.firstOrNull()?.get(key) ?: return defaultValue
            // A stored name that is not among the enum's constants makes valueOf throw, and
            // getOrElse turns that into defaultValue.
            java.lang.Enum.valueOf(
                defaultValue.javaClass,
                enumName
            ) as T
        }.getOrElse { defaultValue }
    }
}
