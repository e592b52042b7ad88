/*
 * Declares a class with no state and no methods.
 */
package com.dorsaren.core.utils.buffers

class ResizeByteBufferWriter {
}
