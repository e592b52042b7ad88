/*
 * Builds reusable tween specs for Compose animations; the generic type lets each call fit any
 * animated value.
 */
package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

// 200 ms tweens with no delay
fun <T> shortTween(): TweenSpec<T> = tween(durationMillis = 200, easing = FastOutLinearInEasing)

/**
 * Same settings as shortTween, but defined separately, so changing one leaves the other unchanged.
 */
fun <T> quickTween(): TweenSpec<T> = tween(durationMillis = 200, easing = FastOutLinearInEasing)
