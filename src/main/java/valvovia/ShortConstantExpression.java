package valvovia;

public final class ShortConstantExpression extends ConstantExpression {
    public ShortConstantExpression(short s) {
        super(Short.valueOf(s));
    }

    @Override
    public final HttpRequest getType(ItemSource itemSource) {
        itemSource.getClass();
        TypeFactory typeFactory = itemSource.getTypeFactory();
        typeFactory.getClass();
        return typeFactory.getPrimitiveType(PrimitiveKind.SHORT);
    }

    @Override
    public final String toString() {
        // Prints the value as an int with a conversion suffix, so 7 becomes "7.toShort()".
        return ((Number) this.value).intValue() + ".toShort()";
    }
}
