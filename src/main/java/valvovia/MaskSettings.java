/*
 * Mask setting of type "mask", with optional start and end handles and nullable invert and show
 * flags.
 */
package valvovia;

public final class MaskSettings extends AbstractMask implements TypedSetting {
    public Handle endBound;
    public Boolean invertMask;
    public Boolean showMask;
    public Handle startBound;

    @Override
    public final String getType() {
        return "mask";
    }
}
