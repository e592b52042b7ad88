/*
 * Receives back and close button clicks from the flow header.
 */
package com.belroro.widget.headers.flow

interface OnHeaderClickListener {
    fun onBackClick()
    fun onCloseClick()
}
