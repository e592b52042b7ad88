package valvovia

import android.content.Context
import android.content.Intent

/** The push service as the launcher sees it: tells whether an intent was opened from a Galvenor push. */
interface ComponentProvider {
    fun isGalvenorIntent(context: Context, intent: Intent): Boolean
}
