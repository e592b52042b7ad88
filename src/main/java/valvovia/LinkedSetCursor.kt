package valvovia

/**
 * Where a walk over a LinkedSetView stands: linkedSetElements stores the index of each element
 * here before yielding it. -1 before the first element.
 */
class LinkedSetCursor {
    var current: Int = -1
}
