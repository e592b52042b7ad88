/*
 * Promo screen source backed by an Android Intent. It always reports type NATIVE and returns a
 * factory built in the constructor from itself and a descriptor of the given description.
 */
package valvovia;

import android.content.Intent;

public final class NativeIntentSource extends PromoScreenComposables {

    public final Intent intent;
    public final lr8 type;
    public final AuthIntentFactory source;

    public NativeIntentSource(final Intent intent, final String description) {
        this.intent = intent;
        this.type = lr8.NATIVE;
        r55 descriptor = new r55(description, 3);
        // Passes this from the constructor; intent and type are already assigned by then.
        this.source = new AuthIntentFactory(this, descriptor, 1);
    }

    @Override
    public final fa getFactory() {
        return source;
    }

    @Override
    public final lr8 getType() {
        return type;
    }

}
