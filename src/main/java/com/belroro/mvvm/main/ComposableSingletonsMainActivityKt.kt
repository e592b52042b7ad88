/*
 * Holds two composable lambdas, each created once. The wrapper runs the inner content inside
 * MaterialTheme, and that content is an empty Box filled with the app background colour.
 */
package com.belroro.mvvm.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.widget.compose.theme.backgroundColor

internal object ComposableSingletonsMainActivityKt {
  internal val themedContentLambda: @Composable () -> Unit = {
      Box(modifier = Modifier.background(backgroundColor)) {}
  }

  internal val themeWrapperLambda: @Composable () -> Unit = {
      MaterialTheme(content = themedContentLambda)
  }

}
