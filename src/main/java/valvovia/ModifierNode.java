/*
 * Measures through nodeConfig while attached and remembers the last non-null bounds, which it
 * returns when detached or when nodeConfig yields null. Attach and detach write this node and its
 * state into the shared resultHolder. Semantics are read from a DerivedValue built at
 * construction.
 */
package valvovia;

public final class ModifierNode extends AggregateNode implements MeasureModifier, ResultScope {
    public NodeHandle handle;
    public ResultHolder2 resultHolder;
    public ParentScope parentScope;
    public LayoutParams layoutParams;
    public NodeConfig nodeConfig;
	public final MapEntryWrapper semanticsConfig;
    public Rect2 cachedBounds;

    public ModifierNode(ResultHolder2 resultHolder, ParentScope parentScope, LayoutParams layoutParams, NodeConfig config) {
        this.resultHolder = resultHolder;
        this.parentScope = parentScope;
        this.layoutParams = layoutParams;
        this.nodeConfig = config;
        this.semanticsConfig = DerivedValue.create(new ActionDispatcher(13, this));
        // Until a measure succeeds, every fallback result is Rect2.EMPTY.
        this.cachedBounds = Rect2.EMPTY;
    }

    @Override
    public final long getMeasuredSize(LayoutRequest intrinsicMeasureScope) {
        // Goes through measureResult, so this call also refreshes cachedBounds.
        return measureResult(intrinsicMeasureScope).packedSize();
    }

    @Override
    public final Rect2 measureResult(LayoutRequest intrinsicMeasureScope) {
        if (!isAttached) {
            return this.cachedBounds;
        }
        // nodeConfig runs on every attached call; the cache is used only when it returns null.
        Rect2 bounds = (Rect2) this.nodeConfig.invoke(intrinsicMeasureScope);
        if (bounds == null) {
            return this.cachedBounds;
        }
        this.cachedBounds = bounds;
        return bounds;
    }

	@Override
	public final void onAttach() {
		ResultHolder2 holderCopy = this.resultHolder;
		holderCopy.second = AttachState.Attached;
		holderCopy.first = this;
	}

	@Override
	public final void onDetach() {
		ResultHolder2 resultHolder = this.resultHolder;
		resultHolder.second = AttachState.Detached;
		// Clearing first drops the holder's reference to this node once it is detached.
		resultHolder.first = null;
	}

    @Override
    public final SemanticsConfiguration getSemanticsConfiguration() {
        return (SemanticsConfiguration) this.semanticsConfig.getValue();
    }
}
