package valvovia;

public final class LongConstant extends LiteralValue {
    public LongConstant(long j) {
        super(Long.valueOf(j));
    }

    @Override
    public final HttpRequest getType(ItemSource itemSource) {
        itemSource.getClass();
        TypeFactory typeFactory = itemSource.getTypeFactory();
        typeFactory.getClass();
        return typeFactory.primitiveType(PrimitiveKind.LONG);
    }

    @Override // java.lang.Object
    public final String toString() {
        return ((Number) this.value).longValue() + ".toLong()";
    }
}
