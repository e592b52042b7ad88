/*
 * Holds the feedback settings Gson reads from JSON, exposing each nullable raw field through a
 * getter that substitutes a fixed default when the key is absent or null.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class Feedback(@SerializedName("is_feedback_enabled") private val _isFeedbackEnabled: Boolean?,
                    @SerializedName("feedback_options") private val _feedbackOptions: List<FeedbackJSONOption>?,
                    @SerializedName("feedback_timeout_sec") private val _feedbackTimeoutSec: Long?,
                    @SerializedName("feedback_toast_lifetime") private val _feedbackToastLifetimeSec: Long?,
                    @SerializedName("feedback_text_max_length") private val _feedbackTextMaxLength: Int?) {
    /**
     * A missing flag means feedback is off.
     */
    val isFeedbackEnabled: Boolean
        get() = _isFeedbackEnabled ?: false

    /**
     * Unlike the other settings, options have no default and stay null when missing.
     */
    val feedbackOptions: List<FeedbackJSONOption>?
        get() = _feedbackOptions

    /**
     * Defaults are 180 seconds here, 3 seconds for the toast and 500 characters for text.
     */
    val feedbackTimeoutSec: Long
        get() = _feedbackTimeoutSec ?: 180

    val feedbackToastLifetimeSec: Long
        get() = _feedbackToastLifetimeSec ?: 3

    val feedbackTextMaxLength: Int
        get() = _feedbackTextMaxLength ?: 500
}
