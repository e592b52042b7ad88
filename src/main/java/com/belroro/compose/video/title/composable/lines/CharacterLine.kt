/*
 * Shows a section title above a horizontally scrolling row of character cards, with sizes that
 * follow the device class. characterLine reads the compact and medium flags from
 * localDeviceConfig, picks a column count, and gives each characterItem a fixed width from
 * calculateItemWidth plus a click that passes that character to actionHandler. characterItem
 * stacks a square cropped photo, the character's name, the person's name and the description,
 * using smaller paddings on compact devices. sampleCharacters holds a fixed list of four
 * characters.
 */
package com.belroro.compose.video.title.composable.lines

import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.ui.draw.clip

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.belroro.compose.video.title.composable.titleLinesPadding
import com.belroro.compose.video.title.composable.withStartPadding
import com.belroro.repositories.models.Character
import com.belroro.repositories.models.CharacterPerson
import com.belroro.widget.compose.theme.body
import com.belroro.widget.compose.theme.itemTitle
import com.belroro.widget.compose.theme.localDeviceConfig
import com.belroro.widget.compose.theme.primaryTextColor
import com.belroro.widget.compose.theme.sectionTitle
import com.belroro.widget.compose.theme.sectionTitleCompact
import com.belroro.widget.compose.widget.noRippleClickable
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.utils.spacerOfSize

@Composable
internal fun characterItem(
    modifier: Modifier,
    character: Character,
) {
    // Read once per composition; it picks the top padding for both the name and the description.
    val isCompact = localDeviceConfig().current.isCompact

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth with aspectRatio(1f) makes the image square, so its height equals the width
        // the caller set on the item. clip is applied before drawing, so the cropped picture takes
        // the rounded corners.
        val imageModifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(dimensionResource(2131165342)))
        val paddingModifier = Modifier
            .fillMaxWidth()
            .padding(top = if (isCompact) dimensionResource(2131166007) else dimensionResource(2131166010))

        // Crop fills the square and keeps the photo's proportions, cutting off whatever overflows.
        UrlImage(
            url = character.photo,
            modifier = imageModifier,
            contentScale = ContentScale.Crop,
            placeholder = 2131230867
        )

        Text(
            text = character.fullName,
            modifier = paddingModifier,
            style = Typography.itemTitle,
            textAlign = TextAlign.Start
        )
        // The person's name and the description both use the body style at 64% alpha of
        // primaryTextColor, so they render dimmer than the name above them.
        Text(
            text = character.person.fullName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(2131166022)),
            style = Typography.body,
            color = primaryTextColor.copy(alpha = 0.64f),
            textAlign = TextAlign.Start
        )
        Text(
            text = character.description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = if (isCompact) dimensionResource(2131166029) else dimensionResource(2131166007)),
            style = Typography.body,
            color = primaryTextColor.copy(alpha = 0.64f),
            textAlign = TextAlign.Start
        )
    }
}

@Composable
internal fun characterLine(
    modifier: Modifier,
    characters: List<Character>,
    actionHandler: (Character) -> Unit
) {
    val isCompact = localDeviceConfig().current.isCompact
    // Both flags are read, but the when below tests isCompact first, so a config that sets both
    // flags gets the compact column count.
    val isMedium = localDeviceConfig().current.isMedium

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(2131887422),
            modifier = Modifier
                .withStartPadding()
                .padding(bottom = if (isCompact) dimensionResource(2131166010) else dimensionResource(2131166014)),
            style = if (isCompact) Typography.sectionTitleCompact else Typography.sectionTitle
        )

        // Number of items that fit on screen depends on the device class
        val numColumns = when {
            // For example, a compact device gets 2, a medium one 3, and any other device 4. This
            // count goes into calculateItemWidth.
            isCompact -> 2
            isMedium -> 3
            else -> 4
        }

        // Remembered so the scroll offset survives recomposition instead of resetting to the
        // start.
        val scrollState = rememberScrollState()
        Row(
            modifier = Modifier.horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131166029)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // spacedBy also puts a gap between this spacer and the first card, so the gap is
            // subtracted here. For example, with a title padding of 16dp and a gap of 8dp, the 8dp
            // spacer plus the 8dp gap line the first card up with the title's 16dp inset.
            spacerOfSize(titleLinesPadding() - dimensionResource(2131166029))

            // Emits one card per list entry, and every card gets the same width. An empty list
            // leaves only the two spacers in the row.
            characters.forEach { model ->
                characterItem(
                    modifier = Modifier
                        .width(calculateItemWidth(numColumns))
                        .noRippleClickable {
                            // Passes the model captured for this iteration, so each card reports
                            // its own character.
                            actionHandler(model)
                        },
                    character = model
                )
            }


            // Mirrors the leading spacer, so when scrolled to the end the last card keeps the same
            // inset from the edge.
            spacerOfSize(titleLinesPadding() - dimensionResource(2131166029))
        }
    }
}

/**
 * Fixed data whose entries differ in which fields are filled, including one much longer
 * description, so a rendered line shows cards with long, short and missing text.
 */
internal val sampleCharacters: List<Character> = listOf(
    Character(
        person = CharacterPerson(
            fullName = "Энтони Хопкинс",
        ),
        fullName = "Тит",
        description = "Старший сын императора, военачальник. Всю жизнь готовился к тому, чтобы получить власть после отца, но его связь с иудейской царией Береникой ставит всё под угрозу.",
        photo = ""
    ),
    Character(
        person = CharacterPerson(
            fullName = "Том Бёрк",
        ),
        fullName = "Веспасиан",
        description = "Император, основатель династии Флавиев Первый правитель Рима, который не принадлежал к аристократии. Взошел на трон после гражданской войны. Взошел на трон после гражданской войны. Взошел на трон после гражданской войны.",
        photo = "https://images.example/resize/{SIZE}/_stor_/cms/metadata-character/f/71/93b885adfe0da089cdf634904fd59f71-1-41ee901f5bfc45f89ac3f72479066624.jpg"
    ),
    Character(
        person = CharacterPerson(
            fullName = "Ронан Бурк",
        ),
        fullName = "Домициан",
        description = "Младший сын императора, политик и интриган. С ранних лет научился действовать хитростью, а не силой. Помогает отвлечь народ Рима от бунта благодаря играм.",
        photo = ""
    ),
    Character(
        person = CharacterPerson(
            fullName = "Роберт де Хог",
        ),
        fullName = "Тенакс",
        description = "",
        photo = "",
    )
)
