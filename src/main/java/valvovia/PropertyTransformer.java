/*
 * Writes the evaluation context into a ValueBag under a fixed key, with type choosing whether a
 * fork or the held bag receives it.
 */
package valvovia;

import java.util.HashMap;

public final class PropertyTransformer implements Transformer2 {
    public final int type;
    public final ValueBag bag;
    public final String key;

    public PropertyTransformer(ValueBag valueBag, String key, int i) {
        this.type = i;
        this.bag = valueBag;
        this.key = key;
    }

    @Override // valvovia.Transformer2
    public final ValueBag apply(EvalContext context) {
        switch (this.type) {
            // Type 0 writes into the bag returned by fork and also puts Boolean.TRUE under the
            // same key in that bag's map.
            case 0:
                ValueBag fork = this.bag.fork();
                fork.set(this.key, context);
                ((HashMap) fork.map).put(this.key, Boolean.TRUE);
                return fork;
            default:
                // Any other type writes into the held bag itself, so every call changes and
                // returns the same instance.
                ValueBag valueBag = this.bag;
                valueBag.set(this.key, context);
                return valueBag;
        }
    }
}
