package valvovia;

import kotlin.jvm.functions.Function1;

public enum PageLayoutMode {
    VERTICAL("vertical"),
    HORIZONTAL("horizontal"),
    OVERLAP("overlap");

    public static final OrientationConverter Converter = new OrientationConverter();

    public static final Function1<PageLayoutMode, String> TO_STRING = EnumConverterFunction.TO_STRING;

    public static final Function1<String, PageLayoutMode> FROM_STRING = EnumConverterFunction.FROM_STRING;

    /**
     * Each constant carries a lowercase label, separate from its enum name.
     */
    public final String label;

    PageLayoutMode(String str) {
        this.label = str;
    }
}
