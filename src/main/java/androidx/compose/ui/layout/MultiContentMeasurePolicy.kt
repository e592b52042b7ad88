/*
 * Builds a MeasurePolicy as an anonymous object with five overrides that share one shape: each
 * passes its scope to a and then throws NullPointerException, so none of them returns a value
 * unless a exits first.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.node.a

// Every member resolves the layout node of the scope, then fails; the real bodies are not present.
internal fun createMeasurePolicy(): MeasurePolicy = object : MeasurePolicy {
    // Only c takes constraints, as a Long, while d, f, g and i take an Int size; none of the five
    // reads its measurables or its size or constraints argument.
    override fun c(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
        a(scope)
        throw NullPointerException()
    }

    override fun d(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, size: Int): Int {
        a(scope)
        throw NullPointerException()
    }

    override fun f(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, size: Int): Int {
        a(scope)
        throw NullPointerException()
    }

    override fun g(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, size: Int): Int {
        a(scope)
        throw NullPointerException()
    }

    override fun i(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, size: Int): Int {
        a(scope)
        throw NullPointerException()
    }
}
