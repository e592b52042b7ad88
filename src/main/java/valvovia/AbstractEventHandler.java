package valvovia;

import java.util.List;

import kotlin.reflect.KClass;
import kotlinx.serialization.SerializationStrategy;

/**
 * Subclasses handle either a list of events or a single value for a class.
 */
public abstract class AbstractEventHandler {
    public abstract void handleEvents(KClass credentialPayload, List list);

    public abstract SerializationStrategy handleValue(KClass credentialPayload, Object obj);
}
