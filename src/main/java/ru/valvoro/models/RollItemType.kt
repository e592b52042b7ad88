package ru.valvoro.models

/**
 * Kind of an ad url in a roll. RollDeserializer types every url it reads as com (a commercial
 * creative); the roll's promo link is kept apart from the urls. The lowercase name is the one the
 * ad configs use.
 */
enum class RollItemType {
    com
}
