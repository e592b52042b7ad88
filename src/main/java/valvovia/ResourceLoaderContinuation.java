/*
 * Suspension frame for ResourceLoader.load. It keeps a name, a ResourceKey, the resumed result and
 * the label across suspensions. invokeSuspend sets the sign bit of label to mark the resume and
 * calls load with nulls and this frame.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResourceLoaderContinuation extends ContinuationImpl {
    public String name;
    public ResourceKey resourceKey;
    public Object result;
    public int label;
    public final ResourceLoader loader;

    public ResourceLoaderContinuation(ResourceLoader resourceLoader, Continuation continuation) {
        super(continuation);
        this.loader = resourceLoader;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(null, null, this);
    }
}
