package valvovia

public class TimedResolver(
    delegate: FiniteFlowOptions,
    public val timeoutMillis: Long
) : FlowOptions {
    public val delegate: FlowOptions = delegate

    /**
     * The delegate's source is wrapped so that timeoutMillis applies to it.
     */
    public override fun transform(input: FlowInput): FlowSource {
        val source = this.delegate.transform(input)
        return TimedFlow(source, this.timeoutMillis)
    }

    /**
     * Equality and hashCode both depend only on timeoutMillis and delegate.
     */
    public override fun equals(other: Any?): Boolean {
        if (other !is TimedResolver) {
            return false
        }
        return other.timeoutMillis == timeoutMillis && other.delegate == delegate
    }

    public override fun hashCode(): Int {
        return 31 * this.delegate.hashCode() + this.timeoutMillis.hashCode()
    }
}
