/*
 * Immutable value holding two strings and two boolean flags. Instances are equal only when all
 * four fields match. copy$default builds a changed copy by keeping each old field whose mask bit
 * is set.
 */
package valvovia;

public final class CastState {

    public final String deviceText;
    public final String background;
    public final boolean showDebugToggle;
    public final boolean showCastPanel;

    public CastState(String deviceText, String background, boolean showDebugToggle, boolean showCastPanel) {
        this.deviceText = deviceText;
        this.background = background;
        this.showDebugToggle = showDebugToggle;
        this.showCastPanel = showCastPanel;
    }

    /**
     * Bits 1, 2, 4 and 8 select deviceText, background, showDebugToggle and showCastPanel. A set
     * bit keeps the old value and ignores that argument, so mask 5 keeps deviceText and
     * showDebugToggle and takes the passed background and showCastPanel.
     */
    public static CastState copy$default(CastState castState, String deviceText, String background, boolean showDebugToggle, boolean showCastPanel, int mask) {
        if ((mask & 1) != 0) {
            deviceText = castState.deviceText;
        }
        if ((mask & 2) != 0) {
            background = castState.background;
        }
        if ((mask & 4) != 0) {
            showDebugToggle = castState.showDebugToggle;
        }
        if ((mask & 8) != 0) {
            showCastPanel = castState.showCastPanel;
        }
        return new CastState(deviceText, background, showDebugToggle, showCastPanel);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CastState)) {
            return false;
        }
        CastState castState = (CastState) obj;
        // The strings are compared with equals, and the constructor does not reject null, so a
        // null deviceText or background here throws NullPointerException.
        return this.deviceText.equals(castState.deviceText) && this.background.equals(castState.background) && this.showDebugToggle == castState.showDebugToggle && this.showCastPanel == castState.showCastPanel;
    }

    public final int hashCode() {
        // Combines deviceText, background, showDebugToggle and showCastPanel in that order with
        // multiplier 31, using the same fields that equals compares.
        return Boolean.hashCode(this.showCastPanel) + ((((this.deviceText.hashCode() * 31) + this.background.hashCode()) * 31) + Boolean.hashCode(this.showDebugToggle)) * 31;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("CastState(deviceText=").append(this.deviceText).append(", background=").append(this.background).append(", showDebugToggle=");
        builder.append(this.showDebugToggle);
        builder.append(", showCastPanel=");
        builder.append(this.showCastPanel);
        builder.append(")");
        return builder.toString();
    }
}
