/*
 * Implements a message type through a single dispatch method that answers numbered requests: a
 * constant byte, schema info, a new instance, a default-instance factory, or the shared default
 * instance. The static block creates that default instance once and registers it with
 * ProtoBaseMessage.
 */
package valvovia;

public final class ProtoStatusMessage extends ProtoBaseMessage {
   private int bitField0;
   private int status;
   private int value;
   private static final ProtoStatusMessage DEFAULT_INSTANCE;

   @Override
   public final Object dispatch(int method, ProtoBaseMessage arg) {
      // Subtracts one from the request number. So request 1 returns byte 1, request 3 the
      // ProtoInfo, 4 a new instance, 5 a factory and 6 the default. Request 2 and any other number
      // throw a NullPointerException through throw null.
      switch (method - 1) {
         case 0: {
            return (byte)1;
         }
         case 1:
         default: {
            throw null;
         }
         case 2: {
            Object[] objects = new Object[]{"", "", ""};
            return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
         }
         case 3: {
            return new ProtoStatusMessage();
         }
         case 4: {
            return new ProtoDefaultFactory(DEFAULT_INSTANCE);
         }
         case 5: {
            return DEFAULT_INSTANCE;
         }
      }
   }

   static {
      ProtoStatusMessage instance = new ProtoStatusMessage();
      DEFAULT_INSTANCE = instance;
      ProtoBaseMessage.registerDefaultInstance(ProtoStatusMessage.class, instance);
   }
}
