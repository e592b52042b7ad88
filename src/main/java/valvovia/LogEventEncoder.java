package valvovia;

import java.io.IOException;

/**
 * Writes a ReportEvent into an EncodingContext field by field, and the descriptor names become the
 * written keys.
 */
public final class LogEventEncoder implements ReportEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final MetricDescriptor TIMESTAMP_DESCRIPTOR = MetricDescriptor.of("timestamp");
    public static final MetricDescriptor TYPE_DESCRIPTOR = MetricDescriptor.of("type");
    public static final MetricDescriptor APP_DESCRIPTOR = MetricDescriptor.of("app");
    public static final MetricDescriptor DEVICE_DESCRIPTOR = MetricDescriptor.of("device");
    public static final MetricDescriptor LOG_DESCRIPTOR = MetricDescriptor.of("log");
    public static final MetricDescriptor ROLLOUTS_DESCRIPTOR = MetricDescriptor.of("rollouts");

    @Override
    public final void encode(Object obj, Object target) throws IOException {
        ReportEvent event = (ReportEvent) obj;
        EncodingContext context = (EncodingContext) target;
        // Both arguments are cast without a check, so an event that is not a ReportEventImpl
        // throws ClassCastException.
        context.addLong(TIMESTAMP_DESCRIPTOR, ((ReportEventImpl) event).timestamp);
        ReportEventImpl eventImpl = (ReportEventImpl) event;
        context.add(TYPE_DESCRIPTOR, eventImpl.type);
        context.add(APP_DESCRIPTOR, eventImpl.app);
        context.add(DEVICE_DESCRIPTOR, eventImpl.device);
        context.add(LOG_DESCRIPTOR, eventImpl.log);
        context.add(ROLLOUTS_DESCRIPTOR, eventImpl.rollouts);
    }
}
