/*
 * Builds the header shown over a title's artwork: an optional badge, the product logo, ratings, a
 * meta line or genre list, a short description and a row of action buttons. titleHeader picks the
 * layout from DeviceConfig.current.handheld. Handheld devices get videoInfo and actionButtons, and
 * other devices get genreChips and actionButtonsWide. Every button reports taps through one
 * TitleScreenActions callback, so these composables keep no screen state of their own beyond
 * remembered interaction sources and the logo width. Download taps pass through downloadAction,
 * which turns the item's current DownloadState into the matching menu action.
 */
package com.belroro.compose.video.title.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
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
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.UnstableApi
import coil.compose.AsyncImage
import com.belroro.R
import com.belroro.compose.video.title.TitleScreenActions
import com.belroro.compose.watching.downloads.DownloadStateMenuActions
import com.belroro.compose.video.title.TitleScreenState
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.Badge
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.Genre
import com.belroro.repositories.models.LineItem
import com.belroro.repositories.models.Season
import com.belroro.repositories.models.Video
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.WatchContext
import com.belroro.widget.compose.theme.ObverixLight
import com.belroro.widget.compose.theme.ObverixTypography
import com.belroro.widget.compose.theme.secondaryButtonColors
import com.belroro.widget.compose.theme.DeviceConfig
import com.belroro.widget.compose.widget.DownloadIconStyle
import com.belroro.widget.compose.widget.DownloadStateIcon
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle
import com.belroro.widget.compose.widget.buttons.ButtonWithIconSecondary
import com.belroro.widget.compose.widget.buttons.IconButtonSecondary
import com.belroro.widget.compose.widget.buttons.PrimaryPlayIconButton
import com.belroro.widget.compose.widget.buttons.SecondaryTextButton
import com.belroro.widget.compose.widget.utils.spacerOf
import com.belroro.widget.compose.widget.utils.statusBarPadding

val selectedIndex = 0

/**
 * A filled-in state for a series with five genres, two trailers, sixteen default seasons, audio
 * and subtitle languages, a badge and a download queued at 40 percent, so every optional part of
 * the header has data to show.
 */
