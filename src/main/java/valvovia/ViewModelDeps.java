/*
 * Immutable holder for three dependencies set once in the constructor. The constructor takes the
 * web-view validator second and the scheduler third, unlike the field order.
 */
package valvovia;

public final class ViewModelDeps {
    public final ImageLayerValidator sessionStore;
    public final WorkScheduler scheduler;
    public final WebViewLayerValidator networkClient;

    public ViewModelDeps(ImageLayerValidator imageLayerValidator, WebViewLayerValidator webViewLayerValidator, WorkScheduler scheduler) {
        this.sessionStore = imageLayerValidator;
        this.networkClient = webViewLayerValidator;
        this.scheduler = scheduler;
    }
}
