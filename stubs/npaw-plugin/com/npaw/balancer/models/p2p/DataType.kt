// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): DataType.
package com.npaw.balancer.models.p2p

/** Kind of a P2P data-channel frame; the first byte of every frame prefix. */
enum class DataType(private val code: Byte) {
    DATA(0),
    MESSAGE(1),
    BANDWIDTH_TEST(2);

    fun byteValue(): Byte = code
}
