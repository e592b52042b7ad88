package valvovia

/**
 * A read-only view of [list] from [fromIndex] (inclusive) to toIndex (exclusive). Reads go through
 * to [list]; the size is fixed when the view is made.
 */
internal class ReadOnlySubList(
    private val list: ReadOnlyListBase,
    private val fromIndex: Int,
    toIndex: Int,
) : ReadOnlyListBase(), RandomAccess {
    private val viewSize: Int

    init {
        val listSize = list.size
        if (fromIndex < 0 || toIndex > listSize) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $listSize")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
        viewSize = toIndex - fromIndex
    }

    override fun get(index: Int): Any? {
        if (index < 0 || index >= viewSize) {
            throw IndexOutOfBoundsException("index: $index, size: $viewSize")
        }
        return list[fromIndex + index]
    }

    override val size: Int
        get() = viewSize
}
