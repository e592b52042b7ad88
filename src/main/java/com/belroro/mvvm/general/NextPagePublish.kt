/*
 * Replaces the lines in the current lines value with the given list, then sets loading to false.
 */
package com.belroro.mvvm.general

import com.belroro.repositories.models.GeneralLines

fun GeneralViewModel.publishLines(listItems: ArrayList<GeneralLines.Line>) {
    lines.setValue(lines.getValue().copy(
        lines = listItems))
    loading.setValue(false)
}
