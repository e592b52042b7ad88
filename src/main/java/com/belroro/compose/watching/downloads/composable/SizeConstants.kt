/*
 * Declares an empty object with no members, visible only in this file.
 */
package com.belroro.compose.watching.downloads.composable

private object SizeConstants
