/*
 * Lists the two layout directions RadioGroup can take.
 */
package com.belroro.widget.compose.widget.layouts

public sealed interface RadioGroupOrientation {
    public data object Horizontal : RadioGroupOrientation
    public data object Vertical : RadioGroupOrientation
}
