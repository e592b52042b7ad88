package valvovia

/** One step of an edit script (EditOperationsApplier): insert, keep or remove at its position. */
enum class EditOp {
    ADD,
    NO_OP,
    REMOVE,
}
