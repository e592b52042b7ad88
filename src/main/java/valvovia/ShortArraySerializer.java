/*
 * kotlinx.serialization serializer for short[] built on PrimitiveArraySerializer, with the
 * built-in Short serializer for the elements. The base class drives the work: encoding asks
 * collectionSize and then calls writeContent, and decoding starts from empty or toBuilder and
 * calls readElement once per element.
 */
package valvovia;

import kotlin.jvm.internal.ShortCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;
import kotlinx.serialization.internal.ShortArrayBuilder;

public final class ShortArraySerializer extends PrimitiveArraySerializer {
    /**
     * Shared instance; the class keeps no per-call state, so one object serves every encode and
     * decode.
     */
    public static final ShortArraySerializer DEFAULT = new ShortArraySerializer(BuiltinSerializersKt.serializer(ShortCompanionObject.INSTANCE));

    public ShortArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final int collectionSize(Object obj) {
        short[] array = (short[]) obj;
        array.getClass();
        return array.length;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int i, PrimitiveArrayBuilder obj, boolean checkIndex) {
        ShortArrayBuilder builder = (ShortArrayBuilder) obj;
        builder.getClass();
        // Each decoded short is appended to the end of the builder rather than stored at index i,
        // so elements have to be read in index order.
        builder.append$kotlinx_serialization_core(compositeDecoder.decodeShortElement(getDescriptor(), i));
    }

    @Override
    public final Object toBuilder(Object obj) {
        short[] array = (short[]) obj;
        array.getClass();
        return new ShortArrayBuilder(array);
    }

    @Override
    public final Object empty() {
        return new short[0];
    }

    @Override
    public final void writeContent(CompositeEncoder compositeEncoder, Object obj, int i) {
        short[] array = (short[]) obj;
        compositeEncoder.getClass();
        array.getClass();
        // Writes indices 0 to i - 1, where i comes from the caller; if i exceeds array.length,
        // indexing throws ArrayIndexOutOfBoundsException. Example: i = 3 writes array[0], array[1]
        // and array[2].
        for (int index = 0; index < i; index++) {
            compositeEncoder.encodeShortElement(getDescriptor(), index, array[index]);
        }
    }
}
