package valvovia;

import kotlin.jvm.functions.Function1;

public enum ChangeType {
    NONE("none"),
    DATA_CHANGE("data_change"),
    STATE_CHANGE("state_change"),
    ANY_CHANGE("any_change");

    public static final ChangeTypeConverter Converter = new ChangeTypeConverter();
    public static final Function1<ChangeType, String> TO_STRING = SharedLambdas.CHANGE_TYPE_TO_STRING;
    public static final Function1<String, ChangeType> FROM_STRING = SharedLambdas.CHANGE_TYPE_FROM_STRING;
    public final String value;

    ChangeType(String str) {
        this.value = str;
    }
}
