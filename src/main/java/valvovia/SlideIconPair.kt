package valvovia

import androidx.annotation.DrawableRes

/**
 * The two pictures of an offline onboarding slide: one for portrait, one for landscape screens.
 */
data class SlideIconPair(
    @DrawableRes val portrait: Int = 0,
    @DrawableRes val landscape: Int = 0
) {
    companion object {
        /** A slide with no pictures. */
        val DEFAULT = SlideIconPair()
    }
}
