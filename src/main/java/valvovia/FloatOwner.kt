package valvovia

import kotlinx.coroutines.sync.Mutex

/**
 * A float value whose writes go through [lock], so that an update never interleaves with other
 * locked access ([FloatUpdateContinuation] writes [valueIntern] under it).
 */
class FloatOwner(initialValue: Float = 0f) {
    /** Guards every write of [valueIntern]. */
    val lock: Mutex = Mutex()

    /** The current value; written under [lock]. */
    var valueIntern: Float = initialValue
}
