package valvovia;

/**
 * Holds the list that AbstractSegmentList passes up.
 */
public abstract class SegmentListBase {
    public final java.util.List list;

    public SegmentListBase(java.util.List list) {
        this.list = list;
    }
}
