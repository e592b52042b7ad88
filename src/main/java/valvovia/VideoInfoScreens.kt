/*
 * Builds the header of a video's detail screen in Compose. VideoInfoHeader stacks, from the bottom
 * of a fixed-height column upward, an optional badge, the title image, a ratings row, metadata
 * chips, a clipped description and an action-button block, with the phone or wider variant chosen
 * from LocalScreenSize. The button blocks read one TitleScreenState and wrap every tap into a
 * VideoInfoAction passed to a single callback. The only state held here is a remembered
 * interaction source or width fraction. The private sample values at the top describe one series
 * with genres, trailers, posters and sixteen series items.
 */
package valvovia

import com.belroro.repositories.models.Video

import com.belroro.compose.video.title.TitleScreenState

import com.belroro.repositories.models.Genre
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.belroro.R
import com.belroro.database.downloads.api.entity.DownloadItem

// Sample title data, built once when the file class is initialized.
private val previewSeriesItems = List(16) { SeriesItem() }

/**
 * Sample poster set with three image URLs and a null fourth slot; the {SIZE} placeholder is left
 * in the URL text as written.
 */
private val previewImages = PosterImages(
    "https://img.stage.example/resize/{SIZE}/_stor_/cms/content-contentasset/e/67/8456380bb9d705f638f8a1bb78a6de67-35905-7407b6609c3a44b8861312c99488d1bd.jpg",
    "https://img.stage.example/resize/{SIZE}/_stor_/cms/content-contentasset/2/b4/2d3d65beb5e8bf14bb17791fb10252b4-35908-23964fba0a5f4d67afed0ca7a90d9317.jpg",
    "https://img.stage.example/resize/{SIZE}/_stor_/cms/content-contentasset/1/e2/6d982bf03f8067bfdc232dfe92c6f1e2-35907-4a13062986d44202ae778935bc67c5b4.jpg",
    null,
)

/**
 * Two sample trailers, each filling only the fourth poster slot and passing 138L or 130L as the
 * third argument.
 */
private val previewTrailers = listOf(
    Trailer(
        "\u0422\u0440\u0435\u0439\u043b\u0435\u0440 \u2013 2 \u0441\u0435\u0437\u043e\u043d",
        PosterImages(
            null, null, null,
            "https://img.stage.example/resize/{SIZE}/_stor_/cms/content-trailerasset/f/09/d3373d2c6f5343683ed1ff59d709df09-10982-33ec774d1b054b13a57dc8124c7ae865.jpg",
        ),
        138L,
    ),
    Trailer(
        "\u0422\u0440\u0435\u0439\u043b\u0435\u0440 \u2013 1 \u0441\u0435\u0437\u043e\u043d",
        PosterImages(
            null, null, null,
            "https://img.stage.example/resize/{SIZE}/_stor_/cms/content-trailerasset/2/67/03f5ea2513074827a38db71f19dea267-10993-98347a2ff63e4a77a18b0393f91ea326.jpg",
        ),
        130L,
    ),
)

/**
 * Six sample genres with ids 1 to 6 in mixed order, all sharing 4 as the second argument; the
 * first equals the primary genre given to previewVideo.
 */
private val previewGenres = listOf(
    Genre(4, 4, "\u0414\u0440\u0430\u043c\u0430", null),
    Genre(1, 4, "\u041a\u0440\u0438\u043c\u0438\u043d\u0430\u043b", null),
    Genre(2, 4, "\u041a\u043e\u043c\u0435\u0434\u0438\u044f", null),
    Genre(3, 4, "\u0422\u0440\u0438\u043b\u043b\u0435\u0440", null),
    Genre(5, 4, "\u041f\u0440\u0438\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f", null),
    Genre(6, 4, "\u0410\u0440\u0442", null),
)

/**
 * Sample series built with positional arguments in constructor order: badge, primary genre, Age18
 * rating, genre list, trailers, posters and the sixteen series items, with the remaining slots
 * passed as null.
 */
