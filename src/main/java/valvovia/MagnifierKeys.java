/*
 * Holds a Compose semantics key for the magnifier position; when values merge, the parent value is
 * kept and the child's is dropped.
 */
package valvovia;

public abstract class MagnifierKeys {
    public static final androidx.compose.ui.semantics.SemanticsPropertyKey magnifierPositionKey = new androidx.compose.ui.semantics.SemanticsPropertyKey("MagnifierPositionInRoot", (kotlin.jvm.functions.Function2) (parentValue, childValue) -> parentValue);
}
