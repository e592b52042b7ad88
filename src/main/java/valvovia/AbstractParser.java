/*
 * Parses one length-delimited message from a byte stream. It reads a base-128 varint length
 * prefix, wraps the stream in a LimitedInputStream with that size, and passes a CodedInputStream
 * over it to the subclass's parsePartialFrom. After parsing it requires the last tag to be 0 and
 * the message to be initialized, and it attaches the partial message to any
 * InvalidProtocolBufferException. Every exception leaves through rethrowUnchecked, so callers need
 * no throws clause.
 */
package valvovia;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public abstract class AbstractParser {
    static {
        ExtensionRegistryLite defaultState = ExtensionRegistryLite.getEmptyRegistry();
    }

    public final MessageLite parseFrom(ByteArrayInputStream stream, ExtensionRegistryLite registry) {
        try {
            MessageLite message;
            parse: {
                int size;
                try {
                    // Reads the varint-encoded length prefix; an empty stream yields no message.
                    size = stream.read();
                    if (size == -1) {
                        message = null;
                        break parse;
                    }
                    // A set high bit means more length bytes follow. The low seven bits of each
                    // byte are OR'd in at shift 0, 7, 14, 21, 28; for example, bytes 0xAC 0x02
                    // give 0x2C | (2 << 7) = 300.
                    if ((size & 0x80) != 0) {
                        size &= 0x7f;
                        int shift = 7;
                        varint: while (true) {
                            // After five bytes the int is full. This loop reads up to five more
                            // bytes whose bits are dropped, so ten bytes in all. If the tenth byte
                            // still has its high bit set, the varint is rejected as malformed.
                            if (shift >= 32) {
                                // Discards the upper bytes of an over-long varint.
                                for (; shift < 64; shift += 7) {
                                    int next = stream.read();
                                    if (next == -1) {
                                        throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
                                    }
                                    if ((next & 0x80) == 0) {
                                        break varint;
                                    }
                                }
                                throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
                            }
                            int next = stream.read();
                            if (next == -1) {
                                throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
                            }
                            size |= (next & 0x7f) << shift;
                            if ((next & 0x80) == 0) {
                                break;
                            }
                            shift += 7;
                        }
                    }
                } catch (IOException e) {
                    // An IOException from the stream becomes an InvalidProtocolBufferException
                    // with the same message.
                    throw new InvalidProtocolBufferException(e.getMessage());
                }
                // The decoded size goes to the LimitedInputStream that wraps the stream before
                // CodedInputStream reads from it.
                LimitedInputStream limitedStream = new LimitedInputStream(stream, size);
                CodedInputStream codedInput = CodedInputStream.newInstance(limitedStream);
                message = (MessageLite) parsePartialFrom(codedInput, registry);
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // Parsing must have ended on tag 0, or the exception is rethrown with the
                    // partly parsed message attached.
                    codedInput.checkLastTagWas(0);
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(message);
                    throw e;
                }
            }
            // A null message from an empty stream skips this check and is returned as null.
            // Otherwise an uninitialized message becomes an InvalidProtocolBufferException
            // carrying that message.
            if (message != null && !message.isInitialized()) {
                InvalidProtocolBufferException e = new UninitializedMessageException(message).asInvalidProtocolBufferException();
                e.setUnfinishedMessage(message);
                throw e;
            }
            return message;
        } catch (Throwable undeclared) {
            // Any Throwable, checked or unchecked, is rethrown unchanged.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Subclasses decode the message body from codedInput; parseFrom casts the result to
     * MessageLite.
     */
    public abstract Object parsePartialFrom(CodedInputStream codedInput, ExtensionRegistryLite registry);

    /**
     * The cast to T is erased at run time, so thrown leaves as itself while the compiler sees no
     * checked exception. The RuntimeException return type only lets callers write "throw" in front
     * of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