private val previewVideo = Video(
    ContentType.SERIES,
    "Trackers",
    Badge(100, 64, "\u0421\u043a\u043e\u0440\u043e", "#111113", "#FEBA2B", ""),
    Genre(4, 4, "\u0414\u0440\u0430\u043c\u0430", null),
    AgeRating.Age18,
    null,
    null,
    previewGenres,
    null,
    previewTrailers,
    previewImages,
    null,
    previewSeriesItems,
    null,
    null,
    null,
)

/**
 * Sample watch state built from the single value 48.
 */
private val previewWatchState = Gap(48)

/**
 * Sample download item in the QUEUED state, with 40.0f as the third argument and 0L for the three
 * Long arguments.
 */
private val previewDownloadItem = DownloadItem(null, com.belroro.repositories.models.DownloadState.QUEUED, 40.0f, 0L, 0L, 0L)

/**
 * Draws a fixed 48 by 40 box with rounded corners, filled with the enabled action-button
 * background, and centers a PlaylistRow inside it. The item and singleItem flag go straight
 * through. Whatever value PlaylistRow reports reaches function, and both action blocks wrap it
 * into VideoInfoAction.DownloadClicked together with the screen state.
 */
@Composable
fun DownloadItemCard(
    item: DownloadItem,
    singleItem: Boolean,
    function: (Any) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same shape is used for clip and background so the fill follows the rounded corners.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.corners_8dp))
    Box(
        modifier = Modifier
            .width(dimensionResource(R.dimen.margin_padding_48dp))
            .height(dimensionResource(R.dimen.margin_padding_40dp))
            .clip(shape)
            .background(actionButtonColors().backgroundColor(true).value, shape),
        contentAlignment = Alignment.Center,
    ) {
        // The first indicator color is black at 40% alpha and the second is left Unspecified.
        val colors = DownloadIndicatorColors(Color.Black.copy(alpha = 0.4f), Color.Unspecified)
        // remember keeps one interaction source across recompositions, so press state is not reset
        // while a gesture is in progress.
        val interactionSource = remember { MutableInteractionSource() }
        val indication = ripple(bounded = false, radius = 48.dp)
        val padding = dimensionResource(R.dimen.margin_padding_4dp)
        // Positional arguments for PlaylistRow: an empty string, the flags true and false, and 4dp
        // padding on every side.
        PlaylistRow(
            Modifier,
            item,
            "",
            true,
            false,
            function,
            colors,
            singleItem,
            interactionSource,
            indication,
            PaddingValues(padding),
        )
    }
}

/**
 * Declared on RowScope so the labeled form can use weight(1f) and share the row's free width. The
 * icon and label both follow isFavorite. With showLabel the button is a 40dp-high SearchInputField
 * that shows the label text and icon; otherwise it is an icon-only StatusBadge. Both forms receive
 * function as their click handler.
 */
@Composable
fun RowScope.FavoriteButton(isFavorite: Boolean, showLabel: Boolean = false, function: () -> Unit) {
    val icon = if (isFavorite) R.drawable.ic_favorite_checked else R.drawable.ic_favorite_unchecked
    val label = if (isFavorite) R.string.video_info_favourite_checked else R.string.video_info_favourite_unchecked
    // The phone layout passes showLabel true exactly when it hides the trailer button, so the
    // labeled favorite button takes the weighted slot instead.
    if (showLabel) {
        val modifier = Modifier
            .height(dimensionResource(R.dimen.margin_padding_40dp))
            .weight(1f)
        val text = stringResource(label)
        val interactionSource = remember { MutableInteractionSource() }
        val padding = dimensionResource(R.dimen.margin_padding_4dp)
        SearchInputField(
            text,
            function,
            icon,
            modifier,
            interactionSource = interactionSource,
            contentPadding = PaddingValues(padding),
        )
    } else {
        val padding = dimensionResource(R.dimen.margin_padding_4dp)
        StatusBadge(iconRes = icon, contentPadding = PaddingValues(padding), onClick = function)
    }
}

/**
 * Maps a three-state value to an icon: true gives ic_like_active, false gives ic_like_dislike and
 * null gives ic_like_default. A tap only calls function, so the icon changes only when the caller
 * passes a new liked value.
 */
