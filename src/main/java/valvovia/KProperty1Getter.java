package valvovia;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KProperty1Impl;
import kotlin.reflect.jvm.internal.KPropertyImpl;

/**
 * Function1 that delegates invoke to k.get for the given receiver. Both getProperty() and z() return that
 * same k.
 */
public final class KProperty1Getter extends KPropertyImpl.Getter implements Function1 {
    public final KProperty1Impl k;

    public KProperty1Getter(KProperty1Impl property) {
        this.k = property;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return this.k.get(obj);
    }

    @Override
    public final KPropertyImpl getProperty() {
        return this.k;
    }

    public final KProperty z() {
        return this.k;
    }
}
