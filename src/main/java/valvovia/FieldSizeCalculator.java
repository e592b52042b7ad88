/*
 * Computes a byte count for one key/value pair. Each half of the pair adds what e.h returns for
 * its field number (1 for the key, 2 for the value, doubled for GROUP) to a payload size chosen by
 * that half's FieldKind. An instance only bundles a key kind, a value kind and a default entry
 * into a CanvasWrapper. The static computeSize reads the two kinds back from such a wrapper, so
 * the key and value objects must have the Java types their kinds cast to. Fixed-width kinds count
 * constant bytes, numeric kinds pass the number to e.i or e.j, and length-prefixed kinds add e.i
 * of the length to the length.
 */
package valvovia;

public final class FieldSizeCalculator {
    /**
     * Holds the key kind, value kind and default entry; computeSize takes a wrapper of this kind
     * as its first argument.
     */
    public final CanvasWrapper schemaEntry;

    public FieldSizeCalculator(FieldKind keyType, FieldKind valueType, DefaultEntry defaultEntry) {
        this.schemaEntry = new CanvasWrapper(keyType, valueType, defaultEntry);
    }

    public static int computeSize(CanvasWrapper canvasWrapper, Object key, Object value) {
        FieldKind keyType = (FieldKind) canvasWrapper.keyType;
        int sizingState = ElementSizeSupport.state;
        // Starts at 1 because the Boolean case of the value switch assigns nothing and relies on
        // this initial size.
        int valueSize = 1;
        int keyTagSize = androidx.datastore.preferences.protobuf.e.h(1);
        // Example: if e.h(1) returned 1, a GROUP key would contribute 2 here before its payload is
        // added.
        if (keyType == FieldKind.GROUP) {
            keyTagSize *= 2;
        }
        int keySize;
        // Case numbers come from FieldKindSwitchMap's table indexed by ordinal, not from the
        // ordinal itself, so a kind whose slot holds no value from 1 to 18 falls to default.
        switch (FieldKindSwitchMap.$SwitchMap$valvovia$FieldKind[keyType.ordinal()]) {
            // The fixed-width cases cast only to fail fast, with ClassCastException on a
            // mismatched object or NullPointerException on null. The size is then constant: 8 for
            // Double and 64-bit kinds, 4 for Float and 32-bit kinds, 1 for Boolean.
            case 1:
                ((Double) key).getClass();
                keySize = 8;
                break;
            case 2:
                ((Float) key).getClass();
                keySize = 4;
                break;
            case 3:
                keySize = androidx.datastore.preferences.protobuf.e.j(((Long) key).longValue());
                break;
            case 4:
                keySize = androidx.datastore.preferences.protobuf.e.j(((Long) key).longValue());
                break;
            // Unlike case 13, which hands the int to e.i, this case widens the int to long for
            // e.j; case 18 does the same.
            case 5:
                keySize = androidx.datastore.preferences.protobuf.e.j(((Integer) key).intValue());
                break;
            case 6:
                ((Long) key).getClass();
                keySize = 8;
                break;
            case 7:
                ((Integer) key).getClass();
                keySize = 4;
                break;
            case 8:
                ((Boolean) key).getClass();
                keySize = 1;
                break;
            case 9:
                keySize = ((androidx.datastore.preferences.protobuf.f) ((androidx.datastore.preferences.protobuf.a) key)).a(null);
                break;
            // The size from a(null) is followed by e.i of that same size, unlike case 9, which
            // uses the raw size alone.
            case 10:
                int messageSize = ((androidx.datastore.preferences.protobuf.f) ((androidx.datastore.preferences.protobuf.a) key)).a(null);
                keySize = androidx.datastore.preferences.protobuf.e.i(messageSize) + messageSize;
                break;
            // Accepts either a ByteSequence, measured as size() plus e.i of that size, or a
            // String, measured by e.g alone.
            case 11:
                if (key instanceof ByteSequence) {
                    int size = ((ByteSequence) key).size();
                    keySize = androidx.datastore.preferences.protobuf.e.i(size) + size;
                    break;
                } else {
                    keySize = androidx.datastore.preferences.protobuf.e.g((String) key);
                    break;
                }
            case 12:
                if (key instanceof ByteSequence) {
                    int size2 = ((ByteSequence) key).size();
                    keySize = androidx.datastore.preferences.protobuf.e.i(size2) + size2;
                    break;
                } else {
                    // Any key here that is not a ByteSequence must be a byte[]; its length is
                    // prefixed the same way as the other length-delimited payloads.
                    int length = ((byte[]) key).length;
                    keySize = androidx.datastore.preferences.protobuf.e.i(length) + length;
                    break;
                }
            case 13:
                keySize = androidx.datastore.preferences.protobuf.e.i(((Integer) key).intValue());
                break;
            case 14:
                ((Integer) key).getClass();
                keySize = 4;
                break;
            case 15:
                ((Long) key).getClass();
                keySize = 8;
                break;
            case 16:
                int intValue = ((Integer) key).intValue();
                // Zig-zag mapping folds the sign into bit 0 so that small negatives stay small: -1
                // gives (-1)^(-2) = 1, 1 gives 0^2 = 2 and -2 gives 3, before e.i measures the
                // result.
                keySize = androidx.datastore.preferences.protobuf.e.i((intValue >> 31) ^ (intValue << 1));
                break;
            case 17:
                long longValue = ((Long) key).longValue();
                // The 64-bit form of the same mapping, shifting by 63; the value switch below
                // swaps the XOR operands, which gives the same result.
                keySize = androidx.datastore.preferences.protobuf.e.j((longValue << 1) ^ (longValue >> 63));
                break;
            case 18:
                keySize = androidx.datastore.preferences.protobuf.e.j(((Integer) key).intValue());
                break;
            default:
                // Reached only when the table yields no case from 1 to 18; the whole pair is then
                // reported and sized as 0.
                ErrorReporter.report("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        int keyTotal = keySize + keyTagSize;
        FieldKind valueType = (FieldKind) canvasWrapper.valueType;
        int valueTagSize = androidx.datastore.preferences.protobuf.e.h(2);
        if (valueType == FieldKind.GROUP) {
            valueTagSize *= 2;
        }
        switch (FieldKindSwitchMap.$SwitchMap$valvovia$FieldKind[valueType.ordinal()]) {
            case 1:
                ((Double) value).getClass();
                valueSize = 8;
                break;
            case 2:
                ((Float) value).getClass();
                valueSize = 4;
                break;
            case 3:
                valueSize = androidx.datastore.preferences.protobuf.e.j(((Long) value).longValue());
                break;
            case 4:
                valueSize = androidx.datastore.preferences.protobuf.e.j(((Long) value).longValue());
                break;
            case 5:
                valueSize = androidx.datastore.preferences.protobuf.e.j(((Integer) value).intValue());
                break;
            case 6:
                ((Long) value).getClass();
                valueSize = 8;
                break;
            case 7:
                ((Integer) value).getClass();
                valueSize = 4;
                break;
            // No assignment here: valueSize keeps its initial 1, which matches the explicit 1 the
            // key switch uses for Boolean.
            case 8:
                ((Boolean) value).getClass();
                break;
            case 9:
                valueSize = ((androidx.datastore.preferences.protobuf.f) ((androidx.datastore.preferences.protobuf.a) value)).a(null);
                break;
            case 10:
                int messageSize2 = ((androidx.datastore.preferences.protobuf.f) ((androidx.datastore.preferences.protobuf.a) value)).a(null);
                valueSize = androidx.datastore.preferences.protobuf.e.i(messageSize2) + messageSize2;
                break;
            case 11:
                if (value instanceof ByteSequence) {
                    int size3 = ((ByteSequence) value).size();
                    valueSize = androidx.datastore.preferences.protobuf.e.i(size3) + size3;
                    break;
                } else {
                    valueSize = androidx.datastore.preferences.protobuf.e.g((String) value);
                    break;
                }
            case 12:
                if (value instanceof ByteSequence) {
                    int size4 = ((ByteSequence) value).size();
                    valueSize = androidx.datastore.preferences.protobuf.e.i(size4) + size4;
                    break;
                } else {
                    int length2 = ((byte[]) value).length;
                    valueSize = androidx.datastore.preferences.protobuf.e.i(length2) + length2;
                    break;
                }
            case 13:
                valueSize = androidx.datastore.preferences.protobuf.e.i(((Integer) value).intValue());
                break;
            case 14:
                ((Integer) value).getClass();
                valueSize = 4;
                break;
            case 15:
                ((Long) value).getClass();
                valueSize = 8;
                break;
            case 16:
                int intValue2 = ((Integer) value).intValue();
                valueSize = androidx.datastore.preferences.protobuf.e.i((intValue2 >> 31) ^ (intValue2 << 1));
                break;
            case 17:
                long longValue2 = ((Long) value).longValue();
                valueSize = androidx.datastore.preferences.protobuf.e.j((longValue2 >> 63) ^ (longValue2 << 1));
                break;
            case 18:
                valueSize = androidx.datastore.preferences.protobuf.e.j(((Integer) value).intValue());
                break;
            default:
                ErrorReporter.report("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        // Sum of key tag, key payload, value tag and value payload. Example, if e.h gave 1 for
        // both tags, with a Double key (8) and a Boolean value (1): 1 + 8 + 1 + 1 = 11.
        return valueSize + valueTagSize + keyTotal;
    }
}