@Composable
fun LikeButton(liked: Boolean?, function: () -> Unit) {
    val drawable = if (liked == true) R.drawable.ic_like_active
        else if (liked == false) R.drawable.ic_like_dislike else R.drawable.ic_like_default
    StatusBadge(iconRes = drawable, onClick = function)
}

/**
 * Collects chips in a fixed order: age, year if known, one chip of tags followed by genres,
 * duration if non-empty, then formats with languages. ChipRow lays them out with 3 passed on
 * phones and 2 otherwise, centered on phones and start-aligned elsewhere.
 */
@Composable
fun VideoMetaChips(video: Video) {
    val chips = ArrayList<Any>()
    // The age chip text is the age with a plus sign appended, so an age of 18 becomes "18+".
    chips.add(AgeChip("${video.ageRating.age}+"))
    val yearEnd = video.yearEnd
    val yearStart = video.yearStart
    // A single year for movies, seasons and one-year runs, otherwise "from" or a range.
    val years: String = if (yearStart == 0) {
        ""
    } else {
        // Worked cases for start 2019: a movie or a season shows "2019" whatever the end year; a
        // series with end 0 gets the "from" string; a series ending 2021 shows "2019—2021"; any
        // type with both years equal shows "2019".
        val type = video.type
        if (yearStart != yearEnd && type != ContentType.MOVIE) {
            if (type == ContentType.SEASON) {
                yearStart.toString()
            } else if (yearEnd == 0) {
                stringResource(R.string.video_info_year_from, yearStart)
            } else {
                "$yearStart\u2014$yearEnd"
            }
        } else {
            yearStart.toString()
        }
    }
    // The string is empty only when yearStart is 0, and then no year chip is added.
    if (years.length > 0) {
        chips.add(YearChip(years))
    }
    val genreNames = ArrayList<String>()
    for (genre in video.genres) {
        genreNames.add(genre.name)
    }
    val tagNames = ArrayList<String>()
    for (tag in video.tags) {
        tagNames.add(tag.name)
    }
    // The combined chip is added even when both the tag and genre lists are empty.
    chips.add(GenresChip(tagNames + genreNames))
    val duration = video.durationText()
    // The duration chip is added only when durationText() returns non-empty text.
    if (duration.length > 0) {
        chips.add(DurationChip(duration))
    }
    chips.add(FormatsChip(video.formats, video.languages))
    // Read once here; the later reads of LocalScreenSize.current in this function return the same
    // value within the same composition.
    val isPhone = LocalScreenSize.current.isPhone
    val topPadding = dimensionResource(if (isPhone) R.dimen.margin_padding_8dp else R.dimen.margin_padding_12dp)
    ChipRow(
        Modifier.padding(top = topPadding),
        chips,
        if (LocalScreenSize.current.isPhone) 3 else 2,
        if (LocalScreenSize.current.isPhone) Alignment.CenterHorizontally else Alignment.Start,
    )
}

/**
 * Puts a full-width watch button and its status text above one row of actions: optional trailer,
 * favorite, optional download, optional like, and share. Each control wraps its tap into a
 * VideoInfoAction for function. The download action also carries the state and the value reported
 * by DownloadItemCard.
 */
