package valvovia;

/**
 * Every operation except childSerializers throws IllegalStateException, and the child serializer
 * is exposed as a one-element array.
 */
public final class UnsupportedSerializer implements CompiledSerializer {

	public final ElementSerializer childSerializer;


	public UnsupportedSerializer(ElementSerializer childSerializer) {
		this.childSerializer = childSerializer;
	}


	@Override
	public final SerialTypeDescriptor getDescriptor() {
		throw new IllegalStateException("unsupported");
	}

	@Override
	public final ElementSerializer[] childSerializers() {
		return new ElementSerializer[]{childSerializer};
	}

	@Override
	public final Object deserialize(Decoder2 decoder)
	{
		throw new IllegalStateException("unsupported");
	}

	@Override
	public final void serialize(SerialEncoder encoder, Object value)
	{
		throw new IllegalStateException("unsupported");
	}
}
