/*
 * Single-method contract that yields a Classifier for a type.
 */
package valvovia;

public interface TypeResolver {
    Classifier getClassifier(kotlin.reflect.jvm.internal.impl.types.a type);
}
