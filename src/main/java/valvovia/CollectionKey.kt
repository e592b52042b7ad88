package valvovia

/**
 * Base of the deep-link targets that the main screen opens (OpenCollectionId, OpenBindTvEvent,
 * SeriesSeasonKey, OpenVideoContentEpisode); the valvovia counterpart of
 * com.belroro.utils.DeepLink. Abstract rather than sealed so the Java subclasses can extend it.
 */
abstract class CollectionKey
