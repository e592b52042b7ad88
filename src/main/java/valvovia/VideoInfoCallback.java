/*
 * Zero-argument callback over a VideoInfoViewModel whose kind picks the action. Kind 0 returns the
 * banner button label as UiText, kind 3 closes the banner and opens the content it pointed to, and
 * every other kind just closes the banner and returns Unit.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoInfoCallback implements Function0 {
    public final int kind;
    public final VideoInfoViewModel viewModel;

    public VideoInfoCallback(VideoInfoViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        VideoInfoViewModel viewModel = this.viewModel;
        switch (kind) {
            // The only branch that returns a value other than Unit.
            case 0:
                {
                    StringResolver strings = viewModel.strings;
                    Object[] args = new Object[0];
                    return UiText.from(((ResourceStringResolver) strings).getString(com.belroro.R.string.video_info_hbo_banner_btn, args));
                }
            case 1:
                viewModel.closeBanner();
                return Unit.INSTANCE;
            case 2:
                viewModel.closeBanner();
                return Unit.INSTANCE;
            case 3:
                {
                    viewModel.closeBanner();
                    // Read after closeBanner has run, so navigation uses whatever banner state is
                    // left; a state that is not a ContentBannerState, null included, opens
                    // nothing.
                    BannerState bannerState = viewModel.bannerState;
                    ContentBannerState contentBanner;
                    if (bannerState instanceof ContentBannerState) {
                        contentBanner = (ContentBannerState) bannerState;
                    } else {
                        contentBanner = null;
                    }
                    if (contentBanner != null) {
                        long contentId = contentBanner.contentId;
                        ContentCategory category = contentBanner.category;
                        // Opens the content by category and id through the router, passing a
                        // ViewModelLambda of kind 13 bound to the view model.
                        ContentNavigator.open(viewModel.router, category, contentId, false, null, null, null, new ViewModelLambda(13, viewModel), 508);
                    }
                    return Unit.INSTANCE;
                }
            default:
                viewModel.closeBanner();
                return Unit.INSTANCE;
        }
    }
}
