package valvovia

/**
 * The owner a composition entry belongs to. Written from its callers (SlotTables.requireComposition,
 * SequenceHandle), which only hold it and compare it by identity, so it has no members.
 */
interface EntryOwner
