package valvovia

import com.belroro.repositories.Result
import com.belroro.repositories.models.NullableStatus
import com.belroro.repositories.models.Status

/**
 * The screen-side reads of one title's favourite and like state (the second role the minifier
 * gave the FavoritesInteractor name), each asked of the favourites repository again when called.
 */
class FavoriteStateInteractor(private val favorites: FavoritesInteractor) {

    /** Reads the title's favourite status again, e.g. after it was added or removed. */
    suspend fun pollStatus(objectId: Long): Result<Status> = favorites.getFavoriteStatus(objectId)

    /** Reads the title's like state (liked, disliked or neither). */
    suspend fun getLikeState2(objectId: Long): Result<NullableStatus> = favorites.getLikeState(objectId)
}
