/*
 * Holds a screen's repository, navigator and coroutine scope, plus observable state. state starts
 * from the repository's initial state, error starts null, and scope is derived from a ScreenLambda
 * over this presenter. The constructor null-checks all three dependencies before reading the
 * repository.
 */
package valvovia;

public final class ScreenPresenter {
    public kotlinx.coroutines.Job job;
    public final ObservableState state;
    public final ObservableState error;
    public final MapEntryWrapper scope;
    public final ScreenRepository repository;
    public final ScreenNavigator navigator;
    public final CoroutineScope2 coroutineScope;

    public ScreenPresenter(ScreenRepository screenRepository, ScreenNavigator screenNavigator, CoroutineScope2 coroutineScope2) {
        screenRepository.getClass();
        screenNavigator.getClass();
        coroutineScope2.getClass();
        this.repository = screenRepository;
        this.navigator = screenNavigator;
        this.coroutineScope = coroutineScope2;
        // initialState is read once here; later repository changes do not reset this state.
        this.state = StateFactory.mutableStateOf(screenRepository.initialState());
        this.error = StateFactory.mutableStateOf(null);
        StateFactory.mutableStateOf(null);
        this.scope = DerivedValue.of(new ScreenLambda(this, 1));
    }
}
