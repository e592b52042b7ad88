/*
 * setLoading sets loadingState to true and puts a new BooleanState(true) in the guard's value;
 * setIdle puts PaddingModifiers.DEFAULT there and leaves loadingState unchanged.
 */
package valvovia;

public final class LoadingStateSetter extends StateCallback
{

    public final MutationGuard holder;
    public final vga loadingState;

    public LoadingStateSetter(vga mutablestate, MutationGuard mutationguard)
    {
        loadingState = mutablestate;
        holder = mutationguard;
    }

    @Override
    public final void setIdle()
    {
        holder.value = PaddingModifiers.DEFAULT;
    }

    @Override
    public final void setLoading()
    {
        loadingState.setValue(Boolean.valueOf(true));
        BooleanState booleanstate = new BooleanState(true);
        holder.value = booleanstate;
    }
}
