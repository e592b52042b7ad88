/*
 * Packs several no-argument actions into one Function0. invoke switches on actionType and casts
 * the bound receiver to the type that action needs. The no-argument constructor binds a reference
 * named isBlockingThread and fixes actionType at 8. The other constructor takes the code and the
 * receiver from the caller, and a receiver of the wrong type makes the cast throw
 * ClassCastException.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ViewModelAction extends BoundMethodRef implements Function0 {
    public final int actionType;

    public ViewModelAction() {
        // Binds ReceiverMarker.NONE as receiver, which fits action 8 because that branch never
        // reads this.receiver.
        super(0, 0, BlockingThreadChecker.class, ReceiverMarker.NONE, "isBlockingThread", "isBlockingThread()Z");
        this.actionType = 8;
    }

    @Override
    public final Object invoke() {
        switch (this.actionType) {
            case 0: {
                ScreenPresenter presenter = (ScreenPresenter) this.receiver;
                AnalyticsTracker.track(presenter.tracker, EventType4.VIEW, presenter.screenInfo.params(), null, 12);
                return Unit.INSTANCE;
            }
            case 1:
                JobHelper.cancel(((ScreenPresenter) this.receiver).job, null, 3);
                return Unit.INSTANCE;
            case 2:
                JobHelper.cancel(((JobOwner) this.receiver).job, null, 3);
                return Unit.INSTANCE;
            case 3: {
                StateFlowImpl mutableState = ((CatalogueTrailersViewModel) this.receiver).mutableState;
                Object value;
                // The loop retries the compare-and-set until no other writer has changed the state
                // between the read and the write, so concurrent updates are not lost.
                do {
                    value = mutableState.getValue();
                } while (!mutableState.compareAndSet(value, CatalogueTrailersScreenState.copy((CatalogueTrailersScreenState) value, null, false, true, false, false, true, null, false, 219)));
                return Unit.INSTANCE;
            }
            case 4: {
                StateFlowImpl mutableState = ((CatalogueTrailersViewModel) this.receiver).mutableState;
                Object value;
                do {
                    value = mutableState.getValue();
                } while (!mutableState.compareAndSet(value, CatalogueTrailersScreenState.copy((CatalogueTrailersScreenState) value, null, false, false, false, false, false, null, false, 191)));
                return Unit.INSTANCE;
            }
            case 5:
                ((CatalogueTrailersViewModel) this.receiver).reset();
                return Unit.INSTANCE;
            case 6: {
                TabClickHandler handler = (TabClickHandler) this.receiver;
                AnalyticsTracker.track(handler.tracker, EventType4.CLICK, QueryChannelHolder.DEFAULT, new AnalyticsParams(15, handler), 4);
                TabNavigator tabNavigator = handler.navigator;
                // The click is tracked first, then the navigator is cancelled, and only then is
                // the general tab shown.
                JobHelper.cancel(tabNavigator, null, 3);
                tabNavigator.showGeneralTab();
                return Unit.INSTANCE;
            }
            case 7: {
                TabClickModel model = (TabClickModel) this.receiver;
                AnalyticsTracker.track(model.tracker, EventType4.CLICK, QueryChannelHolder.DEFAULT, new AnalyticsParams(16, model), 4);
                JobHelper.cancel(model.job, null, 3);
                return Unit.INSTANCE;
            }
            case 8: {
                // blocking threads are recognized by their name prefix
                String name = Thread.currentThread().getName();
                // contains matches the text anywhere in the name, not only at the start. It is
                // case-sensitive because ignoreCase is false, and the result is returned boxed as
                // a Boolean.
                return StringsKt.contains(name, "Firebase Blocking Thread #", false);
            }
            default:
                // Every code above 8, and any negative code, falls through to reading the
                // receiver's result.
                return ((ResultScope) this.receiver).getResult();
        }
    }

    public ViewModelAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int actionType) {
        // The superclass takes the arguments in another order: flags comes second, ahead of owner
        // and receiver.
        super(arity, flags, owner, receiver, name, signature);
        this.actionType = actionType;
    }
}
