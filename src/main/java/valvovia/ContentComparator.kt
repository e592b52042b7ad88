/*
 * Gathers many unrelated orderings into one Comparator class that picks its rule by an integer
 * kind. Each call casts both arguments to the type that kind expects and compares them. Kind 0
 * orders focus targets by their position in the layout tree, kinds 1 and 5 order semantics nodes
 * by window bounds, and the other kinds compare single fields such as names, weights, timestamps
 * or scores. Some kinds sort ascending and others descending by swapping the operands. The file
 * suppresses visibility checks so that Compose internals such as LayoutNode.placeOrder can be
 * read.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsNode
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Method
import java.util.WeakHashMap

/**
 * kind is fixed at construction and chooses the branch on every compare call. Values 0 to 28 have
 * their own branches, and any other value, including negatives, falls to the last branch, which
 * orders ScoredItem by descending score.
 */
class ContentComparator(val kind: Int) : Comparator<Any> {
    /**
     * Named instances exist only for kinds 0 to 6, so every other kind needs a direct constructor
     * call.
     */
    companion object {
        val FOCUS_ORDER = ContentComparator(0)
        val BOUNDS_ORDER = ContentComparator(1)
        val NAME_ORDER = ContentComparator(2)
        val NAME_LENGTH_ORDER = ContentComparator(3)
        val PUBLISH_ORDER = ContentComparator(4)
        val BOUNDS_DESC_ORDER = ContentComparator(5)
        val ENTRY_ORDER = ContentComparator(6)
    }

