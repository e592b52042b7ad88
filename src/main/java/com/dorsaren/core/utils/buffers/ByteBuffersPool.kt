/*
 * Declares a private ByteBuffer deque, sized for one, and an empty companion.
 */
package com.dorsaren.core.utils.buffers

import java.nio.ByteBuffer
import kotlin.collections.ArrayDeque

class ByteBuffersPool {

    private val cachedBuffers = ArrayDeque<ByteBuffer>(1)

    companion object
}
