/*
 * Protobuf-lite message with a flag, a title and two float lists; its schema and instances come
 * through dynamicMethod.
 */
package valvovia;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class ConfigProtoMessage extends GeneratedMessageLite {
   /**
    * Shared default instance, registered in the static block so the protobuf runtime can look this
    * class up.
    */
   private static final ConfigProtoMessage DEFAULT_INSTANCE = new ConfigProtoMessage();
   private int bitField0;
   private boolean enabled;
   private String title = "";
   private Internal.FloatList itemsList;
   private Internal.FloatList secondaryList;

   static {
      GeneratedMessageLite.registerDefaultInstance(ConfigProtoMessage.class, DEFAULT_INSTANCE);
   }

   public ConfigProtoMessage() {
      // Both lists start as the same empty float list from the runtime.
      Internal.FloatList empty = GeneratedMessageLite.emptyFloatList();
      this.itemsList = empty;
      this.secondaryList = empty;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
      // Dispatches on the protobuf-lite method ordinal. 0 returns the memoized initialized byte 1,
      // 2 the schema info, 3 a new instance, 4 a MessageWrapper around the default, and 5 the
      // default. Any other ordinal reaches throw null.
      int method = methodToInvoke.ordinal();
      if (method != 0) {
         if (method != 2) {
            if (method != 3) {
               if (method != 4) {
                  if (method != 5) {
                     throw null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new MessageWrapper(DEFAULT_INSTANCE);
               }
            } else {
               return new ConfigProtoMessage();
            }
         } else {
            Object[] objects = new Object[]{"", "", "", ConfigEntryMessage.class, "", ConfigItemMessage.class, ""};
            return new StructureInfo(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         return (byte)1;
      }
   }
}
