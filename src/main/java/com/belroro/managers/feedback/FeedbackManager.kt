/*
 * Decides when to show the feedback dialog from a map of conditions. launchIncrementProgress
 * advances one condition on a background scope and then rechecks all of them, and the dialog is
 * shown at most once per manager instance.
 */
package com.belroro.managers.feedback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject

class FeedbackManager @Inject constructor(
    private val feedbackDialog: FeedbackDialog,
    private val conditions: Map<FeedbackConditionType, FeedbackCondition>,
) {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var hasShown: Boolean = false

    suspend fun tryShowFeedbackDialog() {
        for (condition in conditions.values) {
            if (condition.isFulfilled()) {
                // The check and set happen atomically, so only the first caller that finds a
                // fulfilled condition shows the dialog; concurrent or later callers skip it.
                if (synchronized(this) { !hasShown.also { hasShown = true } }) {
                    feedbackDialog.show()
                }
                // Stops at the first fulfilled condition whether or not the dialog was shown.
                break
            }
        }
    }

    companion object {
        fun launchIncrementProgress(manager: FeedbackManager, conditionType: FeedbackConditionType) {
            manager.scope.launch {
                // An unknown condition type skips the increment, but the recheck below still runs.
                manager.conditions[conditionType]?.incrementProgress(step = 1)
                manager.tryShowFeedbackDialog()
            }
        }
    }
}
