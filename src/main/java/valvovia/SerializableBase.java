package valvovia;

import java.io.Serializable;

/**
 * Serializable base that passes 0 to the ArityBase constructor.
 */
public abstract class SerializableBase extends ArityBase implements Serializable {
    public SerializableBase() {
        super(0);
    }
}
