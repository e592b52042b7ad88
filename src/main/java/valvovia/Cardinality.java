/*
 * Protobuf enum whose numbers 0 to 3 name field cardinalities; UNRECOGNIZED carries -1.
 */
package valvovia;

import com.google.protobuf.Internal;

public enum Cardinality implements Internal.EnumLite {
    CARDINALITY_UNKNOWN(0),
    CARDINALITY_OPTIONAL(1),
    CARDINALITY_REQUIRED(2),
    CARDINALITY_REPEATED(3),
    UNRECOGNIZED(-1);

    public final int value;

    Cardinality(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no number: it goes to ThrowHelper with a message, and 0 is returned
        // only if that call returns.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        byte[] bArr = Internal.EMPTY_BYTE_ARRAY;
        ThrowHelper.throwIllegalArgumentMessage("Can't get the number of an unknown enum value.");
        return 0;
    }
}