    /**
     * The casts throw ClassCastException if the arguments do not match the type the kind expects.
     */
    override fun compare(o1: Any, o2: Any): Int {
        when (kind) {
            0 -> {
                // Attached targets are ordered by the placeOrder of the first ancestors at which
                // their tree paths diverge. Detached targets sort after attached ones, and two
                // detached targets compare as 0.
                val target = o1 as FocusTarget
                val otherTarget = o2 as FocusTarget
                if (FocusTree.isAttached(target) && FocusTree.isAttached(otherTarget)) {
                    var node: LayoutNode? = CoroutineBuilders.requireLayoutNode(target)
                    var otherNode: LayoutNode? = CoroutineBuilders.requireLayoutNode(otherTarget)
                    // Two targets on the same layout node compare as 0 without building any paths.
                    if (node != otherNode) {
                        // Ancestor paths, ordered from the root down to each node
                        var path = arrayOfNulls<Any>(16)
                        var i = 0
                        // Builds the root-to-node path by prepending each ancestor. For C whose
                        // parent is B, whose parent is root A, the steps give [C], then [B, C],
                        // then [A, B, C], with i ending at 3.
                        while (node != null) {
                            val i2 = i + 1
                            // Grows the array before it overflows. The 17th entry in a size-16
                            // array needs i2 = 17, so it is copied into an array of max(17, 32) =
                            // 32 slots.
                            if (path.size < i2) {
                                val length = path.size
                                val grown = arrayOfNulls<Any>(maxOf(i2, length * 2))
                                System.arraycopy(path, 0, grown, 0, length)
                                path = grown
                            }
                            if (i != 0) {
                                // Shifts the i entries already held one slot right, which frees
                                // index 0 for the new, higher ancestor.
                                System.arraycopy(path, 0, path, 0 + 1, i + 0)
                            }
                            path[0] = node
                            i++
                            node = node.parent
                        }
                        var otherPath = arrayOfNulls<Any>(16)
                        var i3 = 0
                        while (otherNode != null) {
                            val i4 = i3 + 1
                            if (otherPath.size < i4) {
                                val length2 = otherPath.size
                                val grown = arrayOfNulls<Any>(maxOf(i4, length2 * 2))
                                System.arraycopy(otherPath, 0, grown, 0, length2)
                                otherPath = grown
                            }
                            if (i3 != 0) {
                                System.arraycopy(otherPath, 0, otherPath, 0 + 1, i3 + 0)
                            }
                            otherPath[0] = otherNode
                            i3++
                            otherNode = otherNode.parent
                        }
                        // This is the last index both paths share. Path lengths 3 and 5 give min
                        // 2, so indices 0, 1 and 2 are compared.
                        val min = minOf(i - 1, i3 - 1)
                        for (i5 in 0..min) {
                            val ancestor = path[i5]
                            val otherAncestor = otherPath[i5]
                            // Index 0 holds each tree's root, so the first mismatch is between
                            // siblings under a common parent, and their placeOrder decides the
                            // result.
                            if (ancestor != otherAncestor) {
                                return (ancestor as LayoutNode).placeOrder.compareTo(
                                    (otherAncestor as LayoutNode).placeOrder
                                )
                            }
                        }
                        // This is reached when one path is a prefix of the other, that is, when
                        // one node is an ancestor of the other. If fail returns, the method falls
                        // through to 0.
                        ErrorReporter2.fail("Could not find a common ancestor between the two FocusModifiers.")
                    }
                } else {
                    // Exactly one target is attached here, and it sorts first.
                    if (FocusTree.isAttached(target)) {
                        return -1
                    }
                    if (FocusTree.isAttached(otherTarget)) {
                        return 1
                    }
                }
                return 0
            }

            1 -> {
                val semanticsNode = o1 as SemanticsNode
                val semanticsNode2 = o2 as SemanticsNode
                val bounds = semanticsNode.boundsInWindow
                val otherBounds = semanticsNode2.boundsInWindow
                // Compares window bounds by left, then top, then bottom, then right, each
                // ascending. Ties on left fall through to the later edges.
                var compare = bounds.left.compareTo(otherBounds.left)
                if (compare == 0) {
                    compare = bounds.top.compareTo(otherBounds.top)
                    if (compare == 0) {
                        compare = bounds.bottom.compareTo(otherBounds.bottom)
                        if (compare == 0) {
                            compare = bounds.right.compareTo(otherBounds.right)
                        }
                    }
                }
                return compare
            }

            2 -> {
                // Kinds 2, 3 and 4 use the same rule: names compared ignoring case, so "apple" and
                // "Apple" give 0.
                return (o1 as NamedItem).name.compareTo((o2 as NamedItem).name, ignoreCase = true)
            }

            3 -> {
                return (o1 as NamedItem).name.compareTo((o2 as NamedItem).name, ignoreCase = true)
            }
            4 -> return (o1 as NamedItem).name.compareTo((o2 as NamedItem).name, ignoreCase = true)

            5 -> {
                val semanticsNode3 = o1 as SemanticsNode
                val semanticsNode4 = o2 as SemanticsNode
                val bounds = semanticsNode3.boundsInWindow
                val otherBounds = semanticsNode4.boundsInWindow
                // Mirrors kind 1 horizontally: a larger right edge sorts first, then top and
                // bottom ascend, and a final tie sorts the larger left edge first.
                var compare2 = otherBounds.right.compareTo(bounds.right)
                if (compare2 == 0) {
                    compare2 = bounds.top.compareTo(otherBounds.top)
                    if (compare2 == 0) {
                        compare2 = bounds.bottom.compareTo(otherBounds.bottom)
                        if (compare2 == 0) {
                            compare2 = otherBounds.left.compareTo(bounds.left)
                        }
                    }
                }
                return compare2
            }

            6 -> {
                val pair = o1 as Pair<*, Rect2>
                val pair2 = o2 as Pair<*, Rect2>
                // Orders pairs by the top of their Rect2, and pairs with equal tops by bottom.
                val compare3 = pair.second.top.compareTo(pair2.second.top)
                return if (compare3 == 0) {
                    pair.second.bottom.compareTo(pair2.second.bottom)
                } else {
                    compare3
                }
            }

            7 -> return ComparableUtils.compareNullable(
                (o1 as ModulusRules.Rule).modulus.lower,
                (o2 as ModulusRules.Rule).modulus.lower
            )
            // Kinds 8 and 9 put o2 before o1, so higher weights sort first.
            8 -> return (o2 as WeightedEntry).primaryWeight.compareTo((o1 as WeightedEntry).primaryWeight)
            9 -> return (o2 as WeightedEntry).secondaryWeight.compareTo((o1 as WeightedEntry).secondaryWeight)
            // Orders arrays ascending by their first element, read by subtraction. Each array
            // needs at least one element.
            10 -> return (o1 as IntArray)[0] - (o2 as IntArray)[0]
            11 -> return (o1 as OrderedItem).order.compareTo((o2 as OrderedItem).order)
            12 -> return (o1 as OrderedItem).order.compareTo((o2 as OrderedItem).order)
            13 -> return (o1 as PositionedItem).position.compareTo((o2 as PositionedItem).position)
            14 -> return ComparableUtils.compareNullable(
                SourceDescriptors.of(o1 as SourceEntry).header.id,
                SourceDescriptors.of(o2 as SourceEntry).header.id
            )
            15 -> {
                val item = o1 as CountedItem
                // Subtracts o1's count from o2's, so larger counts sort first.
                return (o2 as CountedItem).count() - item.count()
            }
            16 -> {
                val view = o1 as View
                val otherView = o2 as View
                val views: WeakHashMap<*, *> = ViewRegistry.views
                val z = view.z
                val otherZ = otherView.z
                // Views with a higher z sort first, and equal z gives 0.
                return if (z > otherZ) -1 else if (z < otherZ) 1 else 0
            }

            17 -> {
                val str = o1 as String
                // Longer strings sort first. For "abc" against "de", lengthDiff is 2 - 3 = -1, so
                // "abc" comes first. Strings of equal length fall back to natural string order.
                val lengthDiff = (o2 as String).length - str.length
                return if (lengthDiff == 0) {
                    str.compareTo(o2)
                } else {
                    lengthDiff
                }
            }

            18 -> return (o1 as IndexedItem).index - (o2 as IndexedItem).index
            // Operands are swapped, and false is less than true, so active items sort before
            // inactive ones.
            19 -> return (o2 as ToggleItem).active.compareTo((o1 as ToggleItem).active)
            20 -> {
                val task = o1 as PrefetchTask
                val otherTask = o2 as PrefetchTask
                val recyclerView: RecyclerView? = task.recyclerView
                // Tasks with a RecyclerView come before those without one. Among tasks with or
                // without one alike, immediate tasks come first, then higher velocity, then
                // smaller distance.
                return if ((recyclerView == null) != (otherTask.recyclerView == null)) {
                    if (recyclerView == null) 1 else -1
                } else {
                    val immediate = task.immediate
                    if (immediate != otherTask.immediate) return if (immediate) -1 else 1
                    // For velocities 5 and 3, i6 = 3 - 5 = -2, so the faster task sorts first.
                    val i6 = otherTask.velocity - task.velocity
                    if (i6 != 0) {
                        return i6
                    }
                    val i7 = task.distance - otherTask.distance
                    return if (i7 != 0) {
                        i7
                    } else {
                        0
                    }
                }
            }

            21 -> return (o1 as TimedEntry).timestamp.compareTo((o2 as TimedEntry).timestamp)
            22 -> return (o1 as TimedEntry).timestamp.compareTo((o2 as TimedEntry).timestamp)
            23 -> return ComparableUtils.compareNullable(
                (o1 as ListingEntry).details.sortKey,
                (o2 as ListingEntry).details.sortKey
            )
            24 -> return ComparableUtils.compareNullable((o1 as Method).name, (o2 as Method).name)
            25 -> return ComparableUtils.compareNullable(
                ((o1 as Declaration) as NamedDeclaration).name,
                ((o2 as Declaration) as NamedDeclaration).name
            )
            26 -> {
                val entry = o1 as ComparableEntry
                val otherEntry = o2 as ComparableEntry
                val pattern: Regex = EntryPatterns.pattern
                // A null result from compareOrNull counts as equal.
                return EntryComparisons.compareOrNull(entry, otherEntry) ?: 0
            }
            27 -> return ComparableUtils.compareNullable(
                SourceDescriptors.of(o1 as SourceEntry).header.id,
                SourceDescriptors.of(o2 as SourceEntry).header.id
            )
            // Orders nodes ascending by the value ComposerOps.orderOf gives each.
            28 -> return ComposerOps.orderOf(o1 as OrderedNode).compareTo(ComposerOps.orderOf(o2 as OrderedNode))
            else -> return (o2 as ScoredItem).score.compareTo((o1 as ScoredItem).score)
        }
    }
}
