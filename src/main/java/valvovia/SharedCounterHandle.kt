package valvovia

/**
 * What SharedCounterRef is handed out as: a reference to DataStore's cross-process native
 * counter. Its one implementer keeps the counter and its starting value; no caller calls a member
 * through this type. (The minifier also named an unrelated mutable int box `Counter`, which keeps
 * that name.)
 */
interface SharedCounterHandle
