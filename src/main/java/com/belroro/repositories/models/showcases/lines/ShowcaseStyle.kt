package com.belroro.repositories.models.showcases.lines

/**
 * Showcase item view display style:
 * General - common style (lines on multi profile, showcases)
 * Search - dedicated style for search screen
 */
enum class ShowcaseStyle {
    /**
     * Every ShowcaseLine receives this in DrawLine to choose its look.
     */
    General,
    Search
}
