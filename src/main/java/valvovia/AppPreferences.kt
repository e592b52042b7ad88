package valvovia

import android.content.SharedPreferences

/**
 * The in-app SDK's shared preferences ("preferences", private mode), set once when the SDK is
 * initialised with an Application context and read by its deferred preference readers and writers.
 */
object AppPreferences {
    @JvmStatic
    lateinit var preferences: SharedPreferences
}
