/*
 * Writes debug messages through Timber under the DialogController tag.
 */
package com.belroro.dialogs

import timber.log.Timber

fun DialogController.log(message: String) {
    Timber.tag(DialogController.TAG).d(message)
}
