/*
 * Names the three legal documents the settings screen can open.
 */
package com.belroro.compose.settings.legal

import androidx.annotation.StringRes
import com.belroro.R

/**
 * Each entry pairs a title string resource with a numeric id.
 */
enum class LegalType(@StringRes val title: Int, val id: Long){
    TOS(title = R.string.settings_title_terms_of_service, id = 1),
    POLICY(title = R.string.settings_title_privacy_policy, id = 167),
    CONSENT(title = R.string.settings_title_content_consent, id = 166),
}