private val sampleState =
    TitleScreenState(
        video =
        Video(
        type = VideoType.SERIES,
        title = "Марокканская мафия",
        originalTitle = "Trackers",
        premierYear = 2019,
        description = "Экранизация одноименного романа южноафриканского писателя Деона Мейера, заслуженного мастера детективов. Леммер — телохранитель с преступным прошлым. Он мечтает о спокойной сельской жизни, однако оказывается втянут в контрабанду редких черных носорогов. Любителям адреналина приготовиться: сериал полон опасных моментов, шпионажа и резких поворотов сюжета.",
        shortDescription = "Криминальная сага о жизни картеля в Амстердаме, снятая по одноименному голландскому бестселлеру. Главные герои – Романо, Карандаш и Папа, трое друзей марокканского происхождения. Они решают стать главарями криминального мира в родном городе и планомерно идут к своей цели, не жалея никого на своего пути: жертвами их преступной игры становятся как члены мафиозной группировки, так и простые жители.\u2028\u2028Сюжет вращается вокруг трёх друзей детства — Рифа, Уэса и Джей-Джея, которые по разным причинам оказываются вовлечены в преступный мир. Они начинают сотрудничать в наркобизнесе, но предательства, жажда денег и амбиции превращают их в заклятых врагов. Каждый из них пытается захватить контроль над криминальной империей, сталкиваясь с жестокими соперниками и личными трагедиями.\n\nСериал отличается мрачной атмосферой, яркими персонажами и реалистичным изображением наркоторговли и её влияния на жизнь людей. «Марокканская мафия» не только исследует криминальную жизнь, но и поднимает темы дружбы, предательства и последствий выбора.",
        ratingObverix = 9.2,
        ratingKinopoisk = 5.5,
        ratingImdb = 7.9,
        badge = Badge("Скоро", "#111113", "#FEBA2B", 100, "", 100),
        mainGenre = Genre(id = 4, name = "Драма"),
        genres =
            listOf(
        Genre(id = 4, name = "Драма"),
        Genre(id = 1, name = "Криминал"),
        Genre(id = 2, name = "Комедия"),
        Genre(id = 3, name = "Триллер"),
        Genre(id = 5, name = "Приключения"),
        ),
        ageRestrictions = AgeMarkData.Age18,
        assets =
            VideoAssets(
        hProductBackground = "https://i.stg1.obverix.tech/trim/{SIZE}/_stor_/cms/content-contentasset/5/ad/070202167cc933a4a0790c0cc8cea5ad-35906-838e8f665e8a45aeb93e48227b6f338b.png",
        productBackgroundMobile = "https://i.stg1.obverix.tech/resize/{SIZE}/_stor_/cms/content-contentasset/e/67/8456380bb9d705f638f8a1bb78a6de67-35905-7407b6609c3a44b8861312c99488d1bd.jpg",
        productPoster = "https://i.stg1.obverix.tech/resize/{SIZE}/_stor_/cms/content-contentasset/2/b4/2d3d65beb5e8bf14bb17791fb10252b4-35908-23964fba0a5f4d67afed0ca7a90d9317.jpg",
        productItemCover = "https://i.stg1.obverix.tech/resize/{SIZE}/_stor_/cms/content-contentasset/1/e2/6d982bf03f8067bfdc232dfe92c6f1e2-35907-4a13062986d44202ae778935bc67c5b4.jpg"),
        trailers =
            listOf(
        LineItem(
        title = "Трейлер – 2 сезон",
        assets =
            VideoAssets(
        freezeFrame = "https://i.stg1.obverix.tech/resize/{SIZE}/_stor_/cms/content-trailerasset/f/09/d3373d2c6f5343683ed1ff59d709df09-10982-33ec774d1b054b13a57dc8124c7ae865.jpg"),
        duration = 138.0,
        ),
        LineItem(
        title = "Трейлер – 1 сезон",
        assets =
            VideoAssets(
        freezeFrame = "https://i.stg1.obverix.tech/resize/{SIZE}/_stor_/cms/content-trailerasset/2/67/03f5ea2513074827a38db71f19dea267-10993-98347a2ff63e4a77a18b0393f91ea326.jpg"),
        duration = 130.0,
        ),
        ),
        seasons = List(16) { Season() },
        backgroundColor = "#b73123",
        subtitleLanguages = "ENG, RUS",
        audioLanguages = "ENG, RUS",
        ),
        watchContext = WatchContext(playName = "Смотреть", playContext = "3 сезон, 1 серия", videoPublished = true),
        downloadItem = DownloadItem(state = DownloadState.QUEUED, downloadPercents = 40f)
    )

/**
 * Shows the audio and subtitle language lists, each uppercased and led by its own icon. For
 * example, audio "ENG, RUS" with empty subtitles gives the audio icon and "ENG, RUS" with no
 * bullet. When both lists are empty, the Row is emitted with no children.
 */
@Composable
internal fun languageRow(
    modifier: Modifier = Modifier,
    video: Video
) {
    // Handheld screens use titleLarge and other devices use titleMedium. metaInfoText makes the
    // same choice, so the two lines that videoInfo stacks share one text size.
    val textStyle = if (DeviceConfig.current.handheld)
        ObverixTypography.titleLarge else ObverixTypography.titleMedium

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (video.audioLanguages.isNotEmpty()) {
            Icon(
                painter = painterResource(id = R.drawable.ic_action_language_filled),
                contentDescription = null,
                tint = ObverixLight.labelOnBackground.copy(alpha = 0.8f)
            )
            Text(
                video.audioLanguages.uppercase(),
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.module_padding_2xs)),
                color = ObverixLight.labelOnBackground.copy(alpha = 0.8f),
                style = textStyle
            )
            // The separator sits inside the audio branch, so it appears only when both lists are
            // present. A row with subtitles only starts straight at the subtitles icon.
            if (video.subtitleLanguages.isNotEmpty()) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_bullet),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.module_padding_2xs)),
                    tint = ObverixLight.labelOnBackground.copy(alpha = 0.24f)
                )
            }
        }

        if (video.subtitleLanguages.isNotEmpty()) {
            Icon(
                painter = painterResource(id = R.drawable.ic_action_subtitles_filled),
                contentDescription = null,
                tint = ObverixLight.labelOnBackground.copy(alpha = 0.8f)
            )
            Text(
                video.subtitleLanguages.uppercase(),
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.module_padding_2xs)),
                color = ObverixLight.labelOnBackground.copy(alpha = 0.8f),
                style = textStyle
            )
        }
    }
}

