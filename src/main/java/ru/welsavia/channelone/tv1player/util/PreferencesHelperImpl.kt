/*
 * Wraps one private SharedPreferences file named at construction; getLong gives 0 for a missing
 * key, and writes go through apply, reaching disk asynchronously.
 */
package ru.welsavia.channelone.tv1player.util

import android.content.Context
import android.content.SharedPreferences

class PreferencesHelperImpl(context: Context, preferencesName: String) : PreferencesHelper {

	companion object {}

	internal val preferences: SharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

	override fun getLong(key: String) = preferences.getLong(key, 0L)

	/**
	 * Passing null removes the key.
	 */
	fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

	override fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()


}
