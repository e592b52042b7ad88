/*
 * Three ordered tiers; the empty companion allows Tier.Companion extensions.
 */
package valvovia

enum class Tier {
    FIRST,

    SECOND,

    THIRD;

    companion object
}