/**
 * Draws a fixed-size small secondary button that hosts DownloadStateIcon. A null item is drawn as
 * DownloadItem.EMPTY, but onClick receives whatever DownloadStateIcon passes back, which may be
 * null. The callers in this document replace a null with state.downloadItem. canDownload is
 * forwarded as showMenu, so it decides whether the icon offers its menu, not whether the button is
 * shown.
 */
@Composable
fun downloadButton(
    downloadItem: DownloadItem?,
    canDownload: Boolean,
    onClick: (DownloadItem?) -> Unit,
    modifier: Modifier = Modifier
) {
    // The same shape is used for the clip and for the background, so the filled area and anything
    // drawn inside follow the same rounded corners.
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.module_button_sm_corner_radius))
    Box(
        modifier = modifier
            .width(dimensionResource(id = R.dimen.module_button_sm_width))
            .height(dimensionResource(id = R.dimen.module_button_sm_height))
            .clip(shape)
            .background(secondaryButtonColors().backgroundColor(true).value, shape),
        contentAlignment = Alignment.Center
    ) {
        // The interaction source is remembered so that it outlives recomposition. A new instance
        // on each pass would drop any press that is in progress and its ripple.
        val interactionSource = remember { MutableInteractionSource() }
        DownloadStateIcon(
            downloadState = downloadItem ?: DownloadItem.EMPTY,
            stateText = "",
            showText = false,
            onItemClick = onClick,
            style = DownloadIconStyle(
                menuBackground = ObverixLight.backgroundPrimary.copy(alpha = .4F),
                iconColor = ObverixLight.labelOnBackground
            ),
            showMenu = canDownload,
            interactionSource = interactionSource,
            indication = ripple(bounded = false, radius = 48.dp),
            contentPadding = PaddingValues(dimensionResource(id = R.dimen.module_button_spacing))
        )
    }
}

/** The download entry that follows the item's state, for the title itself. */
private fun downloadAction(item: DownloadItem, video: Video): TitleScreenActions {
    // Maps the state to the action that makes sense next. IN_PROGRESS, QUEUED, INITIALIZATION and
    // WAIT_CAPABILITY give Pause, PAUSED gives Resume, ERROR gives Retry and COMPLETED gives
    // Delete. Any other state falls to Start, so the sample's QUEUED item produces Pause.
    val menuAction = when (item.state) {
        DownloadState.IN_PROGRESS, DownloadState.QUEUED, DownloadState.INITIALIZATION,
        DownloadState.WAIT_CAPABILITY -> DownloadStateMenuActions.Pause
        DownloadState.PAUSED -> DownloadStateMenuActions.Resume
        DownloadState.ERROR -> DownloadStateMenuActions.Retry
        DownloadState.COMPLETED -> DownloadStateMenuActions.Delete
        else -> DownloadStateMenuActions.Start
    }
    // The action carries the video's id and type rather than the item, so the handler finds the
    // title by its identity.
    return TitleScreenActions.OnDownloadMenuAction(menuAction, video.id, video.type)
}

@Composable
fun likeButton(
    isLiked: Boolean?,
    onClick: () -> Unit
) {
    // Like has three states: null is neutral, true shows liked and false shows disliked. The same
    // onClick is used in all three, so moving between states is left to whoever handles
    // OnLikeClick.
    val resource = when (isLiked) {
        null -> R.drawable.ic_like
        true -> R.drawable.ic_like_pressed
        false -> R.drawable.ic_dislike_pressed
    }
    IconButtonSecondary(icon = resource, onClick = onClick)
}

/**
 * Declared on RowScope because the captioned variant needs Modifier.weight. Despite its name,
 * canDownload only picks between the wide captioned button and the icon-only button.
 */
