/*
 * Bundles seven suspend actions behind a single Function1, with the captured pair (first, second)
 * and the kind deciding which action runs. A caller invokes it with a Continuation; invoke calls
 * create to build a fresh copy with the same kind bound to that continuation, then runs that
 * copy's invokeSuspend with Unit. Each branch finishes without suspending and returns Unit. Six of
 * the seven branches build a StateUpdate (images, title, id, content kind, derived content type)
 * and pass it to ViewStateHandler.onUpdate along with a field of the captured view model.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Runs one of several suspend blocks, chosen by kind, over the two captured values.
public final class CoroutineLambda extends SuspendLambda implements Function1<Object, Object> {

    /**
     * Values 0 to 5 pick their own branch in create and invokeSuspend; any other value falls into
     * the default branch, which expects a BannerViewModel and a ShowcaseVideoBanner.
     */
    public final int kind;
    /**
     * The cast type of first and second depends on kind, so a pair that does not match the kind
     * fails with ClassCastException in create or invokeSuspend.
     */
    public final Object first;
    public final Object second;

    public CoroutineLambda(Object first, Object second, Continuation continuation, int kind) {
        // The arity 1 matches the single Continuation argument that invoke receives.
        super(1, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Each branch casts the captured values to the types its kind expects before copying, so a
        // mismatched pair fails here, before any work runs. In case 0 only first is cast, and
        // second is passed on as a plain Object.
        switch(kind) {
            case 0: {
                return new CoroutineLambda(((AnimatableState)first), second, continuation, 0);
            }
            case 1: {
                return new CoroutineLambda(((ContentViewModel)first), ((ShowcaseTrailerEntity)second), continuation, 1);
            }
            case 2: {
                return new CoroutineLambda(((PaywallViewModel)first), ((Function0)second), continuation, 2);
            }
            case 3: {
                return new CoroutineLambda(((ChannelPlaybackViewModel)first), ((EntityWrapper)second), continuation, 3);
            }
            case 4: {
                return new CoroutineLambda(((TrailerViewModel)first), ((OnCoverModel)second), continuation, 4);
            }
            case 5: {
                return new CoroutineLambda(((EventViewModel)first), ((ShowcaseTrailerEntity)second), continuation, 5);
            }
            default: {
                // Any kind outside 0 to 5 is rebuilt with kind 6; for example, kind 9 becomes 6,
                // which still lands in the default branch of invokeSuspend.
                return new CoroutineLambda(((BannerViewModel)first), ((ShowcaseVideoBanner)second), continuation, 6);
            }
        }
    }

    @Override
    public final Object invoke(Object continuation) {
        // Every branch does the same thing: it copies this lambda onto the caller's continuation
        // and runs the copy with Unit as the resume value, so this instance's own state is never
        // run directly.
        switch(this.kind) {
            case 0: {
                return ((CoroutineLambda)this.create(((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((CoroutineLambda)this.create(((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((CoroutineLambda)this.create(((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((CoroutineLambda)this.create(((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                return ((CoroutineLambda)this.create(((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                return ((CoroutineLambda)this.create(((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((CoroutineLambda)this.create(((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch(kind) {
            case 0: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                AnimatableState animatable = (AnimatableState)first;
                // The running animation is stopped first so it cannot overwrite the value being
                // set. The target is then clamped to the bounds and written to both the animation
                // state and the current value, so the two hold the same value.
                animatable.stop();
                Object value = animatable.coerceInBounds(second);
                animatable.animationState.value.setValue(value);
                animatable.currentValue.setValue(value);
                return Unit.INSTANCE;
            }
            case 1: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                ContentViewModel viewModel = (ContentViewModel)first;
                ShowcaseTrailerEntity trailer = (ShowcaseTrailerEntity)second;
                ContentType6 content;
                ContentKind contentKind;
                // The images, title, id and kind all come from the trailer's content, and the
                // content type is derived from that kind through MediaUtils3.
                ViewStateHandler.onUpdate(viewModel.cache, new StateUpdate((content = trailer.content).images, content.title, content.id, contentKind = content.kind, MediaUtils3.toContentType(contentKind)));
                return Unit.INSTANCE;
            }
            case 2: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                ((PaywallViewModel)first).launchAction(((Function0)second));
                return Unit.INSTANCE;
            }
            case 3: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                ChannelPlaybackViewModel viewModel = (ChannelPlaybackViewModel)first;
                // The wrapper is cast to EntityHolder to reach its banner entity, so the second
                // value must be both an EntityWrapper and an EntityHolder.
                ShowcaseFeatureBannerEntity banner = ((EntityHolder)(EntityWrapper)second).entity;
                BannerAssets assets = banner.assets;
                String hBackground = assets.hProductBackground;
                String vBackground = assets.vProductBackground;
                // Only the vertical and horizontal product backgrounds are filled in, with
                // vertical given before horizontal, and the other slots are null. Cases 4, 5 and
                // the default branch build their ImageSet with the same shape.
                ImageSet images = new ImageSet(null, vBackground, hBackground, null, 65511, null);
                ContentKind contentKind;
                // Title, id and kind come straight from the banner, and the content type is
                // derived from the banner's kind.
                ViewStateHandler.onUpdate(viewModel.contentRepository, new StateUpdate(images, banner.title, banner.id, contentKind = banner.kind, MediaUtils3.toContentType(contentKind)));
                return Unit.INSTANCE;
            }
            case 4: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                TrailerViewModel viewModel = (TrailerViewModel)first;
                OnCoverModel cover = (OnCoverModel)second;
                ImageSet imageSet = cover.imageSet;
                String hBackground = imageSet.hProductBackground;
                String vBackground = imageSet.vProductBackground;
                ImageSet images = new ImageSet(null, vBackground, hBackground, null, 65511, null);
                ContentType6 content;
                ContentKind contentKind;
                // The second StateUpdate argument here is cover.contentType. The id and kind come
                // from the cover's content, and the images come from the cover's own image set.
                ViewStateHandler.onUpdate(viewModel.updateTarget, new StateUpdate(images, cover.contentType, (content = cover.content).id, contentKind = content.kind, MediaUtils3.toContentType(contentKind)));
                return Unit.INSTANCE;
            }
            case 5: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                EventViewModel viewModel = (EventViewModel)first;
                ShowcaseTrailerEntity trailer = (ShowcaseTrailerEntity)second;
                ImageSet assets = trailer.assets;
                String hBackground = assets.hProductBackground;
                String vBackground = assets.vProductBackground;
                ImageSet images = new ImageSet(null, vBackground, hBackground, null, 65511, null);
                ContentType6 content;
                ContentKind contentKind;
                // Unlike case 1, the images come from trailer.assets and not from the content's
                // images, while title, id and kind still come from trailer.content.
                ViewStateHandler.onUpdate(viewModel.scope, new StateUpdate(images, (content = trailer.content).title, content.id, contentKind = content.kind, MediaUtils3.toContentType(contentKind)));
                return Unit.INSTANCE;
            }
            default: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                BannerViewModel viewModel = (BannerViewModel)first;
                ShowcaseVideoBanner banner = (ShowcaseVideoBanner)second;
                ImageSet assets = banner.assets;
                String hBackground = assets.hProductBackground;
                String vBackground = assets.vProductBackground;
                ImageSet images = new ImageSet(null, vBackground, hBackground, null, 65511, null);
                ContentType6 content;
                ContentKind contentKind;
                // The title comes from the banner itself, while id and kind come from its content.
                ViewStateHandler.onUpdate(viewModel.stateTarget, new StateUpdate(images, banner.title, (content = banner.content).id, contentKind = content.kind, MediaUtils3.toContentType(contentKind)));
                return Unit.INSTANCE;
            }
        }
    }
}
