package valvovia

/**
 * This class represents the state of a profile change.
 * @property isLoading Property that indicates whether a load is in progress.
 * @property networkError Property representing a network error.
 * @property profiles The list of available [ProfileApi] values.
 * @property selectedProfilePosition The Property is of type [Int] and stores the position
 * of the selected profile in the [ProfileApi] values.
 * */
data class ChangeProfileState(
    val isLoading: Boolean,
    val networkError: ConnectionType,
    val selectedProfilePosition: Int,
    val profiles: List<ProfileApi>
)