@Composable
fun PhoneActionButtons(state: TitleScreenState, function: (VideoInfoAction) -> Unit) {
    val topPadding = dimensionResource(R.dimen.margin_padding_24dp)
    val watchState = state.watchState
    val video = state.video
    WatchButton(Modifier.padding(top = topPadding), watchState, { function(VideoInfoAction.WatchClicked) })
    WatchStatusText(
        Modifier.padding(bottom = dimensionResource(R.dimen.margin_padding_8dp)),
        state.watchState,
    )
    val screenSize = LocalScreenSize.current
    // Spacing is 8dp on phones and on narrow screens, and 12dp otherwise.
    val compactSpacing = if (screenSize.isPhone) true else LocalScreenSize.current.isNarrow
    val spacing = dimensionResource(if (compactSpacing) R.dimen.margin_padding_8dp else R.dimen.margin_padding_12dp)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing),
    ) {
        val trailers = video.trailers
        // The trailer button appears only for a released title with at least one trailer. The
        // favorite call below uses exactly the opposite condition for its label, so exactly one of
        // the two takes the weighted slot.
        if (!video.isUpcoming() && !trailers.isEmpty()) {
            SecondaryButton(
                Modifier.weight(1f),
                stringResource(R.string.video_info_trailer),
                onClick = { function(VideoInfoAction.TrailerClicked) },
            )
        }
        FavoriteButton(
            state.isFavorite,
            video.isUpcoming() || trailers.isEmpty(),
            { function(VideoInfoAction.FavoriteClicked) },
        )
        // singleItem is true only for a movie whose seasons list has exactly one entry.
        if (state.isDownloadAvailable) {
            DownloadItemCard(
                state.downloadItem,
                video.isMovie() && video.seasons.size == 1,
                { function(VideoInfoAction.DownloadClicked(state, it)) },
            )
        }
        // Upcoming titles get no like button.
        if (!video.isUpcoming()) {
            LikeButton(state.likeStatus, { function(VideoInfoAction.LikeClicked) })
        }
        StatusBadge(iconRes = R.drawable.ic_share, onClick = { function(VideoInfoAction.ShareClicked) })
    }
}

/**
 * Shows an icon and value for each of the three ratings that is not exactly 0.0; a 0.0 value hides
 * that pair. The pairs follow the order of the blocks below. Values are printed with
 * Double.toString, so 8 shows as "8.0". Every value keeps its 16dp end padding, including the last
 * one shown.
 */
@Composable
fun RatingsRow(modifier: Modifier, video: Video) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        val ownRating = video.ownRating
        val kinopoiskRating = video.kinopoiskRating
        val imdbRating = video.imdbRating
        if (ownRating != 0.0) {
            ImageSet(
                drawablePainter(R.drawable.ic_rate_obverix),
                Modifier.padding(end = dimensionResource(R.dimen.margin_padding_8dp)),
                Color.Unspecified,
            )
            TextBlock(
                video.ownRating.toString(),
                Modifier.padding(end = dimensionResource(R.dimen.margin_padding_16dp)),
                style = appTextStyle(AppTypography.Body),
            )
        }
        if (imdbRating != 0.0) {
            ImageSet(
                drawablePainter(R.drawable.ic_rate_imdb),
                Modifier.padding(end = dimensionResource(R.dimen.margin_padding_8dp)),
                Color.Unspecified,
            )
            TextBlock(
                imdbRating.toString(),
                Modifier.padding(end = dimensionResource(R.dimen.margin_padding_16dp)),
                style = appTextStyle(AppTypography.Body),
            )
        }
        if (kinopoiskRating != 0.0) {
            ImageSet(
                drawablePainter(R.drawable.ic_rate_kinopoisk),
                Modifier.padding(end = dimensionResource(R.dimen.margin_padding_8dp)),
                Color.Unspecified,
            )
            TextBlock(
                kinopoiskRating.toString(),
                Modifier.padding(end = dimensionResource(R.dimen.margin_padding_16dp)),
                style = appTextStyle(AppTypography.Body),
            )
        }
    }
}

/**
 * Places a fixed-width column with the watch button and status text beside a nested row of the
 * same actions as the phone layout. Here the trailer button depends only on trailers being
 * present, not on isUpcoming, and the favorite button is always icon-only because showLabel keeps
 * its default.
 */
