/*
 * Two showcase styles, each fixing whether an indicator is shown, whether pages loop and which
 * clip shape banners use. GENERAL has an indicator and a rectangle; LIVE_BROADCAST has neither and
 * rounded corners.
 */
package com.belroro.compose.showcases.feature

import com.belroro.R

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource

enum class ShowcaseFeatureStyle(val withIndicator: Boolean) {
    GENERAL(true),
    LIVE_BROADCAST(false);

    /** The general showcase loops its banners; the live broadcast one peeks at its neighbours. */
    fun hasLoop(): Boolean = this == GENERAL

    fun hasIndicator(): Boolean = withIndicator

    /**
     * Marked read-only because it only reads a dimension resource and writes nothing to the
     * composition.
     */
    @Composable
    @ReadOnlyComposable
    fun shape(): Shape = when (this) {
        GENERAL -> RectangleShape
        LIVE_BROADCAST -> RoundedCornerShape(dimensionResource(R.dimen.showcase_feature_live_broadcast_radius))
    }
}
