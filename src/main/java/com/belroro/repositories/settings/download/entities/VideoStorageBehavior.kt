/*
 * Enumerates video storage modes, each paired with a title string resource id.
 */
package com.belroro.repositories.settings.download.entities

import androidx.annotation.StringRes

enum class VideoStorageBehavior(@StringRes val title: Int) {
    DISABLED(2131887113),
    REQUEST(2131887114),
    AUTO(2131887112)
}
