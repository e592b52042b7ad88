/*
 * Holder typed for LineItem models. bind first casts the model, which throws ClassCastException
 * for any other type.
 */
package com.belroro.lists.general.lines.common

import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.LineItem

class GeneralVideoItemHistoryHolder protected constructor() : AbstractHolder<Any>(null!!) {

    override fun bind(model: Any) {
        model as LineItem
        throw NullPointerException()
    }

}
