package valvovia;

/**
 * The kinds of value an EnumValueBase can wrap; UnknownValue wraps Unknown.
 */
public enum ValueKind {
    Unknown
}
