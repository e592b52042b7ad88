/*
 * Applies a fixed array of edit operations to a target, passing each operation's own position in
 * the array as the index. Because the class implements the function type, it can be passed
 * wherever a suspend (EditScope) -> Unit is expected.
 */
package valvovia

class EditOperationsApplier(
    private val initialOps: Array<EditOp>,
    private val initialTarget: EditTarget,
    private val initialSource: EditSource,
) : suspend (EditScope) -> Unit {

    override suspend fun invoke(scope: EditScope) {
        val ops = initialOps
        val target = initialTarget
        val source = initialSource
        var outIndex = 0
        // Indices are not shifted after an insert or a removal. For [ADD, NO_OP, REMOVE] the calls
        // are insert at 0 and remove at 2.
        for (op in ops) {
            // Every operation advances the index, including NO_OP
            val index = outIndex
            outIndex++
            when (op) {
                EditOp.ADD -> target.insert(source, index)

                EditOp.NO_OP -> {}

                EditOp.REMOVE -> target.remove(source, index)
            }
        }
    }
}
