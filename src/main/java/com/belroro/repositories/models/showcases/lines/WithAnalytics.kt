package com.belroro.repositories.models.showcases.lines

/**
 * Some Showcase Lines might have true Analytics implementation
 * different from the Base one. This interface with [analytics] property
 * must be implemented on the ShowcaseLine
 */
interface WithAnalytics {
    /**
     * ShowcaseLineMapper replaces this through copy, binding it to a screen context.
     */
    val analytics: ShowcaseLineAnalytics
}
