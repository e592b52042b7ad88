package valvovia;

/**
 * Поддерживаемые типы медиа-контента
 */
public enum AssetType {
    REGISTRATION,
    IMAGE,
    VIDEO,

    // неиземвестный тип медиа-контентта.
    UNKNOWN;

    /**
     * Single companion instance, created once with the enum.
     */
    public static final MediaTypeCompanion Companion = new MediaTypeCompanion();
}
