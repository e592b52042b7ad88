package valvovia

// The five kinds of result node that a ResultVisitor visits, one visit method each.

/** A block of results (ResultVisitor.visitBlock). */
interface VisitableBlock

/** One result element (ResultVisitor.visitElement). */
interface VisitableElement

/** A sequence of results (ResultVisitor.visitSequence). */
interface VisitableSequence

/** A keyed entry of a result (ResultVisitor.visitEntry). */
interface VisitableEntry

/** A leaf value of a result (ResultVisitor.visitLeaf). */
interface VisitableLeaf
