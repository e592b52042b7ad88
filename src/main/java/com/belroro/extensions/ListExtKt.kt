package com.belroro.extensions

/**
 * Removes all items that are present in the specified [collection].
 *
 * Behavior notes:
 * - Comparison uses equals/hashCode of elements.
 * - Order of elements in the result is preserved.
 */
fun <T> List<T>.minusAll(collection: List<T>): ArrayList<T> {
    // Hashing the other list gives constant-time lookups; duplicates in this list survive unless
    // excluded.
    val otherSet = HashSet<T>()
    for (item in collection) {
        otherSet.add(item)
    }
    val result = ArrayList<T>()
    for (item in this) {
        if (!otherSet.contains(item)) {
            result.add(item)
        }
    }

    return result
}
