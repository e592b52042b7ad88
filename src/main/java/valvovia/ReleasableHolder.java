package valvovia;

/** Holds a resource that its consumer releases. */
public final class ReleasableHolder {
    /** Anything that can be released. */
    public interface Resource {
        void release();
    }

    public final Resource resource;

    public ReleasableHolder(Resource resource) {
        this.resource = resource;
    }
}
