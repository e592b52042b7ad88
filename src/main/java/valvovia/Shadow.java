/*
 * An immutable value holding a shadow's color, offset and blur radius, each stored as a primitive.
 * Equality, hashing and text output are all based on these three values.
 */
package valvovia;

public final class Shadow {
    public final long color;
    public final long offset;
    public final float blurRadius;
    
    /**
     * NoShadow has zero offset and zero blur radius.
     */
    public static final Shadow NoShadow = new Shadow(co.d(4278190080L), 0L, 0.0f);
    
    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Shadow)) return false;
        Shadow shadow = (Shadow) other;
        return qjf.a(this.color, shadow.color) && 
               LongOffset.equal(this.offset, shadow.offset) && 
               this.blurRadius == shadow.blurRadius;
    }
    
    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain: the color hash first, then the offset mixed in,
        // then the blur radius hash added.
        int hash = Long.hashCode(this.color) * 31;
        hash = StringFormatter.hashStep(hash, 31, this.offset);
        return Float.hashCode(this.blurRadius) + hash;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Shadow(color=");
        ColorText.appendWith(this.color, ", offset=", sb);
        sb.append(LongOffset.format(this.offset));
        sb.append(", blurRadius=");
        return TextBuilders.closeWith(sb, this.blurRadius, ')');
    }
}
