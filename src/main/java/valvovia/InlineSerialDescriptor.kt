/*
 * Describes an inline value for kotlinx.serialization on top of the library's internal
 * plugin-generated descriptor, with one element slot, reachable from this package through the
 * file-level suppression. It always reports itself inline and defines equality structurally.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class)
@InternalSerializationApi
internal class InlineSerialDescriptor(
  serialName:String, genericSerializer: UnsupportedSerializer,
) : PluginGeneratedSerialDescriptor(serialName,genericSerializer, 1) {
  override val isInline: Boolean
    get() = inlined

  /**
   * Backs [isInline]; always true for this descriptor.
   */
  protected  val inlined = true

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InlineSerialDescriptor) return false
    if (serialName != other.serialName) return false
    // Only inline descriptors can be equal to this one
    if (!other.isInline) return false
    // The upcasts reach the parent's typeParameterDescriptors, and contentEquals compares the
    // arrays element by element, so separate arrays holding the same descriptors match.
    if (!(this as PluginGeneratedSerialDescriptor).typeParameterDescriptors.contentEquals((other as PluginGeneratedSerialDescriptor).typeParameterDescriptors)) return false
    if (elementsCount != other.elementsCount) return false
    // Elements match on serialName and kind only, not on their nested elements.
    for (index in 0 until elementsCount) {
      if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName) return false
      if (getElementDescriptor(index).kind != other.getElementDescriptor(index).kind) return false
    }
    return true
  }


  override fun hashCode(): Int {
    return super.hashCode() * 31
  }



}
