/*
 * Visitor over five visitable node kinds; each method takes an extra data argument and returns an
 * arbitrary result.
 */
package valvovia;

public interface ResultVisitor {
    Object visitBlock(VisitableBlock block, Object data);

    Object visitElement(VisitableElement element, Object data);

    Object visitSequence(VisitableSequence sequence, Object data);

    Object visitEntry(VisitableEntry entry, Object data);

    Object visitLeaf(VisitableLeaf leaf, Object data);
}
