/*
 * Supplies message metadata for a message class, with behavior chosen by kind. Kind 0 accepts only
 * subclasses of GeneratedMessageBase and obtains the info from that class's default instance. Any
 * other kind reports no class as supported and throws if asked for info.
 */
package valvovia;

public final class MessageInfoFactory2 implements MessageInfoFactory {
    /**
     * Shared kind-0 instance.
     */
    public static final MessageInfoFactory2 INSTANCE = new MessageInfoFactory2(0);
    public final int kind;

    public MessageInfoFactory2(int i) {
        this.kind = i;
    }

    @Override
    public final MessageInfo messageInfoFor(Class cls) {
        switch (this.kind) {
            case 0:
                {
                    // Classes outside GeneratedMessageBase are rejected through the
                    // illegal-argument helper.
                    boolean assignableFrom = GeneratedMessageBase.class.isAssignableFrom(cls);
                    MessageInfo messageInfo = null;
                    if (assignableFrom) {
                        try {
                            // Calls dynamicMethod with 3 on the class's default instance and casts
                            // the result to MessageInfo; any exception is rethrown wrapped, with
                            // the class name in the message.
                            messageInfo = (MessageInfo) GeneratedMessageBase.getDefaultInstance(cls.asSubclass(GeneratedMessageBase.class)).dynamicMethod(3);
                        } catch (Exception e) {
                            ThrowHelper.throwRuntimeWithCause("Unable to get message info for ".concat(cls.getName()), e);
                        }
                    } else {
                        ThrowHelper.throwIllegalArgumentMessage("Unsupported message type: ".concat(cls.getName()));
                    }
                    return messageInfo;
                }
            default:
                // Other kinds report isSupported as false, so callers that check first never reach
                // this.
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (this.kind) {
            case 0:
                return GeneratedMessageBase.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }
}
