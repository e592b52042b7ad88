/*
 * Serves one DataStoreHolder in two ways chosen by kind. Kind 0 handles a corruption: it logs the
 * exception with the store's name and process id and returns a fresh PreferencesStore(true) to
 * replace the data. Any other kind builds the store's component from a Context.
 */
package valvovia;

import android.content.Context;

import androidx.datastore.core.CorruptionException;

import kotlin.jvm.functions.Function1;

public final class DataStoreFunction implements Function1 {
    public final int kind;
    public final DataStoreHolder holder;

    public DataStoreFunction(DataStoreHolder dataStoreHolder, int i) {
        this.kind = i;
        this.holder = dataStoreHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        DataStoreHolder dataStoreHolder = this.holder;
        switch (i) {
            case 0:
                CorruptionException corruptionException = (CorruptionException) obj;
                // getClass only forces a null check on the argument.
                corruptionException.getClass();
                String strTag = ReflectionHelper.factory.of(DataStoreHolder.class).tag();
                StringBuilder sb = new StringBuilder("CorruptionException in ");
                sb.append(dataStoreHolder.name);
                sb.append(" DataStore running in process ");
                sb.append(android.os.Process.myPid());
                io.sentry.config.a.L(strTag, sb.toString(), corruptionException);
                return new PreferencesStore(true);
            default:
                Context context = (Context) obj;
                context.getClass();
                // The file name is name, the same name used in the corruption log.
                return kotlin.collections.a.c(ComponentFactory.create(context, dataStoreHolder.name));
        }
    }
}
