package valvovia;

import java.util.List;

/** Replaces the stack with values. */
public final class OverrideTransformer implements ValueTransformer2 {
    public final List values;

    public OverrideTransformer(List values) {
        this.values = values;
    }
}
