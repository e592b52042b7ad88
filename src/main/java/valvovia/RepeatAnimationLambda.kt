package valvovia

// Twice animates to the highlight colour and back to the current colour
private suspend fun repeatAnimation(
    color: MutableValue<ColorAlpha>,
    animationDuration: AnimatableState<ColorAlpha>
) {
    repeat(2) {
        animationDuration.animateToTarget(ColorAlpha(ColorTokens.highlight), tween(100))
        // Returning to color.value last leaves the original colour once the flash ends.
        animationDuration.animateToTarget(color.value, tween(100))
    }
}
