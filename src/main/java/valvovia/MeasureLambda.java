/*
 * One-argument callback whose classId picks among measurement and magnifier actions. Most branches
 * convert a size or offset through the density and store it in the shared mutable value. Case 2
 * builds a magnifier element whose size callback is a new instance with classId 3, which falls
 * into the default branch.
 */
package valvovia;

import androidx.compose.ui.unit.Density;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MeasureLambda implements Function1 {
    public final int classId;
    public final Density density;
    public final MutableValue radius;

    public MeasureLambda(Density density, MutableValue mutableValue, int i) {
        this.classId = i;
        this.density = density;
        this.radius = mutableValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                // The high 32 bits of the packed value hold the first coordinate, which is tripled
                // before the dp conversion, e.g. 100 px becomes toDp(300).
                float width = this.density.toDp((int) (((TransitionOffset) obj).packedValue >> 32) * 3);
                this.radius.setValue(new DimensionUtils(width));
                return unit;
            case 1:
                LayoutRequest layoutRequest = (LayoutRequest) obj;
                // The low 32 bits of the packed size hold the height.
                float height = this.density.toDp((int) (layoutRequest.getPackedSize() & 0xffffffffL));
                this.radius.setValue(new DimensionUtils(height));
                return unit;
            case 2:
                Function0 function0 = (Function0) obj;
                ActionFunction centerFunction = new ActionFunction(3, function0);
                MeasureLambda sizeCallback = new MeasureLambda(this.density, this.radius, 3);
                SemanticsPropertyKey positionKey = MagnifierKt.POSITION_KEY;
                // API 28 gets its own platform magnifier factory, and every other level uses the
                // default one.
                PlatformMagnifierFactory factory = Build.VERSION.SDK_INT == 28 ? PlatformMagnifierFactory28.INSTANCE : PlatformMagnifierFactoryDefault.INSTANCE;
                return new MagnifierElement(centerFunction, sizeCallback, factory);
            default:
                long packedValue = ((OffsetBounds) obj).values;
                int left = this.density.roundToPx(OffsetBounds.leftOf(packedValue));
                // Packs x into the high 32 bits and y into the low 32. Masking y stops a negative
                // value from sign-extending over x, e.g. left 5 and top -1 give
                // 0x00000005FFFFFFFF.
                long packed = this.density.roundToPx(OffsetBounds.topOf(packedValue)) & 0xffffffffL | (long) left << 32;
                this.radius.setValue(new TransitionOffset(packed));
                return unit;
        }
    }
}