@Composable
fun RowScope.favoriteButton(
    isFavourite: Boolean,
    canDownload: Boolean = false,
    onClick: () -> Unit
) {
    // The same icon is used in both variants. Only the captioned variant also swaps its text
    // between the add and remove strings.
    val icon = when (isFavourite) {
        true -> R.drawable.ic_favorite_pressed
        else -> R.drawable.ic_favorite
    }

    if (canDownload) {
        // Wide button with a caption, stretched over the free space of the row
        val text = stringResource(
            id = when (isFavourite) {
                true -> R.string.button_remove_from_favorite
                else -> R.string.button_add_to_favorite
            }
        )
        // The interaction source is remembered for the same reason as in downloadButton: press
        // state has to survive recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        ButtonWithIconSecondary(
            text = text,
            onClick = onClick,
            icon = icon,
            contentPaddingValues = PaddingValues(dimensionResource(id = R.dimen.module_button_spacing)),
            interactionSource = interactionSource,
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.module_button_sm_height))
                .weight(1f)
        )
    } else {
        // The compact variant has no weight, so it takes only its intrinsic width and leaves the
        // free space to the trailer button.
        IconButtonSecondary(
            icon = icon,
            contentPaddingValues = PaddingValues(dimensionResource(id = R.dimen.module_button_spacing)),
            onClick = onClick
        )
    }
}

/**
 * Builds one uppercased line of the form ORIGINAL • YEAR • GENRES • AGE, with drawn bullets sized
 * to the text's line height. For a season, the original title comes from the parent content. A
 * series with shootEndYear 2022 and premier year 2019 shows "2019 - 2022". With shootEndYear 0,
 * the series year goes through a string resource instead. Types other than series, season and
 * movie get an empty year, which still sits between two bullets.
 */
@Composable
fun metaInfoText(
    modifier: Modifier,
    video: Video
) {
    val textStyle = if (DeviceConfig.current.handheld)
        ObverixTypography.titleLarge else ObverixTypography.titleMedium
    // The first configured locale is passed to String.format, so the year digits follow the user's
    // locale rather than the JVM default.
    val locale = LocalConfiguration.current.locales[0]
    // One TextUnit serves as the placeholder's width, its height and the bullet glyph's font size,
    // so the bullet stays square and scales with the chosen style.
    val bulletSize = textStyle.lineHeight

    val agesText = video.ageRestrictions.value
    val premierYear = when (video.type) {
        VideoType.SERIES -> {
            if (video.shootEndYear == 0) {
                stringResource(
                    id = R.string.text_title_header_year,
                    video.premierYear
                ).uppercase()
            } else {
                String.format(locale, "%d - %d", video.premierYear, video.shootEndYear)
            }
        }
        VideoType.SEASON,
        VideoType.MOVIE -> video.premierYear.toString()
        else -> ""
    }

    val originalText = when (video.type) {
        VideoType.SEASON -> video.parentContentInfo.originalTitle
        else -> video.originalTitle
    }

    // Each appendInlineContent("bullet") call leaves a marker that Text resolves through
    // contentMapping by the same key. A key missing from that map would leave the slot unfilled.
    val infoText = buildAnnotatedString {
        append(originalText.uppercase())
        append(" ")
        appendInlineContent("bullet")
        append(" ")
        append(premierYear)
        append(" ")
        appendInlineContent("bullet")
        append(" ")
        append(video.twoGenres.uppercase())
        append(" ")
        appendInlineContent("bullet")
        append(" ")
        append(
            stringResource(
                id = R.string.text_title_header_age,
                agesText
            ).uppercase()
        )
    }
    // The placeholder reserves a square the size of one line and centres it vertically, so the
    // bullet lines up with the middle of the uppercase text.
    val bullet = Placeholder(
        width = bulletSize,
        height = bulletSize,
        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
    )
    val contentMapping = mapOf("bullet" to InlineTextContent(bullet) {
        Text(text = "•", fontSize = bulletSize)
    })
    Text(
        text = infoText,
        modifier = modifier,
        style = textStyle,
        overflow = TextOverflow.Clip,
        color = ObverixLight.labelOnBackground.copy(alpha = 0.8f),
        inlineContent = contentMapping
    )
}

/**
 * The handheld action area emits its parts directly into the caller's Column: the play button, the
 * play context line, then a button row. The trailer button takes weight 1 when there is no live
 * broadcast and at least one trailer. Otherwise canDownload makes the favourite button the
 * weighted, captioned one, so one control always fills the row's free space. For a live broadcast,
 * the row shows the wide favourite button, the download button if available, and share, with no
 * trailer or like button.
 */
