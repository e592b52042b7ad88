package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.belroro.widget.compose.theme.colorError

// Twice animates to the error colour and back to the current colour, as the password field blinks its border
private suspend fun repeatAnimation(
    color: MutableState<Color>,
    animationDuration: Animatable<Color, AnimationVector4D>
) {
    repeat(2) {
        animationDuration.animateTo(colorError, tween(100))
        // Returning to color.value last leaves the original colour once the flash ends.
        animationDuration.animateTo(color.value, tween(100))
    }
}
