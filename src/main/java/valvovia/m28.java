package valvovia;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that delegates invoke to k.get for the given receiver. Both k() and z() return that
 * same k.
 */
public final class m28 extends w28 implements Function1 {
    public final n28 k;

    public m28(n28 property) {
        this.k = property;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return this.k.get(obj);
    }

    @Override
    public final s28 k() {
        return this.k;
    }

    @Override
    public final z28 z() {
        return this.k;
    }
}
