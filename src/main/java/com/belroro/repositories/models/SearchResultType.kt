/*
 * Kinds of search result, each paired with a lowercase name string.
 */
package com.belroro.repositories.models

enum class SearchResultType(val originalName: String) {
    CONTENTS("contents"),
    COLLECTIONS("collections"),
    TV_CHANNELS("channels"),
    UNKNOWN("")
}
