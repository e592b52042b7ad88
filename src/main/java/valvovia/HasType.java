/*
 * Exposes a Kotlin compiler type through one accessor, getType.
 */
package valvovia;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface HasType {
    KotlinType getType();
}
