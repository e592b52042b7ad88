/*
 * Renders a titled, horizontally scrolling row of actor cards, each a circular photo above a name
 * limited to two lines. ActorsSection reads device flags from LocalDeviceConfig to choose the
 * title style, spacing and padding, then emits one ActorCard per Person in list order. It adds
 * start padding to the first card and end padding to the last, so the ends are inset inside the
 * scrolled content. Taps on a card go back through actionHandler with that card's Person.
 */
package com.belroro.compose.video.title.composable.lines

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.belroro.R
import com.belroro.compose.video.title.composable.defaultPadding
import com.belroro.compose.video.title.composable.withStartPadding
import com.belroro.repositories.models.Person
import com.belroro.repositories.models.PersonType
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.t200
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.noRippleClickable

/**
 * Eight ACTOR entries in which the last four reuse the photo URLs of the first four, so a row
 * built from this list shows each image twice.
 */
val sampleActors = listOf(
    Person(type = PersonType.ACTOR, name = "Наташа Кулзач", photo = "https://images.example/resize/{SIZE}/_stor_/cms/metadata-person/d/2b/67285007d9bfa8fde4f0d7925a5d5d2b-2332-23fee172d5094cdcbe5c483dcd396f3b.jpg"),
    Person(type = PersonType.ACTOR, name = "Наташа Мак Элхоун Нат аша", photo = "https://images.example/resize/{SIZE}/_stor_/cms/metadata-person/3/b8/e67646bbd294cb341455fd8210b583b8-5490-478fcdd734cd4e06990ab85d6b11deff.jpg"),
    Person(type = PersonType.ACTOR, name = "Боким Вудбайн", photo = "https://images.example/resize/{SIZE}/_stor_/cms/metadata-person/d/be/ef8c665deea700decd23576f0af84dbe-9585-755d347d357b459ca6c4b768fd39091f.jpg"),
    Person(type = PersonType.ACTOR, name = "Пабло Шрайбер", photo = "https://images.example/resize/{SIZE}/_stor_/cms/metadata-person/5/d2/5bfef20881eaff6fdbd9c2b2cdfa05d2-9584-3458eca2505349f19b973dad61549aa9.jpg"),
    Person(type = PersonType.ACTOR, name = "Наташа Кулзач", photo = "https://images.example/resize/{SIZE}/_stor_/cms/metadata-person/d/2b/67285007d9bfa8fde4f0d7925a5d5d2b-2332-23fee172d5094cdcbe5c483dcd396f3b.jpg"),
    Person(type = PersonType.ACTOR, name = "Наташа МакЭлхоун", photo = "https://images.example/resize/{SIZE}/_stor_/cms/metadata-person/3/b8/e67646bbd294cb341455fd8210b583b8-5490-478fcdd734cd4e06990ab85d6b11deff.jpg"),
    Person(type = PersonType.ACTOR, name = "Боким Вудбайн", photo = "https://images.example/resize/{SIZE}/_stor_/cms/metadata-person/d/be/ef8c665deea700decd23576f0af84dbe-9585-755d347d357b459ca6c4b768fd39091f.jpg"),
    Person(type = PersonType.ACTOR, name = "Пабло Шрайбер", photo = "https://images.example/resize/{SIZE}/_stor_/cms/metadata-person/5/d2/5bfef20881eaff6fdbd9c2b2cdfa05d2-9584-3458eca2505349f19b973dad61549aa9.jpg"),
)

/**
 * The card is wider than its photo: image size plus twice the horizontal Box padding. With 24 on
 * tablet, the card is image + 48 wide, so tablets get wider gaps between photos even before row
 * spacing.
 */
@Composable
fun ActorCard(
    modifier: Modifier,
    person: Person
){
    val isTablet = LocalDeviceConfig.current.isTablet
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Bottom padding separates the photo from the name. Horizontal padding is 24 on tablet and
        // 8 otherwise, and it sets the card's width.
        Box(
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.decor_size_8))
                .padding(
                    horizontal = dimensionResource(
                            if (isTablet)
                                R.dimen.decor_size_24
                            else R.dimen.decor_size_8
                            )
                )
            ,
            contentAlignment = Alignment.TopStart
        ) {
            // FillBounds stretches the image to the square size, and the circle clip then crops it
            // to a disc.
            UrlImage(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.rec_on_details_card_size_width))
                    .clip(CircleShape),
                url = person.photo,
                contentScale = ContentScale.FillBounds
            )
        }
        // The max width equals the photo size, so the name wraps within the photo's width and is
        // centred under it. Text past the second line is cut with an ellipsis.
        Text(
            modifier = Modifier
                .widthIn(max = dimensionResource(R.dimen.rec_on_details_card_size_width)),
            text = person.name,
            style = t200.b,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * The title is drawn even when actors is empty. In that case the row is simply empty.
 */
@Composable
fun ActorsSection(
    modifier: Modifier,
    actors: List<Person>,
    actionHandler: (Person) -> Unit
){
    val isTablet = LocalDeviceConfig.current.isTablet
    val hasLargeScreen = LocalDeviceConfig.current.hasLargeScreen
    // The title and row stack from the top and are left-aligned. Only the title gets
    // withStartPadding; the row's inset comes from its first card.
    Column(
        modifier = modifier ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tablets use t200.bC with 12 bottom padding. Other devices use t200.gC with 16.
        Text(
            modifier = Modifier
                .withStartPadding()
                .padding(
                    bottom =
                        if (isTablet) dimensionResource(R.dimen.decor_size_12) else dimensionResource(R.dimen.decor_size_16)

                )
            ,
            text = stringResource(id = R.string.rec_on_details_title_similar_actors),
            style = if (isTablet)
                t200.bC
            else t200.gC
        )
        // rememberScrollState keeps the scroll position across recompositions. Spacing is checked
        // with isTablet first, so a device that is both tablet and large screen gets 8, not 12;
        // only non-tablet large screens get 12, and the rest get 0.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
            ,
            horizontalArrangement =(
                    if (isTablet) Arrangement.spacedBy(dimensionResource(R.dimen.decor_size_8))
                    else if (hasLargeScreen) Arrangement.spacedBy(dimensionResource(R.dimen.decor_size_12))
                    else Arrangement.spacedBy(0.dp)
            ),
            verticalAlignment = Alignment.Top
        ) {
            // With one actor, index 0 is also actors.size - 1, so that single card gets both start
            // and end padding.
            actors.forEachIndexed { index , person ->
                var paddingModifier: Modifier = Modifier
                if (index == 0) paddingModifier = paddingModifier.padding(start = defaultPadding())
                if (index == actors.size - 1) paddingModifier = paddingModifier
                    .padding(end = defaultPadding())
                // The padding is built fresh for each card and then combined with the click
                // handler, which passes this card's Person to actionHandler.
                ActorCard(
                    modifier = paddingModifier
                        .noRippleClickable { actionHandler(person) },
                    person = person
                )
            }
        }
    }
}
