/*
 * Matches nodes by kind: 0 ("empty") accepts any node that is not a ParentNode with children, 1
 * ("root") accepts nodes whose parent is null, and any other kind matches nothing and prints as
 * "target".
 */
package valvovia;

public final class TargetMatcher implements NodeMatcher {
    public final int kind;

    public TargetMatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean matches(ExecContext2 node) {
        boolean matched;
        if (this.kind != 0) {
            if (this.kind != 1) {
                matched = false;
            } else if (node.parent == null) {
                matched = true;
            } else {
                matched = false;
            }
        } else if (node instanceof ParentNode && ((ParentNode) node).getChildren().size() != 0) {
            matched = false;
        } else {
            matched = true;
        }

        return matched;
    }

    @Override
    public final String toString() {
        if (this.kind != 0) {
            if (this.kind != 1) {
                return "target";
            } else {
                return "root";
            }
        } else {
            return "empty";
        }
    }
}
