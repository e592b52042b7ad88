/*
 * Lists the kinds a class declaration can have, including objects and enum entries.
 */
package valvovia;

public enum ClassKind {
    CLASS,
    INTERFACE,
    ENUM_CLASS,
    ENUM_ENTRY,
    ANNOTATION_CLASS,
    OBJECT;

    public final boolean isObjectOrEntry() {
        // True only for OBJECT and ENUM_ENTRY, the two kinds that are single instances rather than
        // declarations to instantiate.
        return this == OBJECT || this == ENUM_ENTRY;
    }
}
