/*
 * Supplies a value chosen by kind: kind 0 builds a new CanvasWrapper on every get, and any other
 * kind returns the stored value unchanged.
 */
package valvovia;

import android.content.Context;

public final class ServiceProvider implements ValueProvider {
    public final int kind;
    public final Object value;

    public ServiceProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override // valvovia.ValueProvider
    public final Object get() {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                // For kind 0 the stored value must be another ServiceProvider whose value is the
                // Context; otherwise the casts throw ClassCastException.
                Context context = (Context) ((ServiceProvider) obj).value;
                LogKey logKey = new LogKey(24);
                ConfigKey configKey = new ConfigKey(23);
                return new CanvasWrapper(context, logKey, configKey);
            default:
                return obj;
        }
    }
}
