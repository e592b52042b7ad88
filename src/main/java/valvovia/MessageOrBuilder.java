/*
 * Common view of a protobuf message or builder: its default instance and whether it is
 * initialized.
 */
package valvovia;

import com.google.protobuf.MessageLite;

public interface MessageOrBuilder {
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
