package com.belroro.widget.compose.widget.utils

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lets a product card in a row take focus (D-pad or keyboard) as one unit, inset by [withPadding] dp
 * so the outline drawn around the focused card stays inside the row.
 */
fun Modifier.customProductItemFocusAreaRulesForParent(withPadding: Int): Modifier =
    this
        .padding(withPadding.dp)
        .focusable()
