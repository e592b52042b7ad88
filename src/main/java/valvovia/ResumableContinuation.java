package valvovia;

public final class ResumableContinuation extends Continuation3 {
    public int label;
    public Object result;
    public final FavoritesInteractor interactor;

    public ResumableContinuation(FavoritesInteractor favoritesInteractor, Continuation3 continuation3) {
        super(continuation3);
        this.interactor = favoritesInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.interactor.pollStatus(0L, this);
    }
}
