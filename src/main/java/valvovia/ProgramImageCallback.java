/*
 * Image-request callback for a program guide view. On error it builds a fresh request for the same
 * URL, aimed at the view's poster image, and enqueues it through the store for that image's
 * context. On success it does nothing.
 */
package valvovia;

import android.widget.ImageView;

import coil3.target.ImageViewTarget;

import ru.welsavia.channelone.tv1player.ui.ProgramGuideView;

public final class ProgramImageCallback implements ImageRequestCallback {
    public final ProgramGuideView view;
    public final String url;

    public ProgramImageCallback(ProgramGuideView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public final void onError(ErrorResult error) {
        ImageView imageView = this.view.cardPoster;
        ComponentContextHolder store = ProviderHolder.getOrCreateStore(imageView.getContext());
        ImageRequestBuilder target = new ImageRequestBuilder(imageView.getContext());
        target.data = url;
        DefaultLoader loader = LoaderHolder.DEFAULT;
        target.target = new ImageViewTarget(imageView);
        // Error handling is configured on the new request before it is built and enqueued.
        ErrorSupport.configure(target);
        store.enqueue(target.build());
    }

    @Override
    public final void onSuccess() {
    }
}
