/*
 * Tracks whether the system lets this app use picture-in-picture and publishes the answer as a
 * state flow. The value is computed at construction, then recomputed by an app-ops watcher
 * whenever the picture-in-picture op changes for this package. It is true only when the device has
 * the feature and the op mode is allowed. The companion builds remote actions that broadcast a
 * control type back to this app.
 */
package com.belroro.utils.player

import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PipModeHelper @Inject constructor(
    @ApplicationContext val context: Context
) {
    private val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    private val applicationInfo = context.applicationInfo
    private val packageName = context.packageName

    @Suppress("DEPRECATION")
    private val pipSupported =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    /**
     * isPipAllowed runs here, during construction, so every field it reads must be declared above
     * this line; if they were declared below it, they would still be unset when it runs.
     */
    private val mutablePipMode = MutableStateFlow(isPipAllowed())
    val pipMode = mutablePipMode.asStateFlow()

    init {
        // The callback's packageName parameter shadows the field, hence this.packageName in the
        // filter; changes to other ops or other packages are ignored.
        appOps.startWatchingMode(
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
            packageName,
            AppOpsManager.OnOpChangedListener { op, packageName ->
                if (AppOpsManager.OPSTR_PICTURE_IN_PICTURE == op && this.packageName == packageName) {
                    mutablePipMode.value = isPipAllowed()
                }
            }
        )
    }

    private fun isPipAllowed(): Boolean = pipSupported &&
        try {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android Q the unsafe variant replaces the deprecated checkOpNoThrow; with
                // either call, only MODE_ALLOWED counts as allowed.
                appOps.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    applicationInfo.uid,
                    packageName
                )
            } else {
                appOps.checkOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    applicationInfo.uid,
                    packageName
                )
            }) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            // Any failure of the check is logged and reported as not allowed.
            Timber.e(e.localizedMessage)
            false
        }

    companion object {
        /** Builds a picture-in-picture action that broadcasts the given control type to this app. */
        @JvmStatic
        fun buildPipAction(
            @DrawableRes iconResId: Int,
            @StringRes titleResId: Int,
            requestCode: Int,
            controlType: Int,
            context: Context
        ): RemoteAction {
            // Extras are not part of PendingIntent identity, so each action needs its own
            // requestCode. Two actions sharing one would get the same PendingIntent, still
            // carrying the first control type.
            return RemoteAction(
                Icon.createWithResource(context, iconResId),
                context.getString(titleResId),
                context.getString(titleResId),
                PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    Intent("broadcast_control")
                        .setPackage(context.packageName)
                        .putExtra("control_type", controlType),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
    }
}
