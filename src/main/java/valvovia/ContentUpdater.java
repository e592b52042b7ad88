/*
 * Stores the arguments of one BannerContent call: banner, style, click handler, index, modifier
 * and flags. When invoked, it passes them back unchanged with the composer it receives, so the
 * composable can run again with identical inputs.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import com.belroro.compose.showcases.feature.ShowcaseFeatureBannerOverlayKt;
import com.belroro.compose.showcases.feature.ShowcaseFeatureStyle;
import com.belroro.entity.ShowcaseFeatureBannerEntity;

/**
 * Restart callback that calls the feature banner's BannerContent again with the captured arguments. The composer and the
 * Integer argument come from the caller each time.
 */
public final class ContentUpdater implements Function2 {
    public final ShowcaseFeatureBannerEntity banner;
    public final ShowcaseFeatureStyle config;
    public final Function1 onClick;
    public final int index;
    public final Modifier modifier;
    public final int flags;

    public ContentUpdater(ShowcaseFeatureBannerEntity featureBanner, ShowcaseFeatureStyle config, Function1 onClick, int index, Modifier modifier, int flags) {
        this.banner = featureBanner;
        this.config = config;
        this.onClick = onClick;
        this.index = index;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is otherwise unused; the getClass call below only makes a null
        // value throw.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is always set on the stored flags before updateChangedFlags runs. Its
        // result becomes the changed-flags argument, and the final argument is 0.
        int updateChangedFlags = ResultUtils.updateChangedFlags(this.flags | 1);
        ShowcaseFeatureBannerOverlayKt.BannerContent(this.banner, this.config, this.onClick, this.index, this.modifier, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
