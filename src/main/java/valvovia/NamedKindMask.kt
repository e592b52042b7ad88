package valvovia

/** A kind mask with the name of the DescriptorKindFilter field it came from, for toString. */
class NamedKindMask(@JvmField val mask: Int, @JvmField val name: String)
