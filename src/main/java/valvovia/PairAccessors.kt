package valvovia

/** Read-write access to the two parts of a pair whose parts may be filled in one at a time. */
interface PairAccessors<A, B> {
    var first: A
    var second: B
}
