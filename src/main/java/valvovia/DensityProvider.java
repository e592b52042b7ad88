package valvovia;

import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;

public final class DensityProvider implements Function0 {
    public final int kind;
    public final Density density;

    public DensityProvider(Density density, int i) {
        this.kind = i;
        this.density = density;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Density density = this.density;
        // Kind 0 yields 125 dp converted to px (125 times density); every other kind returns the Density object
        // itself.
        switch (this.kind) {
            case 0:
                return density.getDensity() * 125.0F;
            default:
                return density;
        }
    }
}
