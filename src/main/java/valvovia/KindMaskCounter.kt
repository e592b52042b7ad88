package valvovia

/**
 * Hands out the kind bits of DescriptorKindFilter one at a time: each nextMask() returns the
 * current DescriptorKindFilter.nextKindBit and shifts it one place left. Written from
 * DescriptorKindFilter, its only caller; the constructor argument is not used.
 */
class KindMaskCounter(@Suppress("UNUSED_PARAMETER") marker: Int) {
    companion object {
        @JvmStatic
        fun nextMask(): Int {
            val mask = DescriptorKindFilter.nextKindBit
            DescriptorKindFilter.nextKindBit = mask shl 1
            return mask
        }
    }
}
