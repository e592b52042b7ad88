/*
 * Shows the Play in-app review prompt over whatever activity is current. The review manager is
 * built once from the application context, and each show call requests review info and launches
 * the flow only if that request succeeds.
 */
package com.belroro.managers.feedback

import android.content.Context
import com.belroro.utils.CurrentActivityHelper
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class FeedbackDialogImpl @Inject constructor(
    @ApplicationContext context: Context,
    private val activityHelper: CurrentActivityHelper,
) : FeedbackDialog {
    private val reviewManager: ReviewManager
    init {
        // Falls back to the injected context if it has no application context.
        val appContext = context.applicationContext ?: context
        reviewManager = ReviewManagerFactory.create(appContext)
    }

    override fun show() {
        // Without a current activity, returns without even requesting review info.
        val activity = activityHelper.getCurrentActivity() ?: return
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                reviewManager.launchReviewFlow(activity, reviewInfo)
            }
        }
    }
}
