package valvovia

/**
 * A text segment iterator (as accessibility walks text by characters or words): it holds the text
 * it works on and gives the segment that follows or precedes an offset as a (start, end) pair.
 */
abstract class TextSegmentIteratorBase {

    /** The text set by [setText]; empty until then. */
    var content: String = ""

    /** Sets the text the iterator works on. */
    abstract fun setText(text: String)

    /** The segment that starts at or after [characterOffset], or null when there is none. */
    abstract fun getSegment(characterOffset: Int): IntArray?

    /** The segment that ends at or before [offset], or null when there is none. */
    abstract fun precedingBoundary(offset: Int): IntArray?

    /** The segment from [start] to [end]. */
    protected fun rangeOf(start: Int, end: Int): IntArray = intArrayOf(start, end)
}
