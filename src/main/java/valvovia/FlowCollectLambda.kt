package valvovia

/**
 * Collector lambda: forwards the two collected values and the extra value,
 * together with the owner's current float value, to [ContentRenderer.render].
 */
internal class FlowCollectLambda(
    private val owner: FlowOwner,
    private val options: FlowOptions,
) {
    private var item: FlowItem? = null
    private var state: FlowState? = null
    private var extra: Any? = null

    /** Stores the three values and runs the body. */
    suspend operator fun invoke(item: FlowItem, state: FlowState, extra: Any?) {
        this.item = item
        this.state = state
        this.extra = extra
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        val item = this.item
        val state = this.state
        val extra = this.extra
        // The scale is read at each run, not when the values were collected.
        val scale = owner.scope.floatValue()
        // item and state are cleared before rendering. extra is kept until the next invoke.
        this.item = null
        this.state = null
        ContentRenderer.render(owner, scale, item, state, extra, options)
    }
}
