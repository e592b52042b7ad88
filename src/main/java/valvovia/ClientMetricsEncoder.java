package valvovia;

import java.io.IOException;
import java.util.HashMap;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final MetricDescriptor APP_NAMESPACE;
    public static final MetricDescriptor GLOBAL_METRICS;
    public static final MetricDescriptor LOG_SOURCE_METRICS;
    public static final MetricDescriptor WINDOW;

    static {
        // Each descriptor gets its own builder with a distinct c value, 1 through 4. These values
        // must stay unique when fields are added.
        io.sentry.r2 createDefault = io.sentry.r2.b();
        createDefault.c = 1;
        HashMap mapOf = MapUtils.mapOf(MetricAnnotation.class, createDefault.a());
        WINDOW = new MetricDescriptor("window", MapUtils.withEncoding(mapOf));
        io.sentry.r2 createDefault2 = io.sentry.r2.b();
        createDefault2.c = 2;
        HashMap mapOf2 = MapUtils.mapOf(MetricAnnotation.class, createDefault2.a());
        LOG_SOURCE_METRICS = new MetricDescriptor("logSourceMetrics", MapUtils.withEncoding(mapOf2));
        io.sentry.r2 createDefault3 = io.sentry.r2.b();
        createDefault3.c = 3;
        HashMap mapOf3 = MapUtils.mapOf(MetricAnnotation.class, createDefault3.a());
        GLOBAL_METRICS = new MetricDescriptor("globalMetrics", MapUtils.withEncoding(mapOf3));
        io.sentry.r2 createDefault4 = io.sentry.r2.b();
        createDefault4.c = 4;
        HashMap mapOf4 = MapUtils.mapOf(MetricAnnotation.class, createDefault4.a());
        APP_NAMESPACE = new MetricDescriptor("appNamespace", MapUtils.withEncoding(mapOf4));
    }

    @Override // valvovia.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any other argument types make the casts throw ClassCastException before anything is
        // written.
        ClientMetrics clientMetrics = (ClientMetrics) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Fields are written in the order window, logSourceMetrics, globalMetrics, appNamespace,
        // which matches the c values 1 to 4.
        objectEncoderContext.add(WINDOW, clientMetrics.window);
        objectEncoderContext.add(LOG_SOURCE_METRICS, clientMetrics.logSourceMetrics);
        objectEncoderContext.add(GLOBAL_METRICS, clientMetrics.globalMetrics);
        objectEncoderContext.add(APP_NAMESPACE, clientMetrics.appNamespace);
    }
}
