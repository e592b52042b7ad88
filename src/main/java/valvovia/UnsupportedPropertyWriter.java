package valvovia;

public final class UnsupportedPropertyWriter implements ValueEncoder {
    public static final UnsupportedPropertyWriter INSTANCE = new UnsupportedPropertyWriter();

    static {
        MetricDescriptor.of("clsId");
    }

    @Override
    public final void encode(Object obj, Object context) {
        StringFormatter.requireValue(obj);
        throw null;
    }
}
