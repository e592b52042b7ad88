// Stand-in for DivKit's built-in parser setup (com.yandex.div.serialization.BuiltInParserKt): the
// shared context and parser component that JSONSerializable.writeToJSON() implementations use.
// The component is the app's own copy of DivKit's parser component, valvovia.ComponentRegistry,
// which holds one lazily made serializer per entity and template type.
@file:JvmName("BuiltInParserKt")

package com.yandex.div.serialization

import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.templates.TemplateProvider
import valvovia.ComponentRegistry

/** The context used when an entity writes itself out: no templates, no property overrides. */
object BuiltInParsingContext : ParsingContext {
    override fun getTemplates(): TemplateProvider = TemplateProvider.EMPTY
    override fun getLogger(): ParsingErrorLogger = ParsingErrorLogger.LOG
    override fun getAllowPropertyOverride(): Boolean = false
}

val builtInParsingContext: ParsingContext
    get() = BuiltInParsingContext

val builtInParserComponent: ComponentRegistry by lazy { ComponentRegistry() }

// Some callers ask for the two shared objects by their getter names.
@JvmName("builtInParsingContextOf")
fun getBuiltInParsingContext(): ParsingContext = builtInParsingContext

@JvmName("builtInParserComponentOf")
fun getBuiltInParserComponent(): ComponentRegistry = builtInParserComponent
