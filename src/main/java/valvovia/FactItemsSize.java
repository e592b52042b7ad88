/*
 * Immutable value type for three Dp sizes, with value equality, a matching hash and a
 * Compose-style text form.
 */
package valvovia;

public final class FactItemsSize {
    public final float mainFactHeight;
    public final float mainFactWidth;
    public final float secondaryFactSize;

    public FactItemsSize(float mainFactWidth, float mainFactHeight, float secondaryFactSize) {
        this.mainFactWidth = mainFactWidth;
        this.mainFactHeight = mainFactHeight;
        this.secondaryFactSize = secondaryFactSize;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FactItemsSize)) {
            return false;
        }
        FactItemsSize factItemsSize = (FactItemsSize) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so unspecified
        // sizes compare equal and the hash stays consistent with equality.
        return Float.compare(this.mainFactWidth, factItemsSize.mainFactWidth) == 0 && Float.compare(this.mainFactHeight, factItemsSize.mainFactHeight) == 0 && Float.compare(this.secondaryFactSize, factItemsSize.secondaryFactSize) == 0;
    }

    public int hashCode() {
        // The width's hash times 31 is mixed with the height, then the secondary size's hash is
        // added, so all three fields feed the hash just as they feed equals.
        return Float.hashCode(this.secondaryFactSize) + StringBuilderUtils.mixFloat(this.mainFactHeight, Float.hashCode(this.mainFactWidth) * 31, 31);
    }

    public String toString() {
        // For example, width 12, height 8 and a NaN secondary size print as
        // FactItemsSize(mainFactWidth=12.0.dp, mainFactHeight=8.0.dp,
        // secondaryFactSize=Dp.Unspecified).
        String width = dpString(this.mainFactWidth);
        String height = dpString(this.mainFactHeight);
        String secondary = dpString(this.secondaryFactSize);
        StringBuilder builder = new StringBuilder("FactItemsSize(mainFactWidth=");
        builder.append(width);
        builder.append(", mainFactHeight=");
        builder.append(height);
        builder.append(", secondaryFactSize=");
        builder.append(secondary);
        builder.append(")");
        return builder.toString();
    }

    /** A Dp value as Compose prints it: "12.0.dp", or "Dp.Unspecified" for NaN. */
    private static String dpString(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
