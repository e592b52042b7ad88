package valvovia;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite proto messages. Each message registers its default instance once, from its
 * static initializer, and answers the numbered requests (is-initialized, schema info, new instance,
 * builder, default instance) in its own override. Some messages name that override dynamicMethod
 * and others dispatch; both reach the same message's answer.
 */
public abstract class ProtoBaseMessage {
    private static final Map<Class<?>, ProtoBaseMessage> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> messageClass, ProtoBaseMessage defaultInstance) {
        defaultInstances.put(messageClass, defaultInstance);
    }

    public static void registerDefault(Class<?> messageClass, ProtoBaseMessage defaultInstance) {
        registerDefaultInstance(messageClass, defaultInstance);
    }

    public Object dynamicMethod(int method, ProtoBaseMessage arg) {
        return dispatch(method, arg);
    }

    /** A new builder of this message type: request 5 of dynamicMethod. */
    public Object createBuilder() {
        return dynamicMethod(5, null);
    }

    public Object dispatch(int method, ProtoBaseMessage arg) {
        throw new UnsupportedOperationException(getClass().getName() + " answers no request " + method);
    }
}
