package valvovia

/**
 * The models' name for the shared all-zero UUID holder.
 */
typealias UuidConstants = AppIdentifier
