/*
 * Wraps a font weight number that must lie in 1..1000, orders weights by that number, and offers
 * named constants for common weights.
 */
package valvovia

public data class FontWeight(public val weight: Int) : Comparable<FontWeight> {

    init {
        // Any value outside 1..1000 throws IllegalArgumentException at construction. FontWeight(0)
        // and FontWeight(1001) both throw, while 1000 passes.
        require(weight in 1..MaxWeight) {
            "Font weight can be in range [1, $MaxWeight]. Current value: $weight"
        }
    }

    /**
     * Orders by weight alone, for example Light < Normal because 300 < 400.
     */
    public override operator fun compareTo(other: FontWeight): Int = weight.compareTo(other.weight)

    public companion object {
        public val Weight400: FontWeight = FontWeight(400)
        public val Weight500: FontWeight = FontWeight(500)
        public val Light: FontWeight = FontWeight(300)
        public val Normal: FontWeight = Weight400
        public val Medium: FontWeight = Weight500
        public val SemiBold: FontWeight = FontWeight(600)
        public val Bold: FontWeight = FontWeight(700)

        // Nine weights, from 100 to 900 in steps of 100, in ascending order. It reuses the named
        // constants for 300 to 700.
        public val All: List<FontWeight> = listOf(
            FontWeight(100), FontWeight(200), Light, Normal, Medium, SemiBold, Bold, FontWeight(800), FontWeight(900)
        )

        private const val MaxWeight = 1000
    }
}
