// Stand-in for DivKit's ParsingContext helpers (com.yandex.div.serialization.ParsingContextKt).
@file:JvmName("ParsingContextKt")

package com.yandex.div.serialization

import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.templates.TemplateProvider

/** A context with the same templates and logger that does not allow property overrides. */
fun ParsingContext.restrictPropertyOverride(): ParsingContext {
    if (!allowPropertyOverride) return this
    val outer = this
    return object : ParsingContext {
        override fun getTemplates(): TemplateProvider = outer.templates
        override fun getLogger(): ParsingErrorLogger = outer.logger
        override fun getAllowPropertyOverride(): Boolean = false
    }
}
