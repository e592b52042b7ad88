package valvovia

internal class FloatTransformer(
    val transform: (Float) -> Float,
    val suspendTransform: suspend (Float) -> Float,
) : ScrollConnection {
    /**
     * Only axis 1 with a positive y is transformed. The result packs x = 0f in the high 32 bits
     * and the new y in the low bits. Otherwise it returns 0L.
     */
    override fun L(axis: Int, offset: Long, velocity: Long): Long {
        if (axis == 1) {
            // The vertical component is stored in the low 32 bits.
            val y = Float.fromBits((velocity and 0xffffffffL).toInt())
            if (y > 0f) {
                val value = transform(y)
                return (0f.toRawBits().toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
            }
        }
        return 0L
    }

    /**
     * Mirrors L, but transforms only a negative y.
     */
    override fun v(axis: Int, velocity: Long): Long {
        if (axis == 1) {
            val y = Float.fromBits((velocity and 0xffffffffL).toInt())
            if (y < 0f) {
                val value = transform(y)
                return (0f.toRawBits().toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
            }
        }
        return 0L
    }

    override suspend fun v0(velocity: Long): rxf {
        val value = suspendTransform(rxf.e(velocity))
        return rxf.a(vff.a(0f, value))
    }
}
