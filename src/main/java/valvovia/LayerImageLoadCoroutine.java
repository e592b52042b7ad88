/*
 * Starts an image load for one image layer as a child async job of the given coroutine scope and
 * adds the resulting Deferred to a caller-supplied list. create copies the captured list, loader,
 * layer name and layer into a new instance and stores the scope. invoke then runs invokeSuspend on
 * that new instance.
 */
package valvovia;

import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

public final class LayerImageLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final List layers;
    public final InAppImageChecker loader;
    public final String layerName;
    public final Layer.ImageLayer imageLayer;

    public LayerImageLoadCoroutine(List layers, InAppImageChecker loader, String layerName, Layer.ImageLayer imageLayer, Continuation continuation) {
        super(2, continuation);
        this.layers = layers;
        this.loader = loader;
        this.layerName = layerName;
        this.imageLayer = imageLayer;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // The new instance holds the same list object, so its addition shows up in the list the
        // caller passed in.
        LayerImageLoadCoroutine coroutine = new LayerImageLoadCoroutine(this.layers, this.loader, this.layerName, this.imageLayer, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LayerImageLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object state = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // The task starts right away with the default start mode and runs in the scope; this
        // method does not wait for it.
        Deferred job = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LayerImageLoadTask(this.loader, this.layerName, this.imageLayer, null));
        // Returns the Boolean from List.add rather than Unit; the coroutine never suspends.
        return this.layers.add(job);
    }
}
