/*
 * Does several resource jobs chosen by classId: it opens raw resources as asset file descriptors
 * and closes them, builds one of three loaders, and fetches the connectivity service from its
 * context.
 */
package valvovia;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceDataFetcher implements ResourceHandle, ResourceFactory, ValueProvider {
    public final int classId;
    public final Context context;

    public ResourceDataFetcher(Context context, int i) {
        this.classId = i;
        this.context = context;
    }

    @Override
    public Class getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public void closeResource(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }

    @Override
    public DataLoader createLoader(ObjectPool objectPool) {
        int classId = this.classId;
        Context context = this.context;
        switch (classId) {
            case 0:
                // Passes this object in as the loader's resource handler.
                return new ContextLoader(context, this);
            case 1:
                return new ResourceIdLoader(context, 2);
            default:
                // Wraps the model factory registered for Integer to InputStream in a
                // ContextLoader.
                return new ContextLoader(context, objectPool.getModelFactory(Integer.class, InputStream.class));
        }
    }

    @Override
    public Object get() {
        // Context.getSystemService may return null when the service is unavailable.
        return (ConnectivityManager) context.getSystemService("connectivity");
    }

    @Override
    public Object openRawResource(int i, Resources.Theme theme, Resources resources) {
        // The caller owns the returned descriptor and releases it through closeResource; the theme
        // is not consulted.
        return resources.openRawResourceFd(i);
    }
}
