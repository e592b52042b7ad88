package valvovia;

import java.util.List;

/** A node that has children. */
public interface ParentNode {
    List getChildren();
}
