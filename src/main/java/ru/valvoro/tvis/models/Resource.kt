/*
 * Pairs a resource URL with its FileType; as a data class it compares, hashes and copies by both
 * values.
 */
package ru.valvoro.tvis.models

data class Resource(val url: String, val fileType: FileType)
