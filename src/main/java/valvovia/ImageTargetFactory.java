/*
 * Builds a Coil Transition for a view target and its image result; DEFAULT is a shared
 * NoneTransition factory.
 */
package valvovia;

import coil3.request.ImageResult;
import coil3.target.GenericViewTarget;
import coil3.transition.NoneTransition;
import coil3.transition.Transition;

public interface ImageTargetFactory {
    public static final NoneTransition.Factory DEFAULT = new NoneTransition.Factory();

    Transition create(GenericViewTarget genericViewTarget, ImageResult imageResult);
}
