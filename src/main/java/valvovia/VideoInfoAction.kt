package valvovia

/** A button action of the video info header, handed to the screen's action callback. */
sealed interface VideoInfoAction {
    object WatchClicked : VideoInfoAction
    object TrailerClicked : VideoInfoAction
    object DownloadClicked : VideoInfoAction
    object FavoriteClicked : VideoInfoAction
    object LikeClicked : VideoInfoAction
    object ShareClicked : VideoInfoAction
}
