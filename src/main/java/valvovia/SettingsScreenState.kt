/*
 * Holds the settings screen's values as an immutable data class whose equals, hashCode and
 * toString are written by hand. Equality compares the five constructor properties, while hashCode
 * and toString also include a constant that no property backs.
 */
package valvovia

public data class SettingsScreenState(
    val isTabletScreen: Boolean,
    val isRefreshing: Boolean,
    val profiles: List<Any?>,
    val profilePositionSelected: Int,
    val networkError: ConnectionType
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is SettingsScreenState)) {
            return false
        }
        // profiles uses List.equals, so element order and element equality matter, not list
        // identity.
        return this.isTabletScreen == other.isTabletScreen && this.isRefreshing == other.isRefreshing && this.profiles.equals(other.profiles) && this.profilePositionSelected == other.profilePositionSelected && this.networkError == other.networkError
    }

    // The debug button flag is always false and still takes part in the hash
    public override fun hashCode(): Int {
        return ((((((this.isTabletScreen.hashCode() * 31 + this.isRefreshing.hashCode()) * 31 + this.profiles.hashCode()) * 31 + this.profilePositionSelected) * 31) + this.networkError.hashCode()) * 31) + false.hashCode()
    }

    public override fun toString(): String {
        // Prints debugButtonVisible=false although the class declares no such property.
        return "SettingsScreenState(isTabletScreen=" + this.isTabletScreen + ", isRefreshing=" + this.isRefreshing + ", profiles=" + this.profiles + ", profilePositionSelected=" + this.profilePositionSelected + ", networkError=" + this.networkError + ", debugButtonVisible=false)"
    }
}
