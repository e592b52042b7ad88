package valvovia;

public final class UndefinedDimension extends ComposeHelpers4 {
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
