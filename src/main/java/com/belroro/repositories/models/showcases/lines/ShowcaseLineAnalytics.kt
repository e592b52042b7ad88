package com.belroro.repositories.models.showcases.lines

/**
 * Base interface for Analytics implementations
 */
interface ShowcaseLineAnalytics
