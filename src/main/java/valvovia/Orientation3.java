package valvovia;

import kotlin.jvm.functions.Function1;

public enum Orientation3 {
    /**
     * value holds the serialized string, and TO_STRING and FROM_STRING convert to and from it.
     */
    VERTICAL("vertical"),
    HORIZONTAL("horizontal");

    public static final OrientationConverter Converter = new OrientationConverter();
    public static final Function1<Orientation3, String> TO_STRING = CssTypeMapper.ORIENTATION_TO_STRING;
    public static final Function1<String, Orientation3> FROM_STRING = CssTypeMapper.ORIENTATION_FROM_STRING;
    public final String value;

    Orientation3(String str) {
        this.value = str;
    }

}
