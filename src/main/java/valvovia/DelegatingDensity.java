/*
 * Answers density, font scale, layout direction, height and alignment-line queries from one of two
 * sources picked by kind: kind 0 reads a MeasuredNode, and any other kind reads an
 * AndroidComposeView. For kind 0, getAlignmentLine first uses the line's own calculation.
 * Otherwise it searches the node and then its parents for a cached line value, mapping any hit
 * back into the node's coordinates. Other kinds defer alignment lines to the superclass.
 */
package valvovia;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.jvm.functions.Function2;

public final class DelegatingDensity extends ListLayout {

    public final int kind;

    /**
     * A MeasuredNode when kind is 0, otherwise an AndroidComposeView; every getter casts it
     * without checking.
     */
    public final Object source;

    public DelegatingDensity(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public float getAlignmentLine(LineAlignment alignmentLine) {
        switch (this.kind) {
            case 0: {
                Function2 calculation = alignmentLine.calculation;
                float result = Float.NaN;
                if (calculation != null) {
                    // A line with its own calculation is evaluated with this object and NaN, and
                    // the cache is never consulted.
                    result = ((Number) calculation.invoke(this, Float.NaN)).floatValue();
                } else {
                    MeasuredNode node = (MeasuredNode) this.source;
                    // With alignment disabled the method returns NaN without searching.
                    if (!node.alignmentDisabled) {
                        MeasuredNode current = node;
                        while (true) {
                            ArrayMapStore cache = current.alignmentValues;
                            int index;
                            float lineValue;
                            // The cache keeps keys and values in parallel arrays, so the key's
                            // index selects its float.
                            if (cache != null && (index = ArrayUtils.indexOf((LineAlignment[]) cache.keys, alignmentLine)) >= 0) {
                                lineValue = ((float[]) cache.values)[index];
                            } else {
                                lineValue = Float.NaN;
                            }
                            if (!Float.isNaN(lineValue)) {
                                // The node where the value was found is marked as used for the
                                // original node's owner before the value is mapped.
                                current.markAlignmentUsed(node.getOwnerNode(), alignmentLine);
                                Coordinates from = current.getCoordinates();
                                Coordinates to = node.getCoordinates();
                                // Positions and sizes are packed as two 32-bit halves of one long.
                                switch (alignmentLine.kind) {
                                    case 0: {
                                        // Here the line value goes into the low half and the high
                                        // half is the midpoint of the found node's size high half:
                                        // a size high half of 200 gives 100.0. The low half of the
                                        // mapped position is returned.
                                        long half = Float.floatToRawIntBits((int) (from.getSize() >> 32) / 2.0F);
                                        return Float.intBitsToFloat((int) (to.mapPosition(from,
                                                Float.floatToRawIntBits(lineValue) & 0xffffffffL | half << 32)
                                                & 0xffffffffL));
                                    }
                                    default: {
                                        // The mirrored case: the line value fills the high half,
                                        // the low half is half of the found node's size low half,
                                        // and the high half of the mapped position is returned.
                                        float half = (int) (from.getSize() & 0xffffffffL) / 2.0F;
                                        return Float.intBitsToFloat((int) (to.mapPosition(from,
                                                (long) Float.floatToRawIntBits(lineValue) << 32
                                                | 0xffffffffL & Float.floatToRawIntBits(half)) >> 32));
                                    }
                                }
                            }
                            MeasuredNode parent = current.getParentNode();
                            // Reaching a node with no parent ends the search: that root is marked
                            // and NaN is returned.
                            if (parent == null) {
                                current.markAlignmentUsed(node.getOwnerNode(), alignmentLine);
                                return result;
                            }
                            current = parent;
                        }
                    }
                }
                return result;
            }
            default:
                return super.getAlignmentLine(alignmentLine);
        }
    }

    @Override
    public final float getDensity() {
        switch (this.kind) {
            case 0:
                return ((MeasuredNode) this.source).getDensity();
            default:
                return ((AndroidComposeView) this.source).getDensity().getDensity();
        }
    }

    @Override
    public final float getFontScale() {
        switch (this.kind) {
            case 0:
                return ((MeasuredNode) this.source).getFontScale();
            default:
                return ((AndroidComposeView) this.source).getDensity().o0();
        }
    }

    @Override
    public final DirectionMode getLayoutDirection2() {
        switch (this.kind) {
            case 0:
                return ((MeasuredNode) this.source).getLayoutDirection();
            default:
                return ((AndroidComposeView) this.source).getLayoutDirection_2();
        }
    }

    @Override
    public final int getHeightPx() {
        switch (this.kind) {
            case 0:
                return ((MeasuredNode) this.source).getHeightPx();
            default:
                return ((AndroidComposeView) this.source).getRoot().F();
        }
    }
}
