/*
 * Immutable pair describing the root navigation stack: whether the home tab is shown and whether a
 * snackbar is showing. It provides data-class style copy, equality, hashing and toString.
 */
package valvovia;

public final class RootNavStackState {

    public final boolean isOnHomeTab;

    public final boolean isSnackbarShowing;

    public RootNavStackState(boolean isOnHomeTab, boolean isSnackbarShowing) {
        this.isOnHomeTab = isOnHomeTab;
        this.isSnackbarShowing = isSnackbarShowing;
    }

    /**
     * Each mask bit keeps one field from the source: bit 1 keeps isOnHomeTab and bit 2 keeps
     * isSnackbarShowing. For example, copy$default(s, true, false, 2) gives isOnHomeTab=true with
     * s's snackbar flag.
     */
    public static RootNavStackState copy$default(RootNavStackState rootNavStackState, boolean isOnHomeTab, boolean isSnackbarShowing, int mask) {
        if ((mask & 1) != 0) {
            isOnHomeTab = rootNavStackState.isOnHomeTab;
        }
        if ((mask & 2) != 0) {
            isSnackbarShowing = rootNavStackState.isSnackbarShowing;
        }
        // Throws NullPointerException for a null source even when mask is 0 and no field was read.
        rootNavStackState.getClass();
        return new RootNavStackState(isOnHomeTab, isSnackbarShowing);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RootNavStackState)) {
            return false;
        }
        RootNavStackState rootNavStackState = (RootNavStackState) obj;
        if (this.isOnHomeTab != rootNavStackState.isOnHomeTab) {
            return false;
        }
        return this.isSnackbarShowing == rootNavStackState.isSnackbarShowing;
    }

    public final int hashCode() {
        // Combines with a multiplier of 31: home=true and snackbar=false give 1231*31 + 1237 =
        // 39398.
        return Boolean.hashCode(this.isSnackbarShowing) + (Boolean.hashCode(this.isOnHomeTab) * 31);
    }

    public final String toString() {
        return "RootNavStackState(isOnHomeTab=" + this.isOnHomeTab + ", isSnackbarShowing=" + this.isSnackbarShowing + ")";
    }
}
