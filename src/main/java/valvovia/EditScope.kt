package valvovia

/** The scope an edit script runs in (EditOperationsApplier). */
interface EditScope
