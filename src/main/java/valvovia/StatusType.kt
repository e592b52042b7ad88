package valvovia

/** The status pill of the live player skin: live, catch-up, or not shown. */
enum class StatusType {
    LIVE,
    CATCHUP,
    HIDDEN,
}
