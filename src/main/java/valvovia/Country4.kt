/*
 * A name-and-icon pair whose toString prints "Country" in place of the class name; EMPTY holds two
 * empty strings.
 */
package valvovia

public data class Country4(public val name: String, public val iconUrl: String) {

    override fun toString(): String = "Country(name=$name, iconUrl=$iconUrl)"

    public companion object {

        public val EMPTY: Country4 = Country4(name = "", iconUrl = "")
    }
}
