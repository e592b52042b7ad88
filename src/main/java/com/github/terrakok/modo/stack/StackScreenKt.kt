/*
 * Composition local for the current stack container; reading it with no provider above it throws
 * through error.
 */
package com.github.terrakok.modo.stack

import androidx.compose.runtime.staticCompositionLocalOf

val LocalStackNavigation = staticCompositionLocalOf<StackNavContainer> {
    error("There is no LocalStackNavigation in hierarchy, or maybe you override provideCompositionLocal and forgot to call supper.")
}
