package valvovia;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements EntryEncoder {
    public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();
    public static final MetricDescriptor ASSIGNMENTS_KEY = MetricDescriptor.named("assignments");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Anything other than an AssignmentsSourceImpl, or a context that is not r2a, throws
        // ClassCastException.
        AssignmentsSource source = (AssignmentsSource) obj;
        r2a context = (r2a) obj2;
        List inner = ((AssignmentsSourceImpl) source).assignments;
        // The list is written as-is under the "assignments" key.
        context.put(ASSIGNMENTS_KEY, inner);
    }
}
