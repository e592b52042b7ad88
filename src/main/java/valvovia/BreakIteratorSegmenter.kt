/*
 * Splits content into grapheme segments (mode 0) or word segments (any other mode), using the
 * BreakIterator held in impl. impl must be assigned before setText, which stores the text in
 * content and hands it to impl. getSegment walks impl forward from an offset, and
 * precedingBoundary walks it backward. Both return rangeOf(start, end) or null. In word mode, a
 * segment must begin and end at the edges of a run of letters or digits, as checked by isWordChar
 * and isWordEnd.
 */
package valvovia

import java.text.BreakIterator
import kotlin.math.max
import kotlin.math.min

/**
 * A segmenter that uses BreakIterator: mode 0 works on characters, any other mode on words.
 */
class BreakIteratorSegmenter(val mode: Int) :
    TextSegmentIteratorBase() {

    /**
     * Both start as null, and nothing in this class assigns them.
     */
    companion object {
        @JvmField
        var wordInstance: BreakIteratorSegmenter? = null

        @JvmField
        var graphemeInstance: BreakIteratorSegmenter? = null
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so setText
     * and the lookups all depend on prior assignment.
     */
    lateinit var impl: BreakIterator

    /**
     * Set the text on which the segmenter will operate.
     */
    override fun setText(text: String) {

        // Both branches do the same thing, so the mode has no effect here.
        when(mode) {
            0 -> {
                this.content = text
                impl.setText(text)
            }
            else -> {
                this.content = text
                impl.setText(text)
            }
        }


    }

    /**
     * Returns the range of the segment that starts at or after the given character offset,
     * or `null` if there is none.
     */
    override fun getSegment(characterOffset: Int): IntArray? {
        var characterOffset = characterOffset

        when (mode) {
            0 -> {
                val length = content.length
                // Empty text or an offset at or past the end gives null. A negative offset is
                // clamped to 0 on the next line.
                if (length <= 0 || characterOffset >= length) {
                    return null
                }
                characterOffset = max(0.0, characterOffset.toDouble()).toInt()

                var graphemeBoundary = characterOffset
                // If the offset is already a boundary, the segment runs to the next boundary;
                // otherwise the walk advances to the next boundary and tests again. For "ab" at
                // offset 0, following(0) is 1, giving [0, 1].
                while (graphemeBoundary != BreakIterator.DONE) {
                    if (impl.isBoundary(graphemeBoundary)) {
                        val next = impl.following(graphemeBoundary)
                        return if (next != BreakIterator.DONE) {
                            rangeOf(graphemeBoundary, next)
                        } else null
                    }
                    graphemeBoundary = impl.following(graphemeBoundary)
                }
                return null
            }
            else -> {
                val textLength = content.length
                if (textLength <= 0 || characterOffset >= textLength) return null
                characterOffset = max(0.0, characterOffset.toDouble()).toInt()

                var wordBoundary = characterOffset
                while (wordBoundary != BreakIterator.DONE) {
                    // The condition holds whenever the character at wordBoundary is a letter or
                    // digit; otherwise the walk skips forward to the next boundary.
                    if (isWordChar(wordBoundary)
                        || (isWordChar(wordBoundary)
                                && (wordBoundary == 0 || !isWordChar(wordBoundary - 1)))
                    ) {
                        val end = impl.following(wordBoundary)
                        // The segment is returned only if the next boundary closes a word. For "hi
                        // there" at offset 2 (the space), the walk moves to 3, following(3) is 8,
                        // and isWordEnd(8) holds, giving [3, 8].
                        return if (end != BreakIterator.DONE && isWordEnd(end))
                            rangeOf(wordBoundary, end)
                        else
                            null
                    } else {
                        wordBoundary = impl.following(wordBoundary)
                    }
                }
                return null
            }
        }
    }

    /**
     * Returns the range of the segment that ends at or before the given offset,
     * or `null` if there is none.
     */
    override fun precedingBoundary(offset: Int): IntArray? {
        when (mode) {
            0 -> {
                val length = content.length
                // A zero or negative offset, or empty text, gives null. An offset past the end is
                // clamped to the length.
                if (length <= 0 || offset <= 0) {
                    return null
                }
                var offset = min(offset, length)

                var precedingGraphemeBoundary = offset
                // Mirror of the forward grapheme walk: from a boundary, the segment runs back to
                // the preceding boundary.
                while (precedingGraphemeBoundary != BreakIterator.DONE) {
                    if (impl.isBoundary(precedingGraphemeBoundary)) {
                        val previous = impl.preceding(precedingGraphemeBoundary)
                        return if (previous != BreakIterator.DONE) {
                            rangeOf(previous, precedingGraphemeBoundary)
                        } else {
                            null
                        }
                    }
                    precedingGraphemeBoundary = impl.preceding(precedingGraphemeBoundary)
                }
                return null
            }
            else -> {
                val textLength = content.length
                if (textLength <= 0 || offset <= 0) return null
                var offset = min(offset, textLength)
                var precedingWordBoundary = offset
                while (precedingWordBoundary != BreakIterator.DONE) {
                    // Stops at offset 0, just after a letter or digit, or at a word end. At 0,
                    // preceding returns DONE, so the result is null.
                    if (precedingWordBoundary <= 0
                        || isWordChar(precedingWordBoundary - 1)
                        || isWordEnd(precedingWordBoundary)
                    ) {
                        val wordStart = impl.preceding(precedingWordBoundary)
                        // Accepts the range only if wordStart begins a word, meaning it is a
                        // letter or digit not preceded by one. For "hi there" at offset 8,
                        // preceding(8) is 3, and the space at 2 makes [3, 8] valid.
                        return if (wordStart != BreakIterator.DONE && isWordChar(wordStart)
                            && !(wordStart != 0 && isWordChar(wordStart - 1))
                        )
                            rangeOf(wordStart, precedingWordBoundary)
                        else
                            null
                    } else {
                        precedingWordBoundary = impl.preceding(precedingWordBoundary)
                    }
                }
                return null
            }
        }
    }

    /**
     * True for the index just past a word: the previous character is a letter or digit, and the
     * index is either the end of the text or not a letter or digit.
     */
    fun isWordEnd(index: Int): Boolean {
        return index > 0
                && isWordChar(index - 1)
                && (index == content.length || !isWordChar(index))
    }

    /**
     * Out-of-range indices return false instead of throwing. codePointAt judges a surrogate pair
     * by its full code point when given the index of the high half.
     */
    fun isWordChar(index: Int): Boolean {
        return index >= 0
                && index < content.length
                && java.lang.Character.isLetterOrDigit(content.codePointAt(index))
    }

}
