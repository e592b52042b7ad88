/*
 * Creates video frame processors through media3-effect's default factory, reached by reflection
 * rather than a compile-time reference, with that factory's replayable cache disabled.
 */
package valvovia;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import android.content.Context;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoFrameProcessor;

import java.util.concurrent.Executor;

public final class ReflectiveTransformerFactory implements VideoFrameProcessor.Factory {
    /**
     * The builder class of media3-effect's DefaultVideoFrameProcessor.Factory, looked up once; null
     * when the effect module is not on the class path (create then fails with
     * VideoFrameProcessingException).
     */
    public static final Supplier builderClass = Suppliers.memoize(() -> {
        try {
            return Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
        } catch (ClassNotFoundException e) {
            return null;
        }
    });

    @Override
    public final VideoFrameProcessor create(Context context, DebugViewProvider debugViewProvider, ColorInfo colorInfo, boolean renderFramesAutomatically, Executor executor, VideoFrameProcessor.Listener listener) throws VideoFrameProcessingException {
        try {
            // A fresh builder and factory are made on every call: no-arg constructor,
            // setEnableReplayableCache(false), then build, before delegating create with the
            // caller's arguments unchanged.
            Class<?> aClass = (Class<?>) builderClass.get();
            Object obj = aClass.getConstructor().newInstance();
            aClass.getMethod("setEnableReplayableCache", boolean.class).invoke(obj, false);
            obj = aClass.getMethod("build").invoke(obj);
            obj.getClass();
            return ((VideoFrameProcessor.Factory) obj).create(context, debugViewProvider, colorInfo, renderFramesAutomatically, executor, listener);
        } catch (Exception e) {
            throw new VideoFrameProcessingException(e);
        }
    }
}
