package valvovia

/**
 * The job that SuspendContinuation keeps between suspensions of SequenceJob.execute. Its only use
 * is as the type of that saved value.
 */
interface InitJob
