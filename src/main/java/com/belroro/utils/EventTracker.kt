package com.belroro.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventTracker @Inject constructor(
    private val appsFlyer: AppsFlyerHelper,
) {

    companion object {
        /**
         * Locale.getDefault() is read only once, so a later change of locale is not picked up.
         */
        @SuppressLint("ConstantLocale")
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    }
}
