/*
 * Provides many orderings behind one Comparator, with the type given at construction choosing how
 * both arguments are cast and compared, so a mismatched element throws ClassCastException. The
 * companion holds shared instances for types 0 and 1, and type 0 ranks declarations through
 * priority before falling back to names. Several branches reverse the order by swapping the
 * arguments, and some compare lengths or sizes by subtraction. Type 15 first orders values by
 * their ValueType and compares the values themselves only within one type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import androidx.compose.ui.node.LayoutNode
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import cloud.galvenor.mobile_sdk.models.Event
import kotlin.Pair

/** One comparator per [type]; each type orders a different kind of element. */
class SortComparator(val type: Int) : Comparator<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(obj: Any, obj2: Any): Int {
        when (type) {
            0 -> {
                val first = obj as Declaration
                val second = obj2 as Declaration
                // Subtracting first from second puts the higher priority first: an enum entry (8)
                // against a class (2) gives 2 - 8 = -6, so the enum entry sorts earlier.
                val diff = priority(second) - priority(first)
                var result: Int? = null
                if (diff != 0) {
                    result = diff
                } else if (DeclarationUtils.isEnumEntry(first) && DeclarationUtils.isEnumEntry(second)) {
                    result = 0
                } else {
                    // Other ties fall back to name text; equal names leave result null, which ends
                    // as 0.
                    val compareTo = first.name.text.compareTo(second.name.text)
                    if (compareTo != 0) {
                        result = compareTo
                    }
                }
                return result ?: 0
            }
            1 -> {
                val layoutNode = obj as LayoutNode
                val layoutNode2 = obj2 as LayoutNode
                // The arguments are swapped, so deeper nodes come first; equal depths are split by
                // hash code so distinct nodes seldom compare equal.
                val compare = layoutNode2.depth.compareTo(layoutNode.depth)
                return if (compare == 0) layoutNode.hashCode().compareTo(layoutNode2.hashCode()) else compare
            }
            // Shorter arrays come first by size difference; sizes 3 and 10 give -7.
            2 -> return (obj as ByteArray).size - (obj2 as ByteArray).size
            3 -> return (obj as RankedItem).rank.compareTo((obj2 as RankedItem).rank)
            4 -> {
                val str = obj as String
                val str2 = obj2 as String
                // Shorter strings come first and equal lengths sort alphabetically, so "b"
                // precedes "aa".
                return if (str.length == str2.length) str.compareTo(str2) else str.length - str2.length
            }
            5 -> return (obj as Event).enqueueTimestamp.compareTo((obj2 as Event).enqueueTimestamp)
            6 -> {
                val layoutNode = obj as LayoutNode
                val layoutNode2 = obj2 as LayoutNode
                // Same as type 1, but shallower nodes come first.
                val compare = layoutNode.depth.compareTo(layoutNode2.depth)
                return if (compare == 0) layoutNode.hashCode().compareTo(layoutNode2.hashCode()) else compare
            }
            // The swapped arguments put isPriority true before false, because false is less than
            // true for Boolean.
            7 -> return (obj2 as InApp).isPriority.compareTo((obj as InApp).isPriority)
            8 -> return (obj as TimestampedItem).timestamp().compareTo((obj2 as TimestampedItem).timestamp())
            9 -> return (obj as PriorityLevel).ordinal.compareTo((obj2 as PriorityLevel).ordinal)
            10 -> return (obj as Comparable<Any>).compareTo(obj2 as Comparable<Any>)
            // Oldest CacheEntry time first; type 12 orders the same way.
            11 -> return ((obj as Map.Entry<*, *>).value as CacheEntry).time
                .compareTo(((obj2 as Map.Entry<*, *>).value as CacheEntry).time)
            12 -> return ((obj as Map.Entry<*, *>).value as CacheEntry).time
                .compareTo(((obj2 as Map.Entry<*, *>).value as CacheEntry).time)
            13 -> {
                val entry = obj as Map.Entry<*, *>
                // Keys are compared by length with the arguments swapped, so longer keys come
                // first: lengths 2 and 5 give 5 - 2 = 3, placing the 5-character key earlier.
                return ((obj2 as Map.Entry<*, *>).key as String).length - (entry.key as String).length
            }
            // Only the second element of each Pair is compared, through TextOrdering.
            14 -> return TextOrdering.compare((obj as Pair<*, *>).second as String, (obj2 as Pair<*, *>).second as String)
            15 -> {
                val firstType = ValueType.of(obj)
                val secondType = ValueType.of(obj2)
                // Values of different kinds are decided by ValueType's ordering alone, without
                // looking at the values.
                if (firstType != secondType) {
                    return firstType.compareTo(secondType)
                }
                // Within one kind the ordinal picks the matching cast; an ordinal above 3 throws
                // NoWhenBranchMatchedException.
                return when (firstType.ordinal) {
                    0 -> (obj as Boolean).compareTo(obj2 as Boolean)
                    1 -> (obj as String).compareTo(obj2 as String)
                    2 -> (obj as Long).compareTo(obj2 as Long)
                    3 -> (obj as Double).compareTo(obj2 as Double)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> return ((obj as Map.Entry<*, *>).key as String).compareTo((obj2 as Map.Entry<*, *>).key as String)
        }
    }

    companion object {
        /**
         * JvmField exposes these as static fields to Java callers.
         */
        @JvmField
        val DECLARATION_ORDER = SortComparator(0)

        @JvmField
        val DEPTH_DESCENDING = SortComparator(1)

        /** Higher values sort first: enum entries, constructors, properties, functions, classes, type aliases. */
        @JvmStatic
        fun priority(declaration: Declaration): Int {
            if (DeclarationUtils.isEnumEntry(declaration)) {
                return 8
            }
            if (declaration is ConstructorDeclaration) {
                return 7
            }
            // Among properties and functions, those without an extension receiver rank one above
            // extension ones.
            if (declaration is PropertyDeclaration) {
                if (declaration.extensionReceiver() == null) {
                    return 6
                }
                return 5
            }
            if (declaration is FunctionDeclaration) {
                if (declaration.extensionReceiver() == null) {
                    return 4
                }
                return 3
            }
            if (declaration is ClassDeclaration) {
                return 2
            }
            if (declaration is TypeAliasDeclaration) {
                return 1
            }
            // Any other declaration ranks lowest and so sorts last under type 0.
            return 0
        }
    }
}
