// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the helpers that
// the bundled session parameters call.
package com.npaw.core.util

import android.content.Context

object Utils {
    /** The application's label, as the launcher shows it. */
    @JvmStatic
    fun getApplicationName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
