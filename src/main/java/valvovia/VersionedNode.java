package valvovia;

public final class VersionedNode extends VersionedBase {
    public Object value;

    public VersionedNode(long branchCID, Object initialValue) {
        super(branchCID);
        this.value = initialValue;
    }

    @Override
    public final void copyFrom(VersionedBase previous) {
        // Throws ClassCastException unless previous is a VersionedNode.
        this.value = ((VersionedNode) previous).value;
    }

    @Override
    public final VersionedBase withCurrentTime(long version) {
        // The version argument is ignored; the copy takes TimeSource's current version and shares
        // the same value reference.
        return new VersionedNode(TimeSource.current().version(), this.value);
    }
}
