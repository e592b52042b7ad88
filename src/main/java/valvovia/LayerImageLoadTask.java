/*
 * A one-step suspend lambda that calls fetchImageUrl with the checker, layer name and image layer
 * it captured, and completes with whatever that call returns. invoke makes a fresh copy through
 * create and runs its first step. label records whether the fetch has started, so a later resume
 * returns the fetched value instead of fetching again.
 */
package valvovia;

import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The task that LayerImageLoadCoroutine starts for one image layer: it fetches the layer's image
 * (ImageUrlFetcher's fetchImageUrl) and completes with its result. Written from its one caller.
 */
public final class LayerImageLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final InAppImageChecker loader;
    public final String layerName;
    public final Layer.ImageLayer imageLayer;

    public LayerImageLoadTask(InAppImageChecker loader, String layerName, Layer.ImageLayer imageLayer, Continuation continuation) {
        super(2, continuation);
        this.loader = loader;
        this.layerName = layerName;
        this.imageLayer = imageLayer;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new LayerImageLoadTask(this.loader, this.layerName, this.imageLayer, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LayerImageLoadTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                // label moves to 1 before the call, so a resume after suspension lands in case 1.
                this.label = 1;
                Object image = ImageUrlFetcherKt.fetchImageUrl(this.loader, this.layerName, this.imageLayer, this);
                // When the fetch suspends, the suspension marker goes back to the caller, and the
                // image arrives later as result in case 1.
                return image == suspended ? suspended : image;
            case 1:
                ResultUtils.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
