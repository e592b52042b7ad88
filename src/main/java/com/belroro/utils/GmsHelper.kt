package com.belroro.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps only the application context, so this singleton never holds an Activity.
 */
@Singleton
class GmsHelper @Inject constructor(
    @ApplicationContext private val context: Context
) {

}
