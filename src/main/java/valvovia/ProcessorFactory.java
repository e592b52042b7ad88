package valvovia;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.RoundedCornersContent;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.RoundedCorners;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class ProcessorFactory extends RoundedCorners {
    public final AnimatableValue<Float, Float> source;

    @Override
    public final Content toContent(LottieDrawable scope, LottieComposition composition, BaseLayer screen) {
        // A new RoundedCornersContent is made on every call, and composition is not used.
        return new RoundedCornersContent(scope, screen, this);
    }

    /**
     * jobName goes to RoundedCorners, which names the content by it; source is also kept here.
     */
    public ProcessorFactory(String jobName, AnimatableValue<Float, Float> source) {
        super(jobName, source);
        this.source = source;
    }
}
