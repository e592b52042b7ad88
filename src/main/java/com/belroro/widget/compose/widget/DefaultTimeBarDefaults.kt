/*
 * Declares an empty DefaultTimeBarDefaults singleton object with no members.
 */
package com.belroro.widget.compose.widget

object DefaultTimeBarDefaults
