package valvovia

/**
 * This showcase feature state is the live code's com.belroro.compose.showcases.feature one; this name points at it.
 */
internal typealias ShowcaseFeatureState = com.belroro.compose.showcases.feature.ShowcaseFeatureState
