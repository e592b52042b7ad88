package valvovia;

/**
 * Holds the drawable that BiometricIcon passes up.
 */
public abstract class IconOption {
    public final int iconRes;

    public IconOption(int iconRes) {
        this.iconRes = iconRes;
    }
}
