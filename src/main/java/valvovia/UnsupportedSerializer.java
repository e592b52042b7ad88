/*
 * Generated-style serializer that reports one child serializer but cannot describe, encode or
 * decode anything. `getDescriptor`, `serialize` and `deserialize` each throw
 * IllegalStateException.
 */
package valvovia;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class UnsupportedSerializer implements GeneratedSerializer {

	public final KSerializer childSerializer;


	public UnsupportedSerializer(KSerializer childSerializer) {
		this.childSerializer = childSerializer;
	}


	@Override
	public final SerialDescriptor getDescriptor() {
		throw new IllegalStateException("unsupported");
	}

	@Override
	public final KSerializer[] childSerializers() {
		// Returns a new one-element array on each call.
		return new KSerializer[]{childSerializer};
	}

	@Override
	public final Object deserialize(Decoder decoder)
	{
		throw new IllegalStateException("unsupported");
	}

	@Override
	public final void serialize(Encoder encoder, Object value)
	{
		throw new IllegalStateException("unsupported");
	}
}
