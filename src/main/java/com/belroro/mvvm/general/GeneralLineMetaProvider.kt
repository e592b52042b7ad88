/*
 * Wraps a line, an item and a position as a supplier that builds general-line analytics metadata
 * only when invoked.
 */
package com.belroro.mvvm.general

import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.LineItemData
import com.belroro.utils.analytics.models.EventMeta

internal class GeneralLineMetaProvider(
    val line: GeneralLines.Line,
    val item: LineItemData,
    val position: Int
) : () -> Any? {
    override fun invoke() = EventMeta.GeneralLineMeta.valueOf(line, item, position)
}
