/*
 * Lookup table built once at class load for switches over DownloadState.
 */
package valvovia;

/**
 * Maps com.belroro.repositories.models.DownloadState ordinals to switch labels 1 to 4; a status not listed here stays 0 and
 * reaches the default branch.
 */
public abstract class StatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[com.belroro.repositories.models.DownloadState.values().length];
        // Each assignment has its own catch, so a constant absent at run time leaves only its own
        // slot 0 while the rest still map.
        try {
            mapping[com.belroro.repositories.models.DownloadState.PAUSED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[com.belroro.repositories.models.DownloadState.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            mapping[com.belroro.repositories.models.DownloadState.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            mapping[com.belroro.repositories.models.DownloadState.NOT_AVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        // The field is assigned only after all four slots are set.
        $EnumSwitchMapping$0 = mapping;
    }
}
