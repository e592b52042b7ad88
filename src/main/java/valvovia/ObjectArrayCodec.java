/*
 * Encodes an object array field by writing each element in turn; one shared instance is built with
 * fixed base codec settings.
 */
package valvovia;

public final class ObjectArrayCodec extends BaseCodec {

    public static final ObjectArrayCodec INSTANCE = new ObjectArrayCodec(0, 1, 1);

    @Override
    public final void encode(ReadBuffer reader, WriteBuffer writer, SessionHolder sessionHolder, Options nullableOptions, ItemProvider options) {
        // Field 0 must hold an Object[]; elements are written in array order, and an empty array
        // writes nothing.
        for (Object obj : (Object[]) reader.getField(0)) {
            writer.write(obj);
        }
    }

    public ObjectArrayCodec(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
