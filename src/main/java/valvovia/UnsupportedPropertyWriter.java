/*
 * Singleton Firebase ObjectEncoder whose encode never completes normally. A null input fails
 * requireNonNull, and any other input throws a NullPointerException from throw null.
 */
package valvovia;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import java.util.Objects;

public final class UnsupportedPropertyWriter implements ObjectEncoder {
    public static final UnsupportedPropertyWriter INSTANCE = new UnsupportedPropertyWriter();

    static {
        FieldDescriptor.of("clsId");
    }

    @Override
    public final void encode(Object obj, Object context) {
        Objects.requireNonNull(obj);
        throw null;
    }
}
