/*
 * Encodes a report event into the Firebase encoder context as six named fields, in this order:
 * timestamp, type, app, device, log and rollouts. The descriptors are created once as static
 * constants and reused by the single shared instance.
 */
package valvovia;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldDescriptor TIMESTAMP_DESCRIPTOR = FieldDescriptor.of("timestamp");
    public static final FieldDescriptor TYPE_DESCRIPTOR = FieldDescriptor.of("type");
    public static final FieldDescriptor APP_DESCRIPTOR = FieldDescriptor.of("app");
    public static final FieldDescriptor DEVICE_DESCRIPTOR = FieldDescriptor.of("device");
    public static final FieldDescriptor LOG_DESCRIPTOR = FieldDescriptor.of("log");
    public static final FieldDescriptor ROLLOUTS_DESCRIPTOR = FieldDescriptor.of("rollouts");

    @Override
    public final void encode(Object obj, Object target) throws IOException {
        ReportEvent event = (ReportEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        // The event must be a ReportEventImpl. Any other ReportEvent makes the casts throw
        // ClassCastException.
        context.add(TIMESTAMP_DESCRIPTOR, ((ReportEventImpl) event).timestamp);
        ReportEventImpl eventImpl = (ReportEventImpl) event;
        context.add(TYPE_DESCRIPTOR, eventImpl.type);
        context.add(APP_DESCRIPTOR, eventImpl.app);
        context.add(DEVICE_DESCRIPTOR, eventImpl.device);
        context.add(LOG_DESCRIPTOR, eventImpl.log);
        context.add(ROLLOUTS_DESCRIPTOR, eventImpl.rollouts);
    }
}
