package valvovia;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

/**
 * Element that carries annotations.
 */
public interface Annotated {

    Annotations getAnnotations();
}
