package valvovia

/**
 * Stored auth state: the signed-in account and the cached profile list, each kept as one JSON
 * string. Written from AuthRepository's calls.
 */
interface DataStoreClient {

    /** Resets the stored state. */
    suspend fun initialize()

    suspend fun readUserAccountInfo(): String

    suspend fun saveUserAccountInfo(value: String)

    suspend fun readAllProfiles(): String

    suspend fun saveAllProfile(value: String)
}
