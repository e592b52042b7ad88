/*
 * A single function object whose behaviour is picked by an integer kind: invoke casts its argument
 * to the type that kind expects and returns a result specific to that kind. The companion holds
 * one shared instance for each kind from 0 to 11, and the secondary constructor fixes kind 12.
 * Several kinds only check the argument's type and then return a constant such as null, true or
 * Unit, or a new map. Any kind outside 0 to 12 falls to the last branch.
 */
package valvovia

import java.util.concurrent.ConcurrentHashMap

class IndexedMapper(
    val kind: Int,
) : (Any?) -> Any? {

    // Instances built from an n61 always use mapping 12.
    constructor(owner: n61) : this(12)

    companion object {
        @JvmField val CLASS_WRAPPER = IndexedMapper(0)
        @JvmField val PACKAGE_WRAPPER = IndexedMapper(1)
        @JvmField val CLASS_TYPE = IndexedMapper(2)
        @JvmField val CLASS_TYPE_FLAGGED = IndexedMapper(3)
        @JvmField val CONCURRENT_MAP = IndexedMapper(4)
        @JvmField val IDENTITY = IndexedMapper(5)
        @JvmField val ELLIPSIS = IndexedMapper(6)
        @JvmField val FIRST_MATCH = IndexedMapper(7)
        @JvmField val NUMBER_NULL = IndexedMapper(8)
        @JvmField val ALWAYS_TRUE = IndexedMapper(9)
        @JvmField val COLOR_CONSTANT = IndexedMapper(10)
        @JvmField val TO_UNIT = IndexedMapper(11)
    }

    override fun invoke(
        p1: Any?,
    ): Any? {
        // Passing an argument of the wrong type for the chosen kind fails with a
        // ClassCastException.
        return when (kind) {
            0 -> {
                r08(p1 as Class<*>)
            }

            1 -> {
                z18(p1 as Class<*>)
            }

            // Kinds 2 and 3 differ only in the boolean third argument passed to sy6.o.
            2 -> {
                sy6.o(lc1.a(p1 as Class<*>), bl5.b, false, bl5.b)
            }

            3 -> {
                sy6.o(lc1.a(p1 as Class<*>), bl5.b, true, bl5.b)
            }

            4 -> {
                // The class argument is only type-checked, and each call returns a new empty map.
                p1 as Class<*>
                ConcurrentHashMap<Any, Any>()
            }

            5 -> {
                p1 as j68
            }

            6 -> {
                p1 as bwf
                "..."
            }

            7 -> {
                val module = p1 as kl9
                // Only n61 elements of the fetched list are kept; a result that is not a List
                // fails the cast.
                val fragments = uqa.i(module.c0(ay7.f).g, ae8.j[0]) as List<*>
                fragments.filterIsInstance<n61>().O()
            }

            8 -> {
                (p1 as Number).toInt()
                null
            }

            9 -> {
                p1 as tt9
                true
            }

            10 -> {
                // A false argument selects k02.g; any other value must be an Int and is passed
                // through co.c.
                if (p1 == false) {
                    k02(k02.g)
                } else {
                    k02(co.c(p1 as Int))
                }
            }

            11 -> {
                p1 as sb2
                Unit
            }

            12 -> {
                p1 as du1
                m7e.I1
            }

            else -> {
                (p1 as ip8).b.invoke()
            }
        }
    }
}
