/*
 * Exposes the start horizontal arrangement from Compose layout as a shared constant.
 */
package valvovia;

import androidx.compose.foundation.layout.Arrangement;

public interface DefaultConfigHolder {

    public static final Arrangement.Horizontal DEFAULT = Arrangement.INSTANCE.getStart();
}
