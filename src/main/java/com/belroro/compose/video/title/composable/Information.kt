/*
 * Renders a video's title, description and labelled detail blocks, picking a tablet-landscape
 * layout or a phone layout. Both layouts keep an isExpandedDescription flag: while it is true the
 * description is capped at a few lines, and a show-more button appears once the text layout
 * reports overflow. Tapping the button clears the flag and lifts the cap, and tapping the uncapped
 * description sets the flag again. On tablets the same line cap goes to InfoBlocksSection, which
 * measures each detail block off the main thread and fits as many blocks as the line budget allows
 * beside the description. On phones the detail blocks appear below the description only while it
 * is uncapped.
 */
package com.belroro.compose.video.title.composable

import com.belroro.R

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import com.belroro.repositories.models.Country
import com.belroro.repositories.models.Genre
import com.belroro.repositories.models.Person
import com.belroro.repositories.models.PersonType
import com.belroro.repositories.models.Studio
import com.belroro.repositories.models.Video
import com.belroro.widget.compose.theme.LocalScreenState
import com.belroro.widget.compose.theme.accent
import com.belroro.widget.compose.theme.body
import com.belroro.widget.compose.theme.landscapeTitle
import com.belroro.widget.compose.theme.portraitTitle
import com.belroro.widget.compose.theme.textColor
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import kotlin.text.Typography
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

const val initialIndex = 0
private val sampleVideo: Video = run {
    val person1 = Person(type = PersonType.ACTOR, name = "Мэттью МакКонахи")
    val person2 = Person(type = PersonType.ACTOR, name = "Колин Фаррелл")
    val person3 = Person(type = PersonType.ACTOR, name = "Махершала Али")
    val person4 = Person(type = PersonType.ACTOR, name = "Вуди Харрельсон")
    val person5 = Person(type = PersonType.ACTOR, name = "Рэйчел Макадамс")
    val person6 = Person(type = PersonType.ACTOR, name = "Кармен Эджого")
    val person7 = Person(type = PersonType.ACTOR, name = "Мишель Монахэн")
    val person8 = Person(type = PersonType.ACTOR, name = "Тейлор Китч")
    val person9 = Person(type = PersonType.ACTOR, name = "Стивен Дорфф")
    val person10 = Person(type = PersonType.ACTOR, name = "Майкл Поттсенштейнер Младший")
    val person11 = Person(type = PersonType.DIRECTOR, name = "Кэри Дзёдзи Фукунага")
    val person12 = Person(type = PersonType.DIRECTOR, name = "Дэниэл Сакхайм")
    val person13 = Person(type = PersonType.DIRECTOR, name = "Джон Краули")
    val person14 = Person(type = PersonType.WRITERS, name = "Ник Пиццолатто")
    val person15 = Person(type = PersonType.WRITERS, name = "Scott Lasser")
    val person16 = Person(type = PersonType.WRITERS, name = "Грэм Горди")

    Video(
        title = "Марокканская мафия",
        originalTitle = "Mocro Maffia",
        description = "Криминальная сага о жизни картеля в Амстердаме, снятая по одноименному голландскому бестселлеру. Главные герои – Романо, Карандаш и Папа, трое друзей марокканского происхождения. Они решают стать главарями криминального мира в родном городе и планомерно идут к своей цели, не жалея никого на своего пути: жертвами их преступной игры становятся как члены мафиозной группировки, так и простые жители.\u2028\u2028Сюжет вращается вокруг трёх друзей детства — Рифа, Уэса и Джей-Джея, которые по разным причинам оказываются вовлечены в преступный мир. Они начинают сотрудничать в наркобизнесе, но предательства, жажда денег и амбиции превращают их в заклятых врагов. Каждый из них пытается захватить контроль над криминальной империей, сталкиваясь с жестокими соперниками и личными трагедиями.\n\nСериал отличается мрачной атмосферой, яркими персонажами и реалистичным изображением наркоторговли и её влияния на жизнь людей. «Марокканская мафия» не только исследует криминальную жизнь, но и поднимает темы дружбы, предательства и последствий выбора.",
        countries = listOf(Country(name = "Нидерланды")),
        studios = listOf(Studio(name = "HBO")),
        genres = listOf(Genre(name = "Драмы"), Genre(name = "Криминал")),
        persons = listOf(
            person1, person2, person3, person4, person5,
            person6, person7, person8, person9, person10,
            person11, person12, person13, person14, person15, person16
        )
    )
}

