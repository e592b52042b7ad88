package valvovia;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public interface Combinable {
    /**
     * Adding Modifier.Companion returns this unchanged. Otherwise both are wrapped, with
     * this first.
     */
    default Combinable plus(Combinable combinable) {
        return (Object) combinable == Modifier.Companion ? this : new CombinedModifier(this, combinable);
    }

    boolean any(Function1 function1);

    Object fold(Object obj, Function2 function2);
}
