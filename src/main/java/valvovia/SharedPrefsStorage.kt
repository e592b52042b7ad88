/*
 * Reads and writes nullable strings in a private shared preferences file, which has a default file
 * name.
 */
package valvovia

import android.content.Context
import android.content.SharedPreferences
import android.os.StrictMode
import androidx.core.content.edit

internal class SharedPrefsStorage(
    context: Context,
    fileName: String = "ru.welsavia.channelone.tv1player"
) : ContentMarker {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun getString(key: String): String? {
        // Allows disk reads on this thread so StrictMode does not flag the read; finally restores
        // the old policy even if the read throws.
        val previousPolicy = StrictMode.allowThreadDiskReads()
        return try {
            prefs.getString(key, null)
        } finally {
            StrictMode.setThreadPolicy(previousPolicy)
        }
    }

    fun putString(key: String, value: String?) {
        // edit applies the change asynchronously by default, and a null value removes the key.
        prefs.edit { putString(key, value) }
    }
}
