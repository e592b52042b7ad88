/*
 * A load reference whose cancel hands off to one of two static hooks, chosen by the kind given at
 * construction.
 */
package valvovia;

import com.yandex.div.core.DivRequestExecutor$Companion$STUB$1;
import com.yandex.div.core.images.LoadReference;
import com.yandex.div.svg.SvgDivImageLoader;

public final class CancellableLoadReference implements LoadReference {
    public final int kind;

    public CancellableLoadReference(int kind) {
        this.kind = kind;
    }

    @Override
    public final void cancel() {
        // Kind 0 calls the request-executor stub; every other value, including negative ones,
        // falls through to the SVG image loader's hook.
        switch (this.kind) {
            case 0:
                DivRequestExecutor$Companion$STUB$1.a();
                return;
            default:
                SvgDivImageLoader.c();
                return;
        }
    }
}
