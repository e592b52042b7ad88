/*
 * Abstract subclass that only forwards its list to the SegmentListBase constructor.
 */
package valvovia;

import java.util.List;

public abstract class AbstractSegmentList extends SegmentListBase {
    public AbstractSegmentList(List list) {
        super(list);
    }
}
