/*
 * Defines a message type with one shared default instance, which is created and registered with
 * ProtoBaseMessage when the class loads.
 */
package valvovia;

public final class ProtoValueMessage extends ProtoBaseMessage {
    private static final ProtoValueMessage zzg;
    private int zzb;
    private long zzf;
    private Object zze;
    private int zzd = 0;

    static {
        ProtoValueMessage defaultInstance = new ProtoValueMessage();
        zzg = defaultInstance;
        ProtoBaseMessage.registerDefaultInstance(ProtoValueMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int method, ProtoBaseMessage other) {
        // The code is shifted down by one. Code 1 returns the byte 1, 3 returns a ProtoInfo, 4 a
        // fresh instance, 5 a DefaultInstanceRequest and 6 the shared default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoInfo(zzg, "",
                new Object[] {"", "",
                        "", ""});
            case 3:
                return new ProtoValueMessage();
            case 4:
                return new DefaultInstanceRequest(zzg);
            case 5:
                return zzg;
            default:
                throw null;
        }
    }
}
