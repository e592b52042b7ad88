/*
 * Lists the two kinds of checkable control: radio or checkbox.
 */
package com.belroro.widget

enum class CheckableType {
    RADIO,
    CHECKBOX
}
