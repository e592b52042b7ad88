/*
 * Protobuf-lite message with one shared default instance that is registered when the class loads.
 * The runtime calls dispatch for its needs: the initialized flag, message info, new instances, a
 * factory over the default instance, and that default instance itself.
 */
package valvovia;

public final class ProtoMessage7 extends ProtoBaseMessage {
    private static final ProtoMessage7 zzg = new ProtoMessage7();
    private int zzb;
    private int zzd;
    private int zze;
    private ConfigMessage zzf;

    static {
        ProtoBaseMessage.registerDefaultInstance(ProtoMessage7.class, zzg);
    }

    @Override
    public final Object dispatch(int methodToInvoke, ProtoBaseMessage arg1) {
        // After subtracting one, 0 returns initialized (1), 2 message info, 3 a new message, 4 the
        // factory, 5 the default; anything else throws.
        int switchResult = methodToInvoke - 1;
        if (switchResult != 0) {
            if (switchResult == 2) {
                return new ProtoInfo(zzg, "", new Object[]{"", "", FieldVerifier.DEFAULT, "", ""});
            }
            if (switchResult == 3) {
                return new ProtoMessage7();
            }
            if (switchResult == 4) {
                return new ProtoDefaultFactory(zzg);
            }
            if (switchResult != 5) {
                throw null;
            }
            return zzg;
        }
        return (byte) 1;
    }
}
