package valvovia;

import java.util.Iterator;

public final class IteratorContinuation extends Continuation3 {
    public Iterator iterator;
    public AuthEntry current;
    public Object result;
    public int state;
    public final PlayerRepository repository;

    public IteratorContinuation(PlayerRepository playerRepository, Continuation3 continuation) {
        super(continuation);
        this.repository = playerRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.repository.tryAllAuths(this);
    }
}
