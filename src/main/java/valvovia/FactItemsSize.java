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
        return DimensionUtils.areEqual(this.mainFactWidth, factItemsSize.mainFactWidth) && DimensionUtils.areEqual(this.mainFactHeight, factItemsSize.mainFactHeight) && DimensionUtils.areEqual(this.secondaryFactSize, factItemsSize.secondaryFactSize);
    }

    public int hashCode() {
        return Float.hashCode(this.secondaryFactSize) + StringBuilderUtils.mixFloatHash(this.mainFactHeight, Float.hashCode(this.mainFactWidth) * 31, 31);
    }

    public String toString() {
        String width = DimensionUtils.asString(this.mainFactWidth);
        String height = DimensionUtils.asString(this.mainFactHeight);
        String secondary = DimensionUtils.asString(this.secondaryFactSize);
        StringBuilder builder = Helpers.newBuilder5("FactItemsSize(mainFactWidth=", width, ", mainFactHeight=", height, ", secondaryFactSize=");
        return Helpers.finishBuilder(builder, secondary, ")");
    }
}
