/*
 * Runs a GPU processing step that draws each queued input frame into an output frame taken from a
 * pool, then hands that output to a renderer. The pool in frameQueue keeps free frames in its
 * payload deque and frames in use in its target deque. releaseFrame and flush move frames back to
 * free and announce each freed slot to the listener. queueFrame resizes the pool when the input
 * size changes, binds the output texture and lets the subclass draw through processFrame. GL and
 * processing exceptions go to the executor instead of being thrown.
 */
package valvovia;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.GlUtil;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import nsk.ads.sdk.library.adsmanagment.data.yandex.YandexAdsManager;

public abstract class BaseFrameRenderer implements FrameProcessingStage {
    /**
     * Shared by every method here: payload holds free frames, target holds frames in use, and
     * managerId is the slot count announced after a flush.
     */
    public final YandexAdsManager frameQueue;
    public Executor executor;
    public FrameListener listener;
    public int lastHeight;
    public int lastWidth;
    public FrameRenderer renderer;
    public ErrorCallback callback;

    public BaseFrameRenderer(boolean z, int i) {
        this.frameQueue = new YandexAdsManager(z, i);
        this.listener = new DefaultFrameListener(15);
        this.renderer = new DefaultFrameRenderer(15);
        this.callback = new ObjectDispatcher(12);
        this.executor = InlineExecutor.INSTANCE;
        // -1 never equals a real frame size, so the first queueFrame always calls computeFrameSize
        // and ensureTextures.
        this.lastWidth = -1;
        this.lastHeight = -1;
    }

    @Override
    public final void signalEndOfInput() {
        this.renderer.release();
    }

    @Override
    public final void setFrameListener(FrameListener frameListener) {
        this.listener = frameListener;
        int i = 0;
        // Announce one ready slot per free frame, or per capacity before the pool is set up.
        while (true) {
            YandexAdsManager yandexAdsManager = this.frameQueue;
            if (i >= (!((TextureIterator) yandexAdsManager.textureIterator()).hasNext() ? yandexAdsManager.managerId : ((ArrayDeque) yandexAdsManager.payload).size())) {
                return;
            }
            this.listener.onFrameReady();
            i++;
        }
    }

    /**
     * Maps an input width and height to the output size for the pool; queueFrame calls it only
     * when it rebuilds the pool.
     */
    public abstract SizeChangedEvent computeFrameSize(int i, int i5);

    @Override
    public void releaseFrame(ProcessingFrame processingFrame) {
        YandexAdsManager yandexAdsManager = this.frameQueue;
        ArrayDeque arrayDeque = (ArrayDeque) yandexAdsManager.target;
        // Frames not in the in-use deque are ignored, so releasing the same frame twice moves
        // nothing and sends no second onFrameReady.
        if (arrayDeque.contains(processingFrame)) {
            Checks.checkArgument(arrayDeque.contains(processingFrame));
            arrayDeque.remove(processingFrame);
            ((ArrayDeque) yandexAdsManager.payload).add(processingFrame);
            this.listener.onFrameReady();
        }
    }

    @Override
    public final void setRenderer(OutputRenderer outputRenderer) {
        this.renderer = outputRenderer;
    }

    @Override
    public final void setErrorCallback(Executor executor, ErrorHandler errorHandler) {
        this.executor = executor;
        this.callback = errorHandler;
    }

    @Override
    public void queueFrame(AdSubscriptions adSubscriptions, ProcessingFrame processingFrame, long j2) {
        ProcessingFrame processingFrameB;
        int i = processingFrame.width;
        int i5 = processingFrame.height;
        try {
            int i6 = this.lastWidth;
            YandexAdsManager yandexAdsManager = this.frameQueue;
            // The pool is rebuilt when width or height differ from the last input, or when its
            // texture iterator is empty; for example, two 1920x1080 frames in a row size it once.
            if (i6 != i || this.lastHeight != i5 || !((TextureIterator) yandexAdsManager.textureIterator()).hasNext()) {
                this.lastWidth = i;
                this.lastHeight = i5;
                SizeChangedEvent sizeChangedEventComputeFrameSize = computeFrameSize(i, i5);
                yandexAdsManager.ensureTextures(adSubscriptions, sizeChangedEventComputeFrameSize.width, sizeChangedEventComputeFrameSize.height);
            }
            processingFrameB = yandexAdsManager.acquireFrame();
            // The output texture is bound at the size computeFrameSize chose, not at the input
            // size.
            CloseableUtils.bindTexture(processingFrameB.textureId, processingFrameB.width, processingFrameB.height);
            if (shouldProcess()) {
                CloseableUtils.checkGlError();
            }
            int i7 = processingFrame.index;
            processFrame(i7, j2);
            // The listener learns the input is done before the output goes to the renderer with
            // the same timestamp.
            this.listener.onFrameProcessed(processingFrame);
            this.renderer.render(processingFrameB, j2);
        } catch (GlUtil.GlException | VideoFrameProcessingException e2) {
            // Exceptions are not rethrown; they are wrapped with this stage in a TaskDispatcher
            // and run through the executor set by setErrorCallback.
            this.executor.execute(new TaskDispatcher(0, this, e2));
        }
    }

    @Override
    public void flush() {
        // Every in-use frame returns to the free deque, then onFlush fires, then onFrameReady
        // fires managerId times however many frames were in use.
        YandexAdsManager yandexAdsManager = this.frameQueue;
        ((ArrayDeque) yandexAdsManager.payload).addAll((ArrayDeque) yandexAdsManager.target);
        ((ArrayDeque) yandexAdsManager.target).clear();
        this.listener.onFlush();
        for (int i = 0; i < yandexAdsManager.managerId; i++) {
            this.listener.onFrameReady();
        }
    }

    public abstract void processFrame(int i, long j2) throws VideoFrameProcessingException;

    public boolean shouldProcess() {
        return true;
    }
}
