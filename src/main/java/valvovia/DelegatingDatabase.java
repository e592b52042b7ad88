/*
 * Adapts a Database to the ManagedTarget and Transactor interfaces by forwarding: getDatabase
 * returns the delegate's connection field and fetchPage passes its three arguments straight to the
 * delegate.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class DelegatingDatabase implements ManagedTarget, Transactor {
    public final Database delegate;

    public DelegatingDatabase(Database database) {
        this.delegate = database;
    }

    @Override
    public final RoomDatabaseConnection getDatabase() {
        return this.delegate.connection;
    }

    @Override
    public final Object fetchPage(String str, Function1 function1, ContinuationImpl continuationBase) {
        return this.delegate.fetchPage(str, function1, continuationBase);
    }
}
