package valvovia;

import coil3.target.GenericViewTarget;

public interface ImageTargetFactory {
    /**
     * One shared default instance, created when the interface is initialized.
     */
    public static final DefaultImageTargetFactory DEFAULT = new DefaultImageTargetFactory();

    TargetTransition create(GenericViewTarget genericViewTarget, ImageLoadResult imageResult);
}