@Composable
fun TabletActionButtons(state: TitleScreenState, function: (VideoInfoAction) -> Unit) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val commonWidth = dimensionResource(R.dimen.video_info_tablet_buttons_common_width)
    // The buttons keep the common width only when the screen is wide enough for it.
    val fitsCommonWidth = screenWidthDp - commonWidth.value > 50.0f
    val topPadding = dimensionResource(R.dimen.margin_padding_24dp)
    var paddedModifier = Modifier.padding(top = topPadding)
    if (fitsCommonWidth) {
        paddedModifier = paddedModifier.widthIn(max = commonWidth)
    }
    // When the common width does not fit, fillMaxWidth is used instead of the width cap.
    val rowModifier = if (!fitsCommonWidth) paddedModifier.fillMaxWidth() else paddedModifier
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.spacedBy(actionButtonsSpacing()),
    ) {
        // The watch button and status text share one fixed width, so the centered status text
        // lines up under the button.
        Column(modifier = Modifier.width(dimensionResource(R.dimen.video_info_tablet_watch_button_width))) {
            WatchButton(watchState = state.watchState, function = { function(VideoInfoAction.WatchClicked) })
            WatchStatusText(watchState = state.watchState)
        }
        val video = state.video
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(actionButtonsSpacing()),
        ) {
            if (!video.trailers.isEmpty()) {
                SecondaryButton(
                    Modifier.weight(1f),
                    stringResource(R.string.video_info_trailer),
                    onClick = { function(VideoInfoAction.TrailerClicked) },
                )
            }
            FavoriteButton(state.isFavorite, function = { function(VideoInfoAction.FavoriteClicked) })
            if (state.isDownloadAvailable) {
                DownloadItemCard(
                    state.downloadItem,
                    video.isMovie() && video.seasons.size == 1,
                    { function(VideoInfoAction.DownloadClicked(state, it)) },
                )
            }
            if (!video.isUpcoming()) {
                LikeButton(state.likeStatus, { function(VideoInfoAction.LikeClicked) })
            }
            StatusBadge(iconRes = R.drawable.ic_share, onClick = { function(VideoInfoAction.ShareClicked) })
        }
    }
}

/**
 * Shows at most four lines, ending in an ellipsis when cut, with 16dp above; the text is centered
 * on phones and start-aligned elsewhere.
 */
@Composable
fun DescriptionText(text: String) {
    val topPadding = dimensionResource(R.dimen.margin_padding_16dp)
    val style = appTextStyle(AppTypography.Body)
    val textAlign = if (LocalScreenSize.current.isPhone) TextAlign.Center else TextAlign.Start
    TextBlock(
        text,
        Modifier.padding(top = topPadding),
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 4,
        style = style,
    )
}

/**
 * A column of fixed header height with Arrangement.Bottom, so its children are packed against the
 * bottom edge and any spare height sits above them. Horizontal padding is 16dp on phones and 20dp
 * elsewhere. Children are centered on phones and start-aligned otherwise. The ratings row and
 * description appear only when they have content, and the last child is the phone or wider button
 * block.
 */
@Composable
fun VideoInfoHeader(modifier: Modifier = Modifier, state: TitleScreenState, function: (VideoInfoAction) -> Unit) {
    val isPhone = LocalScreenSize.current.isPhone
    val horizontalPadding = dimensionResource(
        if (LocalScreenSize.current.isPhone) R.dimen.margin_padding_16dp else R.dimen.margin_padding_20dp
    )
    Column(
        modifier = modifier
            .screenContentWidth()
            .padding(horizontal = horizontalPadding)
            .height(dimensionResource(R.dimen.video_info_header_height)),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = if (LocalScreenSize.current.isPhone) Alignment.CenterHorizontally else Alignment.Start,
    ) {
        val video = state.video
        // No badge is drawn when the video's badge equals Badge.EMPTY.
        if (video.badge != Badge.EMPTY) {
            BadgeRenderer(video.badge, BadgeSize.Large, true)
        }
        TitleBlock(state)
        val description = video.description
        // The row is shown only for released titles with at least one nonzero rating, so
        // RatingsRow is never composed here with all three hidden.
        if (!video.isUpcoming() && (video.ownRating != 0.0 || video.kinopoiskRating != 0.0 || video.imdbRating != 0.0)) {
            val topPadding = dimensionResource(
                if (!LocalScreenSize.current.isPhone) R.dimen.margin_padding_24dp else R.dimen.margin_padding_16dp
            )
            RatingsRow(Modifier.padding(top = topPadding), video)
        }
        VideoMetaChips(video)
        if (description.length > 0) {
            DescriptionText(description)
        }
        if (isPhone) {
            PhoneActionButtons(state, function)
        } else {
            TabletActionButtons(state, function)
        }
    }
}

