package valvovia;

import kotlin.jvm.functions.Function1;

/**
 * Each constant keeps its lowercase string form in value.
 */
public enum Quality {
    NONE("none"),
    AUTO("auto");

    public static final QualityConverter Converter = new QualityConverter();
    public static final Function1<Quality, String> TO_STRING = EnumMappers.QUALITY_TO_STRING;
    public static final Function1<String, Quality> FROM_STRING = EnumMappers.QUALITY_FROM_STRING;
    public final String value;

    Quality(String str) {
        this.value = str;
    }
}
