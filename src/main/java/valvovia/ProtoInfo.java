package valvovia;

/**
 * Schema info of a lite proto message: its default instance, the encoded field layout and the
 * objects that the layout refers to.
 */
public final class ProtoInfo {
    public final ProtoBaseMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public ProtoInfo(ProtoBaseMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
