/*
 * Pairs a URL string with its RollItemType; equality is by identity.
 */
package ru.valvoro.models

class RollURLItem(
    val url:String,
    val type: RollItemType
)
