package valvovia

internal fun getCategory(code: Int): CharCategory {
    // category #17 is not defined, so codes above it are shifted down by one
    val index = when {
        code in 0..16 -> code
        code in 18..30 -> code - 1
        else -> throw IllegalArgumentException("Category #$code is not defined.")
    }
    // Example: code 18 gives index 17; 17, 31 or -1 throw.
    return CharCategory.entries[index]
}
