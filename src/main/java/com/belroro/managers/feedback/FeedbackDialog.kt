/*
 * Contract for showing a feedback prompt to the user.
 */
package com.belroro.managers.feedback

interface FeedbackDialog {
    fun show()
}
