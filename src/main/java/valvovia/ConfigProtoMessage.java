package valvovia;

public final class ConfigProtoMessage extends GeneratedMessageLite {
   private static final ConfigProtoMessage DEFAULT_INSTANCE = new ConfigProtoMessage();
   private int bitField0;
   private boolean enabled;
   private String title = "";
   private FloatListView itemsList;
   private FloatListView secondaryList;

   static {
      GeneratedMessageLite.g(ConfigProtoMessage.class, DEFAULT_INSTANCE);
   }

   public ConfigProtoMessage() {
      FloatListView empty = FloatLists.EMPTY;
      this.itemsList = empty;
      this.secondaryList = empty;
   }

   @Override
   public final Object i(int method, GeneratedMessageLite message) {
      method--;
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
                  return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
               }
            } else {
               return new ConfigProtoMessage();
            }
         } else {
            Object[] objects = new Object[]{"", "", "", ConfigEntryMessage.class, "", ConfigItemMessage.class, ""};
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         return (byte)1;
      }
   }
}
