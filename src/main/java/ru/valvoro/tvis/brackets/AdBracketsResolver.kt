package ru.valvoro.tvis.brackets

import android.content.Context
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.EnumMap
import java.util.Locale
import kotlin.random.Random

/**
 * Values for the TVIS URL macros. Device and app values are read once; refresh() renews the
 * timestamp and the cache buster before each request. The owner sets MEDIAPLAYHEAD itself.
 */
class AdBracketsResolver(context: Context) {

    val values: MutableMap<Bracket, String> = EnumMap<Bracket, String>(Bracket::class.java).apply {
        val release = Build.VERSION.RELEASE.orEmpty().split(".")
        this[Bracket.USER_OS_NAME] = "Android"
        this[Bracket.USER_OS_VER_MAJOR] = release.getOrNull(0).orEmpty()
        this[Bracket.USER_OS_VER_MINOR] = release.getOrNull(1) ?: "0"
        this[Bracket.DEVICE_VENDOR] = Build.MANUFACTURER.orEmpty()
        this[Bracket.DEVICE_MODEL] = Build.MODEL.orEmpty()
        this[Bracket.APPBUNDLE] = context.packageName
        this[Bracket.MEDIAPLAYHEAD] = "-1"
    }

    fun refresh() {
        values[Bracket.TIMESTAMP] =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()).format(Calendar.getInstance().time)
        values[Bracket.CACHEBUSTING] = (0 until 8).joinToString("") { Random.nextInt(0, 10).toString() }
    }
}
