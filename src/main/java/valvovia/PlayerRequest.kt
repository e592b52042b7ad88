package valvovia

/**
 * A player request that runs as one suspending call; SuspendContinuation11 is the frame that
 * resumes execute(). (Not the P2P SDK's request DTO of the same simple name, which has no
 * execute.)
 */
interface PlayerRequest {
    suspend fun execute(): Any?
}
