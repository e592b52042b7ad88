package valvovia

class AvailableAvatarsLoader(
    private val repository: ContentRepository,
) {
    /**
     * Asks the repository's common data source for the avatars; its ApiResult comes back as a
     * Result (an empty list with the error when the call fails).
     */
    suspend fun load() = repository.loadAvailableAvatars()
}
