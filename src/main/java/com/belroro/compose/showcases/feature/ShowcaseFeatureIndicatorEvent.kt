package com.belroro.compose.showcases.feature

/**
 * Events that the feature banner indicator's view model hands to its screen.
 */
sealed interface ShowcaseFeatureIndicatorEvent
