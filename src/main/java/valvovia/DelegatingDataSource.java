/*
 * DataSource that forwards both calls to a wrapped source. collect first wraps the caller's block
 * in a ContinuationLambda, while getData returns the delegate's provider as is.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function2;

public final class DelegatingDataSource implements DataSource {
    public final DataSource delegate;

    public DelegatingDataSource(DataSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object collect(Function2 function2, ContinuationImpl continuationBase) {
        return this.delegate.collect(new ContinuationLambda(function2, null, 0), continuationBase);
    }

    @Override
    public final DataProvider getData() {
        return this.delegate.getData();
    }
}
