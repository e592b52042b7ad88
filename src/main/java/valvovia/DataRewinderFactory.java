/*
 * Glide rewinder factory whose type code picks the data kind: 0 for ByteBuffer, 1 for a
 * DefaultRewinder over any object, and any other value for ParcelFileDescriptor.
 */
package valvovia;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;

import java.nio.ByteBuffer;

public final class DataRewinderFactory implements DataRewinder.Factory {
   public final int type;

   public DataRewinderFactory(int type) {
      this.type = type;
   }

   @Override
   public final Class getDataClass() {
      switch(this.type) {
         case 0:
            return ByteBuffer.class;
         case 1:
            // Type 1 throws when asked for its data class, but build still returns a rewinder for
            // it.
            throw new UnsupportedOperationException("Not implemented");
         default:
            return ParcelFileDescriptor.class;
      }
   }

   @Override
   public final DataRewinder build(Object data) {
      switch(this.type) {
         case 0:
            // The casts throw ClassCastException if the data does not match the type chosen at
            // construction.
            return new ByteBufferRewinder((ByteBuffer)data);
         case 1:
            return new DefaultRewinder(data);
         default:
            return new ParcelFileDescriptorRewinder((ParcelFileDescriptor)data);
      }
   }
}