@Composable
fun actionButtons(
    state: TitleScreenState,
    onAction: (TitleScreenActions) -> Unit
) {
    val watchContext: WatchContext = state.watchContext
    val video = state.video
    playButton(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.module_padding_sm)),
        context = watchContext,
        onClick = { onAction(TitleScreenActions.OnWatchClick) }
    )
    playContext(
        modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.module_spacing_6xl)),
        context = state.watchContext
    )
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.module_spacing_6xl))
    ) {
        if (!video.hasLiveBroadCast() && video.trailers.isNotEmpty()) {
            SecondaryTextButton(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.button_watch_trailer),
                onClick = { onAction(TitleScreenActions.OnTrailerButtonClick) },
            )
        }
        favoriteButton(
            isFavourite = state.isFavourite,
            canDownload = video.hasLiveBroadCast() || video.trailers.isEmpty(),
            onClick = { onAction(TitleScreenActions.OnFavouriteClick) }
        )
        if (video.downloadAvailable()) {
            // This is true only for a movie with exactly one episode. It only turns on the icon's
            // menu, and the button itself still appears whenever downloadAvailable() is true.
            val canDownload = video.isMovies && video.episodes.size == 1
            downloadButton(
                downloadItem = state.downloadItem,
                canDownload = canDownload,
                onClick = { onAction(downloadAction(it ?: state.downloadItem, video)) }
            )
        }
        if (!video.hasLiveBroadCast()) {
            likeButton(isLiked = state.isLiked, onClick = { onAction(TitleScreenActions.OnLikeClick) })
        }
        IconButtonSecondary(
            icon = R.drawable.ic_action_share,
            onClick = { onAction(TitleScreenActions.OnShareClick) }
        )
    }
}

/**
 * Stacks the meta line over the language row inside the caller's Column. The smaller top spacing
 * on the language row keeps the two lines visually grouped.
 */
@Composable
fun videoInfo(video: Video) {
    metaInfoText(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.module_padding_m)),
        video = video
    )
    languageRow(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.module_button_spacing)),
        video = video
    )
}

/**
 * A rating of exactly 0.0 counts as absent, and that source's icon and value are skipped. Values
 * are printed with Double.toString, so 9.2 shows as "9.2" and 7.0 as "7.0". If all three are zero,
 * the Row is empty, which is why titleHeader checks hasRating first.
 */
@Composable
fun ratings(
    modifier: Modifier,
    video: Video
) {

    // All three groups use the same end paddings, so the last value also keeps a trailing gap.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (video.ratingObverix != 0.0) {
            Icon(
                painter = painterResource(id = R.drawable.ratings_obverix_24),
                contentDescription = null,
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.module_spacing_6xl)),
                tint = ObverixLight.labelOnBackground
            )
            Text(
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.module_padding_m)),
                text = video.ratingObverix.toString(),
                style = ObverixTypography.bodyLarge,
            )
        }
        if (video.ratingImdb != 0.0) {
            Icon(
                painter = painterResource(id = R.drawable.ratings_imdb_24),
                contentDescription = null,
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.module_spacing_6xl)),
                tint = ObverixLight.labelOnBackground
            )
            Text(
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.module_padding_m)),
                text = video.ratingImdb.toString(),
                style = ObverixTypography.bodyLarge,
            )
        }

        if (video.ratingKinopoisk != 0.0) {
            Icon(
                painter = painterResource(id = R.drawable.ratings_kinopoisk_24),
                contentDescription = null,
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.module_spacing_6xl)),
                tint = ObverixLight.labelOnBackground
            )
            Text(
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.module_padding_m)),
                text = video.ratingKinopoisk.toString(),
                style = ObverixTypography.bodyLarge,
            )
        }
    }
}

/**
 * The wider action area puts a fixed-width column with the play button and its context line beside
 * a row of secondary buttons. Here the trailer button depends only on trailers being present,
 * without the live-broadcast check used on handheld. favoriteButton keeps its default canDownload
 * of false, so it stays icon-only.
 */
