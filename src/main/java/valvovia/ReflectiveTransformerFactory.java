package valvovia;

import com.google.common.base.Supplier;

import android.content.Context;

import androidx.media3.common.VideoFrameProcessingException;

import java.util.concurrent.Executor;

public final class ReflectiveTransformerFactory implements FrameProcessorFactory {
    public static final Supplier builderClass = DimenResolver.memoize(new DefaultProvider(3));

    @Override
    public final FrameProcessor create(Context context, ColorInfoSpec colorInfo, Executor executor, PlayerHolder listener) throws VideoFrameProcessingException {
        try {
            Class<?> aClass = (Class<?>) builderClass.get();
            Object obj = aClass.getConstructor().newInstance();
            aClass.getMethod("setEnableReplayableCache", boolean.class).invoke(obj, false);
            obj = aClass.getMethod("build").invoke(obj);
            obj.getClass();
            return ((FrameProcessorFactory) obj).create(context, colorInfo, executor, listener);
        } catch (Exception e) {
            throw new VideoFrameProcessingException(e);
        }
    }
}
