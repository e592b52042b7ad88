package valvovia

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat
import com.belroro.extensions.hideSystemBars

/**
 * Hides the status and navigation bars of this activity's window; a swipe from the edge shows
 * them for a while.
 */
fun Activity.hideSystemBars() {
    window.decorView.hideSystemBars()
}

/**
 * Reads a Parcelable extra of the given class on every API level; null when it is absent.
 */
fun <T : Parcelable> Intent.getParcelableCompat(key: String, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, key, clazz)
