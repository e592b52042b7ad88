package valvovia;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class DataRewinderFactory implements RewinderFactory {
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
            throw new UnsupportedOperationException("Not implemented");
         default:
            return ParcelFileDescriptor.class;
      }
   }

   @Override
   public final Rewinder createRewinder(Object data) {
      switch(this.type) {
         case 0:
            return new MemoryCacheHolder(6, (ByteBuffer)data);
         case 1:
            return new DefaultRewinder(data);
         default:
            return new com.bumptech.glide.load.data.a((ParcelFileDescriptor)data);
      }
   }
}
