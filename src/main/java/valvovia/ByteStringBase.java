/*
 * Base for protobuf ByteString subclasses whose iteration always goes through a SourceIterator
 * over this instance.
 */
package valvovia;

import com.google.protobuf.ByteString;

import java.util.Iterator;

public abstract class ByteStringBase extends ByteString {
    @Override
    public final Iterator iterator() {
        return new SourceIterator(this);
    }
}
