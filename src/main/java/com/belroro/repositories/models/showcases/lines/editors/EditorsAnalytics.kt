/*
 * Declares the analytics events for an editors showcase line: the shared impression event plus a
 * click on the line's more button.
 */
package com.belroro.repositories.models.showcases.lines.editors

import com.belroro.repositories.models.showcases.lines.BaseShowcaseLineAnalytics
import com.belroro.repositories.models.showcases.lines.ShowcaseLine

interface EditorsAnalytics : BaseShowcaseLineAnalytics {
    fun sendMoreClick(line: ShowcaseLineEditors)

    /**
     * No-op implementation that drops both events; it is the default analytics of
     * ShowcaseLineEditors.
     */
    object Stub : EditorsAnalytics {
        override fun sendImpression(line: ShowcaseLine) = Unit
        override fun sendMoreClick(line: ShowcaseLineEditors) = Unit
    }

}