@Composable
fun actionButtonsWide(
    state: TitleScreenState,
    onAction: (TitleScreenActions) -> Unit
) {
    val deviceConfig = DeviceConfig.current
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val maxWidth = dimensionResource(id = R.dimen.module_row_sm_max_width)
    // screenWidthDp is an Int, so it is compared with the dimension's raw dp value. For example,
    // if the resource resolved to 600 dp, a 1280 dp screen gives 680, which exceeds 50. The row is
    // then capped at 600 dp instead of filling the width. A 620 dp screen gives 20, so the row
    // fills the width.
    val distant = screenWidth - maxWidth.value > 50f
    val rowModifier = Modifier.padding(top = dimensionResource(id = R.dimen.module_padding_sm)).let {
        // The cap and fillMaxWidth are never applied together. A distant layout gets only widthIn,
        // and a near one gets only fillMaxWidth.
        if (distant) it.widthIn(max = maxWidth) else it
    }
    Row(
        modifier = if (distant) rowModifier else rowModifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(
                id = if (deviceConfig.tabletSW600) R.dimen.module_spacing_6xl else R.dimen.module_padding_l
            )
        )
    ) {
        // The fixed width keeps the play button and its centred context text aligned as one
        // column, whatever the context string's length.
        Column(
            modifier = Modifier.width(dimensionResource(id = R.dimen.module_row_sm_width))
        ) {
            val watchContext: WatchContext = state.watchContext
            playButton(context = watchContext, onClick = { onAction(TitleScreenActions.OnWatchClick) })
            playContext(context = state.watchContext)
        }
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(
                    id = if (deviceConfig.tabletSW600) R.dimen.module_spacing_6xl else R.dimen.module_padding_l
                )
            )
        ) {
            val video = state.video
            if (video.trailers.isNotEmpty()) {
                SecondaryTextButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.button_watch_trailer),
                    onClick = { onAction(TitleScreenActions.OnTrailerButtonClick) },
                )
            }
            favoriteButton(
                isFavourite = state.isFavourite,
                onClick = { onAction(TitleScreenActions.OnFavouriteClick) }
            )
            // The download rule is the same as on handheld: the button appears when
            // downloadAvailable() is true, and its menu only for a single-episode movie.
            if (video.downloadAvailable()) {
                val canDownload = video.isMovies && video.episodes.size == 1
                downloadButton(
                    downloadItem = state.downloadItem,
                    canDownload = canDownload,
                    onClick = { onAction(downloadAction(it ?: state.downloadItem, video)) }
                )
            }
            if (!video.hasLiveBroadCast()) {
                likeButton(isLiked = state.isLiked, onClick = { onAction(TitleScreenActions.OnLikeClick) })
            }
            IconButtonSecondary(
                icon = R.drawable.ic_action_share,
                onClick = { onAction(TitleScreenActions.OnShareClick) }
            )
        }
    }
}

/**
 * FlowRow wraps genre names onto extra lines when they run out of width. The names are plain Text
 * with no separator or spacing between them.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun genreChips(video: Video) {
    FlowRow(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.module_padding_l)),
    ) {
        video.genres.forEach {
            Text(it.name)
        }
    }
}


/**
 * The description is cut to four lines with an ellipsis, so a long description cannot push the
 * action buttons out of the header's fixed height.
 */
@Composable
fun description(text: String) {
    Text(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.module_padding_m)),
        text = text,
        style = ObverixTypography.bodyLarge,
        overflow = TextOverflow.Ellipsis,
        maxLines = 4
    )
}

/**
 * A null modifier falls back to Modifier. Status bar padding is applied before the fixed height,
 * so the inset is taken from inside the header's height rather than added to it.
 */
@UnstableApi
@Composable
internal fun titleHeader(
    modifier: Modifier? = null,
    state: TitleScreenState,
    actionHandler: (TitleScreenActions) -> Unit
) {
    val isHandheld = DeviceConfig.current.handheld

    Column(
        modifier = (modifier ?: Modifier)
            .statusBarPadding()
            .height(dimensionResource(id = R.dimen.module_image_portrait_height))
            .withHorizontalPadding(),
        verticalArrangement = Arrangement.Bottom
    ) {
        val video = state.video
        if (video.hasBadge()) {
            Badge(
                model = video.badge,
                style = BadgeStyle.Large,
                withTime = false,
            )
        }

        productLogo(state = state)
        // Ratings are hidden for live broadcasts even when values exist. Handheld devices get a
        // larger top gap than other devices.
        if (!video.hasLiveBroadCast() && video.hasRating()) {
            ratings(
                modifier = Modifier.padding(top = dimensionResource(id = if (isHandheld) R.dimen.module_padding_m else R.dimen.module_padding_sm)),
                video = video
            )
        }

        // Handheld devices show the full meta line and languages, while wider layouts show only
        // the wrapped genre names here.
        if (isHandheld) {
            videoInfo(video = video)
        } else {
            genreChips(video = video)
        }

        if (video.shortDescription.isNotEmpty()) {
            description(video.shortDescription)
        }
        // The button layout follows the same handheld check as the info block above, so the two
        // always switch together.
        if (isHandheld) {
            actionButtons(state, actionHandler)
        } else {
            actionButtonsWide(state, actionHandler)
        }
    }
}

