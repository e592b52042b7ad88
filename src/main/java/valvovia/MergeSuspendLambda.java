/*
 * Merges one page of results into a ChannelBuffer and reports the outcome. invoke makes a fresh
 * instance holding the slice, the index and the append flag. invokeSuspend then updates the
 * buffer's items, calls the callback with a MergedPage, and records the index as lastIndex. It
 * finishes without suspending and returns Unit.
 */
package valvovia;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class MergeSuspendLambda extends SuspendLambda implements ComposableFunction4 {
    public PagedSlice L$0;
    public int I$0;
    public boolean Z$0;
    public final ChannelBuffer this$0;
    public final Function1 $callback;

    public MergeSuspendLambda(ChannelBuffer channelBuffer, Function1 function1, Continuation continuation) {
        super(4, continuation);
        this.this$0 = channelBuffer;
        this.$callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        PagedSlice pagedSlice = (PagedSlice) obj;
        int intValue = ((Number) obj2).intValue();
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        // A new instance per call keeps each invocation's arguments in its own fields, so repeated
        // calls do not overwrite one another.
        MergeSuspendLambda mergeSuspendLambda = new MergeSuspendLambda(this.this$0, this.$callback, (Continuation) obj4);
        mergeSuspendLambda.L$0 = pagedSlice;
        mergeSuspendLambda.I$0 = intValue;
        mergeSuspendLambda.Z$0 = booleanValue;
        return mergeSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PagedSlice pagedSlice = this.L$0;
        int intValue = this.I$0;
        boolean booleanValue = this.Z$0;
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows if the value this resumes with is a failure.
        ResultUtils.throwOnFailure(obj);
        ChannelBuffer channelBuffer = this.this$0;
        List list;
        // When the flag is set, the new list is the existing items followed by the page results
        // via f0. Otherwise, the page results replace the items.
        if (booleanValue) {
            Collection collection = (Collection) (List) channelBuffer.items;
            // Example: items [a, b] and results [c] give [a, b, c] when appending, or just [c]
            // when not.
            list = CollectionsKt.plus((Iterable) collection, (Iterable) pagedSlice.results);
        } else {
            list = pagedSlice.results;
        }
        channelBuffer.items = list;
        this.$callback.invoke(new MergedPage(list, pagedSlice.hasMoreItems(), booleanValue));
        // lastIndex is set only after the callback has run, so the callback still sees the earlier
        // index.
        channelBuffer.lastIndex = intValue;
        return Unit.INSTANCE;
    }
}
