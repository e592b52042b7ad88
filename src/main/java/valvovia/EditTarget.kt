package valvovia

/** What an edit script changes: each ADD inserts at its position, each REMOVE removes there. */
interface EditTarget {
    fun insert(source: EditSource, index: Int)

    fun remove(source: EditSource, index: Int)
}
