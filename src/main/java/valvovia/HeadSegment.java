/*
 * A Compose modifier node whose only addition is the fixed text "<Head>".
 */
package valvovia;

import androidx.compose.ui.Modifier;

public final class HeadSegment extends Modifier.Node {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