/**
 * Body-styled text that ellipsizes at maxLines and forwards every layout result, so the caller can
 * read hasVisualOverflow and decide whether to show the show-more button.
 */
@Composable
private fun ExpandableText(
    modifier: Modifier,
    text: String,
    maxLines: Int,
    onTextLayout: (TextLayoutResult) -> Unit,
) {
    Text(
        text = text,
        modifier = modifier,
        style = Typography.body(),
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        onTextLayout = onTextLayout
    )
}

/**
 * Accent-coloured text acting as a button, with a ripple bounded to its own size. The top gap is
 * the medium dimension in portrait and the big dimension otherwise.
 */
@Composable
private fun ShowAllButton(onClick: () -> Unit) {
    val portrait = LocalScreenState.current.isPortrait
    val buttonModifier = Modifier
        .padding(top = dimensionResource(if (portrait) R.dimen.medium else R.dimen.big))
        .clickableRippleBounds(onClick = onClick)

    Text(
        text = stringResource(R.string.show_more),
        color = accent,
        style = Typography.body(),
        modifier = buttonModifier
    )
}

/**
 * Renders a label above a body text capped at maxLines, which is unlimited by default. It emits
 * nothing at all when the text is empty, so a missing credit leaves no orphan label behind.
 */
@Composable
private fun InfoLabeledText(
    modifier: Modifier = Modifier,
    label: String,
    text: String,
    maxLines: Int = Int.MAX_VALUE,
) {
    if (text.isNotEmpty()) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            SubtitleText(label)
            Text(
                text = text,
                style = Typography.body(),
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Fits detail blocks into a shared line budget. Each block's text is measured at the available
 * width, and a block is kept only while enough budget remains. The resulting label, text and
 * line-count triples are then rendered with InfoLabeledText.
 */
@Composable
private fun InfoBlocksSection(infoBlocksOfMaxLines: List<Pair<String, String>>, maxLines: Int) {
    val fontFamilyResolver = LocalFontFamilyResolver.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // The measurer is rebuilt only when the font resolver, density or layout direction changes, so
    // recompositions reuse it.
    val textMeasurer = remember(fontFamilyResolver, density, layoutDirection) {
        TextMeasurer(
            defaultFontFamilyResolver = fontFamilyResolver,
            defaultDensity = density,
            defaultLayoutDirection = layoutDirection
        )
    }
    // Holds pairs of label to (text, allowed lines). It starts empty, so no blocks show until the
    // first measurement finishes, and it keeps the previous result on screen while a
    // re-measurement runs.
    var filteredBlocks by remember { mutableStateOf<List<Pair<String, Pair<String, Int>>>>(emptyList()) }
    
    BoxWithConstraints {
        // Keyed on the block list, the available width and the line budget: a change to any of
        // them re-measures every block.
        LaunchedEffect(infoBlocksOfMaxLines, maxWidth, maxLines) {
            var restLines = maxLines
            val blocks = ArrayList<Pair<String, Pair<String, Int>>>()
            // The pixel width is read from the BoxWithConstraints scope before the loop. Inside
            // the loop, a local named constraints shadows that scope property.
            val maxWidthPx = constraints.maxWidth

            // Measurement runs on the Default dispatcher. The state write below happens only after
            // withContext returns to the effect's own context.
            withContext(Dispatchers.Default) {
                for ((label, text) in infoBlocksOfMaxLines) {
                    // Blank texts are skipped without touching the budget.
                    if (text.isBlank()) continue

                    val of = AnnotatedString(text)
                    val constraints = Constraints(maxWidth = maxWidthPx)
                    val layoutResult = textMeasurer.measure(of, constraints = constraints)
                    // The stop check comes after measuring. Example: with a budget of 4, a first
                    // block measuring 3 lines gets min(3, 3) = 3 and leaves 4 − 5 = −1, so the
                    // next block hits this check and the loop ends. With a budget of
                    // Int.MAX_VALUE, every non-blank block keeps its full line count.
                    if (restLines <= 2) break

                    // A block may take the remaining lines but one; the budget shrinks by its full line count plus two.
                    val currentMaxLines = minOf(layoutResult.lineCount, restLines - 1)
                    // restLines may go negative here; the check above treats anything at or below
                    // 2 as exhausted.
                    restLines -= layoutResult.lineCount + 2
                    val newBlock = text to currentMaxLines
                    blocks.add(label to newBlock)
                }
            }
            // Publishing the whole list in one assignment triggers a single recomposition with the
            // new set of blocks.
            filteredBlocks = blocks
        }
        
        filteredBlocks.forEach { (label, textAndLines) ->
            val (text, lines) = textAndLines
            InfoLabeledText(
                label = label,
                text = text,
                maxLines = lines
            )
        }
    }
}

/**
 * Label text for a detail block. In portrait it is accent-coloured with a small bottom gap;
 * otherwise it uses the text colour at 40% alpha with no padding.
 */
@Composable
private fun SubtitleText(text: String) {
    val portrait = LocalScreenState.current.isPortrait
    Text(
        text = text,
        modifier = if (portrait) Modifier.padding(bottom = dimensionResource(R.dimen.half_of_medium)) else Modifier,
        color = if (portrait) accent else textColor.copy(alpha = 0.4f),
        style = Typography.body(),
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Entry point: uses the tablet layout when the screen state reports tablet landscape, and the
 * phone layout otherwise.
 */
@Composable
fun VideoInformation(modifier: Modifier = Modifier, video: Video) {
    val landscape = LocalScreenState.current.isTabletLandscape
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .animateContentSize(animationSpec = tween(300, easing = FastOutSlowInEasing)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (landscape) TabletVideoDetails(video = video) else PhoneVideoDetails(video = video)
    }
}

/**
 * Tablet layout: the title on top, then a row with the description on the left and the detail
 * blocks on the right. Both sides share one line cap, and the show-more button is emitted after
 * the column. The preview renders it with sampleVideo.
 */
@Preview(showBackground = true)
@Composable
private fun TabletVideoDetails(
    modifier: Modifier = Modifier,
    video: Video = sampleVideo,
) {
    val titleKey = video.title
    // Starts true, which means capped, and resets to true whenever a video with a different title
    // is shown.
    var isExpandedDescription by remember(titleKey) { mutableStateOf(true) }
    // Starts true so the button can show before the first layout result arrives. Each layout pass
    // then overwrites it with the real overflow state.
    var hasOverflowingText by remember { mutableStateOf(true) }
    // Recomputed when the flag flips: 4 lines while the flag is true, unlimited once it is
    // cleared.
    var maxLines by remember(isExpandedDescription) { mutableIntStateOf(if (isExpandedDescription) 4 else Int.MAX_VALUE) }

    // Labels are resolved here because stringResource is composable and cannot be called inside
    // the remember block below.
    val directorLabel = stringResource(R.string.directors)
    val actorsLabel = stringResource(R.string.actors)
    val writersLabel = stringResource(R.string.writers)
    val originalTitleLabel = stringResource(R.string.original_title)
    val countriesLabel = stringResource(R.string.countries)
    val studiosLabel = stringResource(R.string.studios)
    val genresLabel = stringResource(R.string.genres)
    val athletesLabel = stringResource(R.string.athletes)
    val commentatorsLabel = stringResource(R.string.commentators)

    // Rebuilt only when the video changes. Live broadcasts get two blocks (athletes,
    // commentators); everything else gets seven film blocks, in the order they will compete for
    // the budget.
    val videoInfoBlocks = remember(video) {
        if (video.hasLiveBroadCast()) {
            listOf(
                athletesLabel to video.athletes,
                commentatorsLabel to video.commentators
            )
        } else {
            listOf(
                directorLabel to video.directors,
                actorsLabel to video.actors,
                writersLabel to video.writers,
                originalTitleLabel to video.originalTitleString,
                countriesLabel to video.countriesString,
                studiosLabel to video.studiosString,
                genresLabel to video.genresString
            )
        }
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        TitleText(
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.big_plus_medium)),
            text = video.title
        )
        // Weights 6 and 4 split the row width between the description and the detail column.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(
                modifier = Modifier
                    .weight(6f)
                    .padding(end = dimensionResource(R.dimen.xtra_big)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The description becomes clickable only while uncapped; a tap sets the flag back
                // to true and restores the 4-line cap.
                ExpandableText(
                    modifier = Modifier.then(if (!isExpandedDescription) Modifier.clickableRippleBounds { isExpandedDescription = true } else Modifier),
                    text = video.description,
                    maxLines = maxLines,
                    onTextLayout = { hasOverflowingText = it.hasVisualOverflow }
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.big)),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.weight(4f)
            ) {
                // The description's cap doubles as the block budget. While capped, only blocks
                // that fit within 4 lines show; uncapped, all non-blank blocks show in full.
                InfoBlocksSection(
                    infoBlocksOfMaxLines = videoInfoBlocks,
                    maxLines = maxLines
                )
            }
        }
    }

    // Shown only while the description is capped and its layout reported clipped text; clearing
    // the flag lifts the cap.
    if (isExpandedDescription && hasOverflowingText) {
        ShowAllButton {
            isExpandedDescription = false
        }
    }
}

