/*
 * Picks one of fourteen comparison rules by the mode fixed at construction and applies it to two
 * untyped values. Each rule casts both operands to the type it expects, so a wrong type throws
 * ClassCastException, and the caller must match the mode to the elements being sorted. Modes 0 to
 * 3 sort in descending order by comparing the second operand against the first. The other modes
 * compare the first operand against the second.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import androidx.compose.ui.node.LayoutNode
import java.io.File
import java.util.Collections

class ItemComparator(private val mode: Int) : Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(o: Any?, o1: Any?): Int {
        // Any mode outside 0 to 12, including negative ones, falls to the else branch and compares
        // by weight.
        when (mode) {
            0 -> {
                val first = o as PositionedItem
                // Positions 3 and 7 give 7.compareTo(3), a positive result, so 7 sorts ahead of 3.
                return (o1 as PositionedItem).position().compareTo(first.position())
            }
            1 -> {
                val first = o as Ac4Format
                // Ranks 2 and 5 give 5 - 2 = 3, so the higher rank sorts first.
                return (o1 as Ac4Format).rank - first.rank
            }
            2 -> {
                val file = o as File
                // The newest file sorts first.
                return (o1 as File).lastModified().compareTo(file.lastModified())
            }
            3 -> {
                val file = o as File
                return (o1 as File).name.compareTo(file.name)
            }
            4 -> {
                // -1 sorts before every other value
                val v1 = o as Int
                val v2 = o1 as Int
                if (v1 == -1) {
                    return if (v2 == -1) 0 else -1
                }
                // Neither value is -1, so the order is ascending: 4 and 9 give -5.
                return if (v2 == -1) 1 else v1 - v2
            }
            5 -> {
                val list0 = o as List<TrackCandidate>
                val list1 = o1 as List<TrackCandidate>
                // The chain compares each list's best candidate under comparator 14, then the list
                // sizes, then the best candidate under comparator 16. An empty list makes
                // Collections.max throw NoSuchElementException.
                val first = Collections.max(list0, CandidateComparator(14))
                val second = Collections.max(list1, CandidateComparator(14))
                return CompareChain.START.compare(first, second, CandidateComparator(14))
                    .compare(list0.size, list1.size)
                    .compare(
                        Collections.max(list0, CandidateComparator(16)),
                        Collections.max(list1, CandidateComparator(16)),
                        CandidateComparator(16)
                    )
                    .result()
            }
            6 -> {
                val list2 = o as List<RatedTrack>
                val list3 = o1 as List<RatedTrack>
                // Only the greatest element of each list, found by RatedTrack's natural order,
                // takes part in the comparison. An empty list throws NoSuchElementException.
                return Collections.max(list2).compareWith(Collections.max(list3))
            }
            7 -> return TrackLists.compare(o as List<*>, o1 as List<*>)
            8 -> {
                val entry0 = o as KeyedEntry
                val entry1 = o1 as KeyedEntry
                return entry0.key.compareTo(entry1.key)
            }
            9 -> {
                // shorter ranges first
                val intRange0 = o as IntRange
                val intRange1 = o1 as IntRange
                // The ranges 1..4 and 0..10 give 3 - 10 = -7.
                return intRange0.last - intRange0.first - (intRange1.last - intRange1.first)
            }
            10 -> {
                val layoutNode0 = o as LayoutNode
                val layoutNode1 = o1 as LayoutNode
                // A tie on G() falls through to D().
                return if (layoutNode0.G() == layoutNode1.G()) layoutNode0.D().compareTo(layoutNode1.D())
                else layoutNode0.G().compareTo(layoutNode1.G())
            }
            11 -> {
                val item0 = o as IndexedItem
                val item1 = o1 as IndexedItem
                return item0.index.compareTo(item1.index)
            }
            12 -> {
                val entry0 = o as WeightedEntry
                val entry1 = o1 as WeightedEntry
                return entry0.index - entry1.index
            }
            else -> {
                val entry2 = o as WeightedEntry
                val entry3 = o1 as WeightedEntry
                return entry2.weight.compareTo(entry3.weight)
            }
        }
    }
}
