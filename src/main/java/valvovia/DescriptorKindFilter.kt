/*
 * Builds bit-mask filters over descriptor kinds, where each exclusion given at construction clears
 * its fully excluded bits from the stored mask. The companion defines flag constants and named
 * filters built from them. It then uses reflection over its own public static fields to build two
 * name tables: one for named filters and one for single-bit int constants. toString uses these
 * tables to print a filter by name. Because the tables read fields during companion
 * initialisation, only fields initialised before them can be found.
 */
package valvovia

import java.lang.reflect.Modifier
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindExclude as KindExclusion
import java.util.ArrayList

class DescriptorKindFilter(
    kindMask: Int,
    @JvmField val excludedKinds: List<KindExclusion>,
) {
    /**
     * The mask after exclusions, not the raw constructor argument; equality, hashing and
     * includesKind all use this reduced value.
     */
    @JvmField
    val kindMask: Int

    init {
        // The local copy starts as the constructor argument and is narrowed in place before being
        // stored.
        @Suppress("NAME_SHADOWING")
        var kindMask = kindMask
        for (excludedKind in excludedKinds) {
            // Clears every bit the exclusion fully excludes, e.g. mask 0b111 with excluded bits
            // 0b010 becomes 0b101.
            kindMask = kindMask and excludedKind.fullyExcludedDescriptorKinds.inv()
        }
        this.kindMask = kindMask
    }

    constructor(kindMask: Int) : this(kindMask, emptyList())

    /**
     * True when any bit of kind overlaps the mask, so a multi-bit kind passes on partial overlap:
     * mask 0b101 with kind 0b110 gives true.
     */
    fun includesKind(kind: Int) = (kindMask and kind) != 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same runtime class, not merely an instance check.
        if (DescriptorKindFilter::class.java != other?.javaClass) {
            return false
        }
        other as DescriptorKindFilter
        if (excludedKinds != other.excludedKinds) {
            return false
        }
        // Compares reduced masks, so filters built from different raw masks can be equal once
        // exclusions strip the differing bits.
        return kindMask == other.kindMask
    }

    /**
     * Uses the same two values as equals, keeping hash codes consistent with equality.
     */
    override fun hashCode(): Int = excludedKinds.hashCode() * 31 + kindMask

    public companion object {
        @JvmField
        val flagHelper = KindMaskCounter(0)
        @JvmField
        var nextKindBit = 1

        @JvmField
        val KIND_FLAG_1 = KindMaskCounter.nextMask()
        @JvmField
        val KIND_FLAG_2 = KindMaskCounter.nextMask()
        @JvmField
        val KIND_FLAG_3 = KindMaskCounter.nextMask()

        @JvmField
        val KIND_FLAG_4 = KindMaskCounter.nextMask()

        @JvmField
        val KIND_FLAG_5 = KindMaskCounter.nextMask()
        @JvmField
        val KIND_FLAG_6 = KindMaskCounter.nextMask()

        @JvmField
        val ALL_KIND_BITS = KindMaskCounter.nextMask() - 1


        @JvmField
        val CLASSIFIER_KINDS = KIND_FLAG_1 or KIND_FLAG_2 or KIND_FLAG_3

        @JvmField
        val ALL = DescriptorKindFilter(kindMask = ALL_KIND_BITS)

        @JvmField
        val NON_SINGLETON_KINDS =
                DescriptorKindFilter(
                        kindMask =
                                KIND_FLAG_5 or KIND_FLAG_6
                )

        // Filters that are built but not kept.
        init {
            DescriptorKindFilter(KIND_FLAG_1)
            DescriptorKindFilter(KIND_FLAG_2)
            DescriptorKindFilter(KIND_FLAG_3)
        }

        @JvmField
        val CLASSIFIERS = DescriptorKindFilter(kindMask = CLASSIFIER_KINDS)

        init {
            DescriptorKindFilter(KIND_FLAG_4)
        }

        @JvmField
        val PACKAGES = DescriptorKindFilter(kindMask = KIND_FLAG_5)

        @JvmField
        val TYPE_ALIASES = DescriptorKindFilter(kindMask = KIND_FLAG_6)

        init {
            DescriptorKindFilter(KIND_FLAG_2 or KIND_FLAG_5 or KIND_FLAG_6)
        }

        @JvmField
        val ALL_KIND_DESCRIPTORS: ArrayList<NamedKindMask> =
                DescriptorKindFilter::class
                        .java
                        .fields
                        .filter { Modifier.isStatic(it.modifiers) }
                        .mapNotNull { field ->
                            (field.get(null) as? DescriptorKindFilter)?.let {
                                NamedKindMask(it.kindMask, field.name)
                            }
                        }
                        .toCollection(ArrayList())

        /**
         * Collects primitive int static fields whose value is a single bit; multi-bit masks such
         * as CLASSIFIER_KINDS are dropped.
         */
        @JvmField
        val NON_SINGLETON_KIND_DESCRIPTORS: ArrayList<NamedKindMask> =
                DescriptorKindFilter::class
                        .java
                        .fields
                        .filter { Modifier.isStatic(it.modifiers) }
                        .filter { it.type == Integer.TYPE }
                        .mapNotNull { field ->
                            val num = field.get(null) as Int
                            // -num and num isolates the lowest set bit, so only one-bit values
                            // match: 4 gives 4 and is kept, 6 gives 2 and is dropped; 0 also
                            // matches.
                            if (num == (-num and num)) {
                                NamedKindMask(num, field.name)
                            } else {
                                null
                            }
                        }
                        .toCollection(ArrayList())
    }

    /**
     * Prints the name of the first named filter whose mask equals this one; otherwise it joins the
     * names of the single-bit constants this mask includes with " | ", which gives an empty string
     * if none match.
     */
    override fun toString() =
            "DescriptorKindFilter(${ALL_KIND_DESCRIPTORS.find { it.mask == kindMask }?.name
                    ?: NON_SINGLETON_KIND_DESCRIPTORS.mapNotNull { descriptor ->
                                if (includesKind(descriptor.mask)) descriptor.name else null
                            }
                            .joinToString(" | ")}, $excludedKinds)"
}
