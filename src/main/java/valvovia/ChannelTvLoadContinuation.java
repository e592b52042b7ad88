/*
 * Carries the suspended state of the view model's channel-list load. When resumed, it stores the
 * result and re-enters loadChannelList with itself as the continuation.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.belroro.compose.catalogue.tv.channel.ChannelTvViewModel;

public final class ChannelTvLoadContinuation extends ContinuationImpl {
    public long startTime;
    public Object result;
    public int label;

    public final ChannelTvViewModel viewModel;

    public ChannelTvLoadContinuation(ChannelTvViewModel channelTvViewModel, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.viewModel = channelTvViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadChannelList(0L, this);
    }
}