/**
 * Phone layout: title, description and, only while the description is uncapped, a vertical list of
 * detail blocks, followed by the same show-more button logic as the tablet layout. The preview
 * renders it with sampleVideo.
 */
@Preview(
    showBackground = true,
    device = "spec:width=411dp,height=891dp",
    uiMode = 32
)
@Composable
private fun PhoneVideoDetails(
    modifier: Modifier = Modifier,
    video: Video = sampleVideo
) {
    val portrait = LocalScreenState.current.isPortraitPhone

    val titleKey = video.title
    var isExpandedDescription by remember(titleKey) { mutableStateOf(true) }
    var hasOverflowingText by remember { mutableStateOf(true) }
    // Recomputed when the flag flips: unlimited once it is cleared, otherwise 5 lines on a
    // portrait phone and 6 lines elsewhere.
    var maxLines by remember(isExpandedDescription) {
        mutableIntStateOf(
            when {
                isExpandedDescription.not() -> Int.MAX_VALUE
                portrait -> 5
                else -> 6
            }
        )
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.big)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TitleText(text = video.title)
        // In portrait there is always a top gap, plus a bottom gap while uncapped. Click handling
        // is attached only while uncapped, so a tap re-caps the description.
        ExpandableText(
            modifier = Modifier
                .then(if (portrait) Modifier.padding(top = dimensionResource(R.dimen.extra_extra_big)) else Modifier)
                .then(if (!isExpandedDescription && portrait) Modifier.padding(bottom = dimensionResource(R.dimen.extra_extra_big)) else Modifier)
                .then(if (!isExpandedDescription) Modifier.clickableRippleBounds { isExpandedDescription = true } else Modifier),
            text = video.description,
            maxLines = maxLines,
            onTextLayout = { hasOverflowingText = it.hasVisualOverflow }
        )

        // Detail blocks appear only after the cap is lifted. Each block is uncapped, and any with
        // empty text is dropped by InfoLabeledText.
        if (isExpandedDescription.not()) {
            // Live broadcasts list athletes and commentators; other videos list the seven film
            // fields. Running inside video.run lets these fields resolve on the video itself.
            if (video.hasLiveBroadCast())
                video.run {
                    InfoLabeledText(
                        label = stringResource(R.string.athletes),
                        text = athletes
                    )
                    InfoLabeledText(
                        label = stringResource(R.string.commentators),
                        text = commentators
                    )
                }
            else
                video.run {
                    InfoLabeledText(
                        label = stringResource(R.string.directors),
                        text = directors
                    )
                    InfoLabeledText(
                        label = stringResource(R.string.actors),
                        text = actors
                    )
                    InfoLabeledText(
                        label = stringResource(R.string.writers),
                        text = writers
                    )
                    InfoLabeledText(
                        label = stringResource(R.string.original_title),
                        text = originalTitleString
                    )
                    InfoLabeledText(
                        label = stringResource(R.string.countries),
                        text = countriesString
                    )
                    InfoLabeledText(
                        label = stringResource(R.string.studios),
                        text = studiosString
                    )
                    InfoLabeledText(
                        label = stringResource(R.string.genres),
                        text = genresString
                    )
                }
        }
    }

    // Same rule as the tablet layout: visible while capped and overflowing, and a tap clears the
    // flag to lift the cap.
    if (isExpandedDescription && hasOverflowingText) {
        ShowAllButton {
            isExpandedDescription = false
        }
    }
}

/**
 * Video title styled for portrait or landscape according to the current screen state; the modifier
 * lets the tablet layout add its bottom gap.
 */
@Composable
private fun TitleText(modifier: Modifier = Modifier, text: String) {
    val style = if (LocalScreenState.current.isPortrait) Typography.portraitTitle() else Typography.landscapeTitle()
    Text(
        text = text,
        style = style,
        modifier = modifier
    )
}
