/*
 * Adapts a two-argument action into a one-argument function: invoke casts its argument to Profile,
 * calls the action with it and the stored value boxed as an Integer, and returns Unit. Both kind
 * branches do the same, and an argument that is not a Profile fails the cast.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValueAction implements Function1 {
    public final int kind;
    public final Function2 action;
    public final int value;

    public ValueAction(int value, int kind, Function2 action) {
        this.kind = kind;
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Profile profile = (Profile) obj;
                int i = this.value;
                this.action.invoke(profile, Integer.valueOf(i));
                return Unit.INSTANCE;
            default:
                Profile profile2 = (Profile) obj;
                int i2 = this.value;
                this.action.invoke(profile2, Integer.valueOf(i2));
                return Unit.INSTANCE;
        }
    }
}
