/*
 * Defines one internal composable lambda that takes a composer and an int and emits nothing.
 */
package com.belroro.compose.showcases.lines.categories.category

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal val categoryContentLambda: ComposableLambda =
    composableLambdaInstance(-289425840, false) { _: Composer, _: Int ->
    }
