/*
 * Immutable set of Long values. Bit i of lowBits means offset + i, bit i of highBits means offset
 * + 64 + i, and belowOffset holds members under offset as a sorted array. add, remove, union and
 * subtract build a new instance, while add and remove return this when the value is already
 * present or absent. Adding a value at least 128 above offset moves the window up and spills the
 * displaced bits into belowOffset. Iteration yields the array first, then the low and high words,
 * so values come out ascending.
 */
package valvovia

import androidx.collection.MutableLongList

/**
 * belowOffset must stay sorted ascending with every value under offset, because contains, remove
 * and add binary-search it and iteration order depends on it.
 */
class LongBitSet(
    @JvmField val highBits: Long,
    @JvmField val lowBits: Long,
    @JvmField val offset: Long,
    @JvmField val belowOffset: LongArray?
) : Iterable<Long> {

    /**
     * Values are produced lazily, one per set bit, as the caller advances the iterator.
     */
    override fun iterator(): Iterator<Long> = kotlin.sequences.iterator {
        val below = belowOffset
        if (below != null) {
            for (value in below) {
                yield(value)
            }
        }
        if (lowBits != 0L) {
            for (i in 0 until 64) {
                if (((1L shl i) and lowBits) != 0L) {
                    yield(offset + i)
                }
            }
        }
        if (highBits != 0L) {
            for (i in 0 until 64) {
                if (((1L shl i) and highBits) != 0L) {
                    yield(offset + i + 64L)
                }
            }
        }
    }

    /**
     * Apart from the shortcuts, every member of other is removed by a separate remove call;
     * removing an absent value returns the instance unchanged, so no copy is made for it.
     */
    fun subtract(other: LongBitSet): LongBitSet {
        val empty = EMPTY
        // These are identity checks against EMPTY; a separately built empty set skips them but
        // still reaches the same result through the loops.
        if (other === empty) {
            return this
        }
        if (this === empty) {
            return empty
        }
        val otherOffset = other.offset
        val otherBelow = other.belowOffset
        val otherLow = other.lowBits
        val otherHigh = other.highBits
        if (otherOffset == offset && otherBelow === belowOffset) {
            return LongBitSet(highBits and otherHigh.inv(), lowBits and otherLow.inv(), offset, belowOffset)
        }
        var result = this
        if (otherBelow != null) {
            for (value in otherBelow) {
                result = result.remove(value)
            }
        }
        if (otherLow != 0L) {
            for (i in 0 until 64) {
                if (((1L shl i) and otherLow) != 0L) {
                    // Bit i of the low word stands for otherOffset + i; for example, otherOffset
                    // 64 and bit 3 removes 67.
                    result = result.remove(i + otherOffset)
                }
            }
        }
        if (otherHigh != 0L) {
            for (i in 0 until 64) {
                if (((1L shl i) and otherHigh) != 0L) {
                    result = result.remove(i + otherOffset + 64L)
                }
            }
        }
        return result
    }

    /**
     * The part that holds value is found from its distance to offset: 0 to 63 is the low word, 64
     * to 127 the high word, and negative is the sorted array. A value above the window or an
     * absent value returns this.
     */
    fun remove(value: Long): LongBitSet {
        val delta = value - offset
        if (delta >= 0 && delta < 64) {
            val mask = 1L shl delta.toInt()
            if ((lowBits and mask) != 0L) {
                return LongBitSet(highBits, lowBits and mask.inv(), offset, belowOffset)
            }
        } else if (delta >= 64 && delta < 128) {
            val mask = 1L shl (delta.toInt() - 64)
            if ((highBits and mask) != 0L) {
                return LongBitSet(highBits and mask.inv(), lowBits, offset, belowOffset)
            }
        } else if (delta < 0) {
            // The result of binarySearch is used as a binary-search index: it is >= 0 when found, and
            // -(insertion point + 1) otherwise.
            val below = belowOffset
            if (below != null) {
                val index = below.binarySearch(value)
                if (index >= 0) {
                    val length = below.size
                    val newSize = length - 1
                    val remaining: LongArray?
                    if (newSize == 0) {
                        remaining = null
                    } else {
                        remaining = LongArray(newSize)
                        if (index > 0) {
                            below.copyInto(remaining, 0, 0, index)
                        }
                        if (index < newSize) {
                            below.copyInto(remaining, index, index + 1, length)
                        }
                    }
                    return LongBitSet(highBits, lowBits, offset, remaining)
                }
            }
        }
        return this
    }

    fun contains(value: Long): Boolean {
        val delta = value - offset
        if (delta >= 0 && delta < 64) {
            return ((1L shl delta.toInt()) and lowBits) != 0L
        }
        if (delta >= 64 && delta < 128) {
            return ((1L shl (delta.toInt() - 64)) and highBits) != 0L
        }
        // Only values beyond offset + 127 get here with a positive delta, and the words cannot
        // hold them; negative deltas go on to the array search.
        if (delta > 0) {
            return false
        }
        val below = belowOffset
        return below != null && below.binarySearch(value) >= 0
    }

    /**
     * The method starts from one set and adds each member of the other: it starts from other when
     * this has no array, and from this otherwise.
     */
    fun union(other: LongBitSet): LongBitSet {
        val empty = EMPTY
        if (other === empty) {
            return this
        }
        if (this === empty) {
            return other
        }
        val otherOffset = other.offset
        val otherBelow = other.belowOffset
        val otherLow = other.lowBits
        val otherHigh = other.highBits
        // The words are OR-ed directly only when both sets use the very same array instance,
        // compared by identity; two equal but distinct arrays go through the add loop.
        if (otherOffset == offset && otherBelow === belowOffset) {
            return LongBitSet(highBits or otherHigh, lowBits or otherLow, offset, belowOffset)
        }
        if (belowOffset == null) {
            // This set has no values below its offset, so its bits are added to the other set
            var result = other
            val start = offset
            if (lowBits != 0L) {
                for (i in 0 until 64) {
                    if (((1L shl i) and lowBits) != 0L) {
                        result = result.add(i + start)
                    }
                }
            }
            if (highBits != 0L) {
                for (i in 0 until 64) {
                    if (((1L shl i) and highBits) != 0L) {
                        result = result.add(i + start + 64L)
                    }
                }
            }
            return result
        }
        var result = this
        if (otherBelow != null) {
            for (value in otherBelow) {
                result = result.add(value)
            }
        }
        if (otherLow != 0L) {
            for (i in 0 until 64) {
                if (((1L shl i) and otherLow) != 0L) {
                    result = result.add(i + otherOffset)
                }
            }
        }
        if (otherHigh != 0L) {
            for (i in 0 until 64) {
                if (((1L shl i) and otherHigh) != 0L) {
                    result = result.add(i + otherOffset + 64L)
                }
            }
        }
        return result
    }

    /**
     * When value is in the window its bit is set. When it is below offset it is inserted into the
     * sorted array. When it is at least 128 above offset the window is shifted first. A value that
     * is already present returns this.
     */
    fun add(value: Long): LongBitSet {
        var start = offset
        val delta = value - start
        var low = lowBits
        if (delta >= 0 && delta < 64) {
            val mask = 1L shl delta.toInt()
            if ((low and mask) == 0L) {
                return LongBitSet(highBits, low or mask, offset, belowOffset)
            }
        } else {
            var high = highBits
            if (delta >= 64 && delta < 128) {
                val mask = 1L shl (delta.toInt() - 64)
                if ((high and mask) == 0L) {
                    return LongBitSet(high or mask, lowBits, offset, belowOffset)
                }
            } else {
                val below = belowOffset
                if (delta >= 128) {
                    if (!contains(value)) {
                        // Shift the bit words up so that the value fits; bits shifted out move to the below list
                        var newOffset = (value + 1L) / 64L * 64L
                        if (newOffset < 0) {
                            newOffset = 9223372036854775680L
                        }
                        var collector: MutableLongList? = null
                        while (true) {
                            if (start >= newOffset) {
                                newOffset = start
                                break
                            }
                            if (low != 0L) {
                                if (collector == null) {
                                    // The collector starts with the existing array, whose values
                                    // all lie under the old offset, so the word members appended
                                    // after them keep it sorted for binarySearch.
                                    collector = MutableLongList().apply { below?.forEach { add(it) } }
                                }
                                for (i in 0 until 64) {
                                    if ((low and (1L shl i)) != 0L) {
                                        collector.add(i + start)
                                    }
                                }
                            }
                            // When no higher word is left, the loop ends with the low word
                            // cleared, because its members are now in the collector; otherwise the
                            // high word becomes the next low word, 64 values further up.
                            if (high == 0L) {
                                low = 0L
                                break
                            }
                            start += 64L
                            low = high
                            high = 0L
                        }
                        // The collector is created only when some word had bits, so moving the
                        // window over empty words keeps the old array.
                        val newBelow: LongArray?
                        if (collector != null) {
                            val list = collector
                            val size = list.size
                            var copied: LongArray? = null
                            if (size != 0) {
                                val copy = LongArray(size)
                                for (i in 0 until size) {
                                    copy[i] = list[i]
                                }
                                copied = copy
                            }
                            newBelow = copied ?: below
                        } else {
                            newBelow = below
                        }
                        // The recursive call runs with the moved window, so value is placed by the
                        // in-window branch or the below-offset branch.
                        return LongBitSet(high, low, newOffset, newBelow).add(value)
                    }
                } else {
                    // Values under offset go to the sorted array. With no array a one-element
                    // array is made, and a value that is already there (index >= 0) falls through
                    // to return this.
                    if (below == null) {
                        return LongBitSet(highBits, lowBits, offset, longArrayOf(value))
                    }
                    val index = below.binarySearch(value)
                    if (index < 0) {
                        // Example: array [2, 8] and value 5 give index -2, so insertAt is 1, and
                        // the two copies plus the assignment produce [2, 5, 8].
                        val insertAt = -(index + 1)
                        val length = below.size
                        val inserted = LongArray(length + 1)
                        below.copyInto(inserted, 0, 0, insertAt)
                        below.copyInto(inserted, insertAt + 1, insertAt, length)
                        inserted[insertAt] = value
                        return LongBitSet(highBits, lowBits, offset, inserted)
                    }
                }
            }
        }
        return this
    }

    /**
     * The default Object string is followed by the members in iteration order, for example [1,
     * 70].
     */
    override fun toString(): String =
        super.toString() + " [" + map { it.toString() }.joinToString(", ") + "]"

    companion object {
        /**
         * union and subtract compare against this instance by identity to return early.
         */
        @JvmField
        val EMPTY = LongBitSet(0, 0, 0, null)
    }
}
