/*
 * Supplies protobuf-lite message schema info. Kind 0, the shared INSTANCE, accepts any
 * GeneratedMessageLite subclass and asks its default instance to build the info. Any other kind
 * supports nothing and refuses lookups.
 */
package valvovia;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class LiteMessageInfoFactory implements MessageInfoFactory {
    public static final LiteMessageInfoFactory INSTANCE = new LiteMessageInfoFactory(0);
    public final int kind;

    public LiteMessageInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final MessageInfo messageInfoFor(Class cls) {
        switch (this.kind) {
            case 0: {
                // Types that are not GeneratedMessageLite subclasses are reported through
                // failArgument instead of being queried.
                boolean supported = GeneratedMessageLite.class.isAssignableFrom(cls);
                MessageInfo messageInfo = null;
                if (supported) {
                    try {
                        // The default instance's dynamicMethod with BUILD_MESSAGE_INFO produces
                        // the schema; failWithCause receives any exception along with the class
                        // name.
                        messageInfo = (MessageInfo) GeneratedMessageLite.getDefaultInstance(cls.asSubclass(GeneratedMessageLite.class))
                                .dynamicMethod(MethodToInvoke.BUILD_MESSAGE_INFO);
                    } catch (Exception exception) {
                        Failures.failWithCause("Unable to get message info for ".concat(cls.getName()), exception);
                    }
                } else {
                    Failures.failArgument("Unsupported message type: ".concat(cls.getName()));
                }
                return messageInfo;
            }
            default: {
                // Non-zero kinds throw here, so callers should check isSupported first, which
                // returns false for those kinds.
                throw new IllegalStateException("This should never be called.");
            }
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (this.kind) {
            case 0: {
                return GeneratedMessageLite.class.isAssignableFrom(cls);
            }
            default: {
                return false;
            }
        }
    }
}