/**
 * Nothing is emitted when the logo URL is empty. Otherwise the logo box takes a fraction of the
 * available width: 0.49 on handheld, 0.31 on 10-inch tablets and 0.4 elsewhere. Its height is
 * capped between 138 and 176 dp, with less room when a badge is present.
 */
@Composable
fun productLogo(
    state: TitleScreenState
) {
    val isHandheld = DeviceConfig.current.handheld
    val isTablet10 = DeviceConfig.current.tablet10
    val video = state.video
    if (video.assets.productLogo.isNotEmpty()) {

        // remember has no keys, so the width fraction is fixed at first composition. A later
        // change to DeviceConfig does not update it while this stays in composition.
        val width = remember { mutableFloatStateOf(if (isHandheld) 0.49f else if (isTablet10) 0.31f else 0.4f) }
        val height = if (isHandheld) {
            if (video.hasBadge()) 138.dp else 176.dp
        } else {
            // On 10-inch tablets the cap is 176 dp with or without a badge. Other non-handheld
            // devices drop to 152 dp when a badge is shown.
            if (isTablet10) 176.dp else if (video.hasBadge()) 152.dp else 176.dp
        }

        // The top padding is larger only on handheld with a badge, which gives the logo room below
        // the badge.
        val topPadding = if (isHandheld && video.hasBadge()) dimensionResource(R.dimen.module_spacing_6xl) else dimensionResource(R.dimen.module_padding_m)

        Box(
            modifier = Modifier
                .fillMaxWidth(width.floatValue)
                .heightIn(max = height)
                .padding(top = topPadding),
            contentAlignment = Alignment.BottomStart
        ) {
            // Fit with BottomStart alignment scales the logo to fit without cropping and anchors
            // it to the box's bottom-left corner, next to the text below.
            AsyncImage(
                model = video.assets.productLogo,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(),
                alignment = Alignment.BottomStart,
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Wraps PrimaryPlayIconButton with the play label from WatchContext. The button is enabled only
 * when the video is published. A percentage above zero switches the icon to the resume variant. On
 * smart TV the button also gets the fixed row width used by the wide layout's column.
 */
@Composable
fun playButton(
    modifier: Modifier = Modifier,
    context: WatchContext,
    onClick: () -> Unit
) {
    val isTvSize = DeviceConfig.current.smartTV
    val ownModifier = modifier
        .height(dimensionResource(id = R.dimen.module_button_sm_height))
        .let {
            if (isTvSize) it.width(dimensionResource(id = R.dimen.module_row_sm_width)) else it
        }
    val height = dimensionResource(id = R.dimen.module_button_sm_width)
    PrimaryPlayIconButton(
        text = context.playName,
        onClick = onClick,
        enabled = context.videoPublished,
        height = height,
        modifier = ownModifier,
        icon = if (context.percentage > 0) R.drawable.ic_play_resume_circle_w600dp_filled else R.drawable.ic_arrow_right_sign_36dp_filled,
    )
}

/**
 * Shows the context line, such as a season and episode, centred under the play button. When the
 * video is unpublished, it is dimmed to 40 percent alpha to match the disabled button. An empty
 * context emits a spacer of module_padding_m instead, so the gap above the button row stays in
 * place.
 */
@Composable
fun playContext(
    modifier: Modifier = Modifier,
    context: WatchContext
) {
    val isHandheld = DeviceConfig.current.handheld
    if (context.playContext.isNotEmpty()) {
        Text(
            modifier = modifier
                .fillMaxWidth(1f)
                .padding(top = dimensionResource(id = if (isHandheld) R.dimen.module_button_spacing else R.dimen.module_spacing_6xl)),
            text = context.playContext,
            color = if (context.videoPublished) ObverixLight.labelPrimary else ObverixLight.labelPrimary.copy(
                alpha = 0.4f
            ),
            style = ObverixTypography.bodyLarge,
            textAlign = TextAlign.Center
        )
    } else {
        spacerOf(dimensionResource(id = R.dimen.module_padding_m))
    }
}
