package valvovia;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

/**
 * A type that carries an enhancement, as kotlin-reflect's TypeWithEnhancement: getMetadata gives
 * the enhancement type and openStream the original unwrapped type.
 */
public interface TypeWithEnhancement {
    KotlinType getMetadata();

    UnwrappedType openStream();
}
