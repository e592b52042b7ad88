package valvovia;

public interface PageLoader2 {
    Object load(ContinuationBase continuationBase);

    Object loadAt(int i, ContinuationBase continuationBase);
}
