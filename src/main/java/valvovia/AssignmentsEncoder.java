/*
 * Firebase ObjectEncoder that writes an assignments source as an object with one field,
 * "assignments", holding the source's list.
 */
package valvovia;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements ObjectEncoder {
    /**
     * encode keeps no state, so this single shared instance can serve every call.
     */
    public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();
    public static final FieldDescriptor ASSIGNMENTS_KEY = FieldDescriptor.of("assignments");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Anything other than an AssignmentsSourceImpl, or a context that is not an ObjectEncoderContext, throws
        // ClassCastException.
        AssignmentsSource source = (AssignmentsSource) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Only AssignmentsSourceImpl is read, so any other AssignmentsSource implementation fails
        // this cast.
        List inner = ((AssignmentsSourceImpl) source).assignments;
        context.add(ASSIGNMENTS_KEY, inner);
    }
}
