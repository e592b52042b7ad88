// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): DataSourceId.
package com.npaw.balancer.models.p2p

/** Two-byte id of the source a P2P data frame belongs to, written big-endian into the prefix. */
class DataSourceId(val value: Int) {
    fun toByteArray(): ByteArray? =
        if (value in 0..0xFFFF) byteArrayOf((value shr 8).toByte(), value.toByte()) else null
}