/**
 * Draws nothing when the title image URL is empty. The width fraction is 0.49 on phones, 0.31 on
 * large screens and 0.4 otherwise. It is remembered without keys, so the value from the first
 * composition stays even if the screen flags later change.
 */
@Composable
fun TitleBlock(state: TitleScreenState) {
    val isPhone = LocalScreenSize.current.isPhone
    val isLarge = LocalScreenSize.current.isLarge
    val video = state.video
    if (video.titleImage.url.length > 0) {
        val widthFraction = remember { mutableFloatStateOf(if (isPhone) 0.49f else if (isLarge) 0.31f else 0.4f) }
        // A badge above the title leaves less room for the title image.
        var maxHeight = 176.0f
        if (isPhone) {
            if (video.badge != Badge.EMPTY) {
                maxHeight = 138.0f
            }
        } else if (!isLarge && video.badge != Badge.EMPTY) {
            maxHeight = 152.0f
        }
        val hasNoBadge = video.badge == Badge.EMPTY
        // The top gap shrinks to 8dp only on a phone that shows a badge; every other case uses
        // 16dp.
        val topPadding = dimensionResource(
            if (LocalScreenSize.current.isPhone && !hasNoBadge) R.dimen.margin_padding_8dp else R.dimen.margin_padding_16dp
        )
        Box(
            modifier = Modifier
                .fillMaxWidth(widthFraction.floatValue)
                .heightIn(max = maxHeight.dp)
                .padding(top = topPadding),
            contentAlignment = if (LocalScreenSize.current.isPhone) Alignment.BottomCenter else Alignment.BottomStart,
        ) {
            // The image is fitted without cropping and anchored to the same bottom edge as its
            // box.
            RemoteImage(
                video.titleImage.url,
                null,
                Modifier.fillMaxWidth(),
                if (!LocalScreenSize.current.isPhone) Alignment.BottomStart else Alignment.BottomCenter,
                ContentScale.Fit,
            )
        }
    }
}

/**
 * Renders a 40dp-high primary button from the watch state's title and enabled flag. On wide
 * screens it also takes the fixed tablet watch width. The icon is ic_continue when progress is
 * above 0 and ic_play_outlined otherwise, so a progress of 0 shows the play icon.
 */
@Composable
fun WatchButton(
    modifier: Modifier = Modifier,
    watchState: Gap,
    function: () -> Unit,
) {
    val heightModifier = modifier.height(dimensionResource(R.dimen.margin_padding_40dp))
    val buttonModifier = if (LocalScreenSize.current.isWide) {
        heightModifier.width(dimensionResource(R.dimen.video_info_tablet_watch_button_width))
    } else {
        heightModifier
    }
    val iconSize = dimensionResource(R.dimen.margin_padding_48dp)
    PrimaryButton(
        watchState.title,
        function,
        watchState.isEnabled,
        buttonModifier,
        iconSize,
        if (watchState.progress > 0) R.drawable.ic_continue else R.drawable.ic_play_outlined,
    )
}

/**
 * With non-empty status text, draws it centered and full width in white, at 40% alpha when the
 * watch state is disabled. The top gap is 4dp on phones and 8dp elsewhere. With empty text, a 16dp
 * SpacerOfWidth is placed instead.
 */
@Composable
fun WatchStatusText(modifier: Modifier = Modifier, watchState: Gap) {
    if (watchState.statusText.length > 0) {
        val topPadding = dimensionResource(
            if (LocalScreenSize.current.isPhone) R.dimen.margin_padding_4dp else R.dimen.margin_padding_8dp
        )
        val statusText = watchState.statusText
        val color = if (watchState.isEnabled) Color.White else Color.White.copy(alpha = 0.4f)
        TextBlock(
            statusText,
            modifier.fillMaxWidth().padding(top = topPadding),
            color = color,
            textAlign = TextAlign.Center,
            style = appTextStyle(AppTypography.Body),
        )
    } else {
        SpacerOfWidth(dimensionResource(R.dimen.margin_padding_16dp))
    }
}
