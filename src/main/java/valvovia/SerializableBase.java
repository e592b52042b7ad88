package valvovia;

import java.io.Serializable;

/**
 * Serializable base that passes 0 to the Lambda constructor.
 */
public abstract class SerializableBase extends kotlin.jvm.internal.Lambda implements Serializable {
    public SerializableBase() {
        super(0);
    }
}
