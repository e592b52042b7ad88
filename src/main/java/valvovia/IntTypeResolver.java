package valvovia;

public final class IntTypeResolver extends TypeResolver {
    public IntTypeResolver(int i) {
        super(i);
    }

    @Override
    public final HttpRequest resolveType(ItemSource context) {
        context.getClass();
        TypeFactory typeFactory = context.typeFactory();
        typeFactory.getClass();
        return typeFactory.forKind(PrimitiveKind.INT);
    }
}
