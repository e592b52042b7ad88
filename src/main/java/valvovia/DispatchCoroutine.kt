package valvovia

/**
 * Wraps the client state and result in a TargetCollector and hands it to accept.
 */
internal suspend fun DataProvider.dispatch(clientState: StateReceiver, result: Int) {
    this.accept(TargetCollector(clientState, result))
}
