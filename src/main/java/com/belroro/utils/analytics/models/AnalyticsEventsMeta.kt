package com.belroro.utils.analytics.models

/**
 * Extension on [EventMeta.EventMetaItem] to add this item followed by the [other] item to a Map
 */
internal operator fun EventMeta.EventMetaItem.plus(other: EventMeta.EventMetaItem): Map<String, Any?> =
    mapOf(name to value, other.name to other.value)

/**
 * Extension on [Map] to add [other] [EventMeta.EventMetaItem] to this [Map]
 */
internal operator fun Map<String, Any?>.plus(other: EventMeta.EventMetaItem): Map<String, Any?> =
    toMutableMap().also { it[other.name] = other.value }

/**
 * Extension on [EventMeta.EventMetaItem] to add this item followed by the [other] [Map] to a Map
 */
internal operator fun EventMeta.EventMetaItem.plus(other: Map<String, Any?>): Map<String, Any?> =
    mutableMapOf<String, Any?>(name to value).apply { putAll(other) }
