/*
 * Actions the not-found screen reports; closing is the only one.
 */
package com.belroro.widget.compose.widget

sealed interface ContentNotFoundActions {
    data object OnCloseClick : ContentNotFoundActions
}
