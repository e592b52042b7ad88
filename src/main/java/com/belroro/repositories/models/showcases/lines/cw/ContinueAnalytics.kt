/*
 * Declares the events reported for a ShowcaseLineContinue line: a click on an item, a click on the
 * history entry, and confirming or revoking an item's deletion. The impression event is inherited
 * from BaseShowcaseLineAnalytics. Stub gives every method an empty body, so a caller can hold a
 * ContinueAnalytics that records nothing.
 */
package com.belroro.repositories.models.showcases.lines.cw

import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemContinue
import com.belroro.repositories.models.showcases.lines.BaseShowcaseLineAnalytics
import com.belroro.repositories.models.showcases.lines.ShowcaseLine

interface ContinueAnalytics : BaseShowcaseLineAnalytics {

    fun sendItemClick(
        line: ShowcaseLineContinue,
        item: ShowcaseLineItemContinue
    )

    fun sendHistoryClick(line: ShowcaseLineContinue)

    fun sendItemDeleteConfirm(
        line: ShowcaseLineContinue,
        item: ShowcaseLineItemContinue
    )

    fun sendItemDeleteRevoke(
        line: ShowcaseLineContinue,
        item: ShowcaseLineItemContinue
    )

    /**
     * Singleton no-op implementation: each override, including the inherited sendImpression,
     * returns without doing anything.
     */
    object Stub : ContinueAnalytics {

        override fun sendImpression(line: ShowcaseLine) {
        }

        override fun sendItemClick(
            line: ShowcaseLineContinue,
            item: ShowcaseLineItemContinue
        ) {
        }

        override fun sendHistoryClick(line: ShowcaseLineContinue) {
        }

        override fun sendItemDeleteConfirm(
            line: ShowcaseLineContinue,
            item: ShowcaseLineItemContinue
        ) {
        }

        override fun sendItemDeleteRevoke(
            line: ShowcaseLineContinue,
            item: ShowcaseLineItemContinue
        ) {
        }

    }

}
