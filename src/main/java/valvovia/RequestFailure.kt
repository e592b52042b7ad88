package valvovia

/**
 * A failed request, as one of the states a request reports (see [RequestHttpErrorCode]).
 */
interface RequestFailure
