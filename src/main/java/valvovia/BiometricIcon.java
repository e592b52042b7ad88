/*
 * An IconOption that holds a drawable resource id, with one shared FINGERPRINT instance built from
 * R.drawable.ic_fingerprint.
 */
package valvovia;

import com.belroro.R;

public final class BiometricIcon extends IconOption {
    public static final BiometricIcon FINGERPRINT = new BiometricIcon(R.drawable.ic_fingerprint);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BiometricIcon;
    }

    @Override
    public final int hashCode() {
        // Every BiometricIcon equals every other whatever its resource id, so a single constant
        // hash keeps hashCode consistent with equals.
        return 1069406907;
    }

    @Override
    public final String toString() {
        return "Biometric";
    }

    public BiometricIcon(int i) {
        super(i);
    }
}
