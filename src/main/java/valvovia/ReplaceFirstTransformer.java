package valvovia;

import java.util.List;

/** Replaces the bottom screen of the stack with items. */
public final class ReplaceFirstTransformer implements ValueTransformer2 {
    public final List items;

    public ReplaceFirstTransformer(List items) {
        this.items = items;
    }
}
