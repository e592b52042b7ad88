package valvovia;

import java.util.List;

/** Puts items below the current stack. */
public final class PrependTransformer implements ValueTransformer2 {
    public final List items;

    public PrependTransformer(List items) {
        this.items = items;
    }
}
