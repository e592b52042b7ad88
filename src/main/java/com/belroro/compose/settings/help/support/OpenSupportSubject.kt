/*
 * Ties each support topic to an id resource; NONE carries 0 and means no preselected topic.
 */
package com.belroro.compose.settings.help.support

import com.belroro.R

enum class OpenSupportSubject(val resId: Int) {
    AUTH(R.id.topic_auth),
    PAYMENT(R.id.topic_payment),
    VIDEO(R.id.topic_video),
    OTHER(R.id.topic_other),
    NONE(0)
}
