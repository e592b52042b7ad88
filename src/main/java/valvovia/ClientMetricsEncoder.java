/*
 * Encodes a ClientMetrics value into an ObjectEncoderContext by pairing four of its values with
 * named field descriptors that carry protobuf tags. The static block builds each descriptor once
 * when the class loads. INSTANCE is the shared encoder, and encode reuses the same four
 * descriptors on every call.
 */
package valvovia;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;

public final class ClientMetricsEncoder implements ObjectEncoder {
    /**
     * Static initializers run in textual order, so this instance exists before the descriptors
     * below are built. The constructor reads none of them, so that order does no harm.
     */
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldDescriptor APP_NAMESPACE;
    public static final FieldDescriptor GLOBAL_METRICS;
    public static final FieldDescriptor LOG_SOURCE_METRICS;
    public static final FieldDescriptor WINDOW;

    static {
        // Each descriptor gets its own builder with a distinct tag, 1 through 4. These values
        // must stay unique when fields are added.
        AtProtobuf createDefault = AtProtobuf.builder();
        createDefault.tag(1);
        Protobuf mapOf = createDefault.build();
        // The name string labels the field, and the tag travels as a property attached through
        // withProperty.
        WINDOW = FieldDescriptor.builder("window").withProperty(mapOf).build();
        AtProtobuf createDefault2 = AtProtobuf.builder();
        createDefault2.tag(2);
        Protobuf mapOf2 = createDefault2.build();
        LOG_SOURCE_METRICS = FieldDescriptor.builder("logSourceMetrics").withProperty(mapOf2).build();
        AtProtobuf createDefault3 = AtProtobuf.builder();
        createDefault3.tag(3);
        Protobuf mapOf3 = createDefault3.build();
        GLOBAL_METRICS = FieldDescriptor.builder("globalMetrics").withProperty(mapOf3).build();
        AtProtobuf createDefault4 = AtProtobuf.builder();
        createDefault4.tag(4);
        Protobuf mapOf4 = createDefault4.build();
        APP_NAMESPACE = FieldDescriptor.builder("appNamespace").withProperty(mapOf4).build();
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the caller passes other types, because the
        // interface method takes plain Objects.
        ClientMetrics clientMetrics = (ClientMetrics) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Fields are written in the order window, logSourceMetrics, globalMetrics, appNamespace,
        // which matches the tags 1 to 4.
        objectEncoderContext.add(WINDOW, clientMetrics.getWindowInternal());
        // The log source metrics go in as one whole list under a single descriptor, tag 2, not as
        // one entry per element.
        objectEncoderContext.add(LOG_SOURCE_METRICS, clientMetrics.getLogSourceMetricsList());
        objectEncoderContext.add(GLOBAL_METRICS, clientMetrics.getGlobalMetricsInternal());
        objectEncoderContext.add(APP_NAMESPACE, clientMetrics.getAppNamespace());
    }
}
