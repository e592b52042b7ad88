package com.belroro.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

/**
 * Starts other apps (browser, store, share sheet). Starts from the current activity when there is
 * one, else from the application context as a new task.
 */
class AppLauncher @Inject constructor(
    @ApplicationContext private val context: Context,
    val currentActivityHelper: CurrentActivityHelper,
) {

    /** Opens [url]; if no app can, offers a chooser titled with the string [titleRes]. */
    fun openUrl(@StringRes titleRes: Int, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            start(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No app opens %s", url)
            startChooser(intent, context.getString(titleRes))
        }
    }

    /** Shows the system chooser for [intent] under [title]. */
    fun startChooser(intent: Intent, title: String) {
        try {
            start(Intent.createChooser(intent, title))
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No chooser for %s", intent)
        }
    }

    /** Starts [intent]; if no app can handle it, shows [errorMessage] (unless it is empty). */
    fun launch(errorMessage: String, intent: Intent) {
        try {
            start(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No app handles %s", intent)
            if (errorMessage.isNotEmpty()) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun start(intent: Intent) {
        val activity = currentActivityHelper.getCurrentActivity()
        if (activity != null) {
            activity.startActivity(intent)
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
