/*
 * Exposes one shared FontHolder instance whose behaviour comes entirely from UiUtils.
 */
package valvovia;

public final class FontHolder extends UiUtils {
    public static final FontHolder INSTANCE = new FontHolder();
}
