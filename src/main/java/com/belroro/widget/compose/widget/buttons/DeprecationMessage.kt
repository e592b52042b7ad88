package com.belroro.widget.compose.widget.buttons

/** Reason given on the older buttons of this package. */
const val DeprecationMessage = "Use the design system buttons instead"
