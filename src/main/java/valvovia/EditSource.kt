package valvovia

/** Where an edit script's values come from (EditOperationsApplier passes the same one to every op). */
interface EditSource
