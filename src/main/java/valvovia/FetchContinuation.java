/*
 * Resumption frame for DataLoader.fetchCollectionsLineItems: on resume it stores the result, sets
 * the sign bit of stateFlags and re-enters that method with zero arguments and itself.
 */
package valvovia;

public final class FetchContinuation extends Continuation3 {
    public Object cachedResult;
    public int stateFlags;
    public final DataLoader owner;

    public FetchContinuation(DataLoader owner, Continuation3 cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.cachedResult = object;
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.fetchCollectionsLineItems(0L, 0, 0, this);
    }
}
