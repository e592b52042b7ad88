/*
 * Joins line analytics with impression sending; Stub ignores every impression and sends nothing.
 */
package com.belroro.repositories.models.showcases.lines

interface BaseShowcaseLineAnalytics:ShowcaseLineAnalytics,Impressions {

    object Stub:BaseShowcaseLineAnalytics{
        override fun sendImpression(line: ShowcaseLine) {

        }
    }
}
