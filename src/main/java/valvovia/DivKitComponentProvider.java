/*
 * Supplies one of three DivKit component values on each get call, chosen by the kind fixed at
 * construction: kinds 0 and 1 call two builder factories, and any other kind calls the histograms
 * module.
 */
package valvovia;

import com.yandex.div.core.DivKitConfiguration;
import com.yandex.div.core.dagger.DivKitHistogramsModule;

public final class DivKitComponentProvider implements ValueProvider {

    public final int kind;

    public DivKitComponentProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DivKitConfiguration.Builder.a();
            case 1:
                return DivKitConfiguration.Builder.b();
            default:
                return DivKitHistogramsModule.b();
        }
    }
}
