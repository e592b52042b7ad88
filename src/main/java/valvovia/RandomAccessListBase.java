/*
 * Abstract protobuf list marked RandomAccess, always built by passing false to ProtobufListBase.
 */
package valvovia;

import java.util.RandomAccess;

public abstract class RandomAccessListBase extends ProtobufListBase implements RandomAccess, ProtobufListContract {
    protected RandomAccessListBase() {
        super(false);
    }
}
