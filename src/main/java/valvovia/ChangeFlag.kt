package valvovia

/**
 * A mutable flag cell that a coroutine or lambda shares by reference with the code that created
 * it: the loaders store the flag they loaded in [value]; the ad-break and in-app code mark a
 * guarded step as done with [isSet], [changed] and [emitted]. Every creator passes 0 as [kind].
 */
class ChangeFlag(val kind: Int = 0) {
    /** The last loaded flag; null until a load stores one, or when the load gave none. */
    var value: Boolean? = null

    /** True once the guarded step (an ad break, a midroll) has run. */
    var isSet: Boolean = false

    /** True once a change was seen, so later passes stop early. */
    var changed: Boolean = false

    /** True once the value was emitted, so it is emitted only once. */
    var emitted: Boolean = false
}
