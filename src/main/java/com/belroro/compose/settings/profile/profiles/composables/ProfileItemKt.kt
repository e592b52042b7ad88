/*
 * Renders one profile as a circular avatar tile with its name centered below it, for picking among
 * profiles. An empty profile shows an add icon with no border and a placeholder name taken from
 * resources. A filled profile loads its avatar from a URL inside a circular border. Selection
 * thickens the border, switches border and text to the selected color and turns off the click
 * ripple. Every tap hands the model back to the caller through onClick.
 */
package com.belroro.compose.settings.profile.profiles.composables

import com.belroro.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.belroro.repositories.models.Profile
import com.belroro.widget.compose.theme.BorderColor
import com.belroro.widget.compose.theme.PrimaryTextColor
import com.belroro.widget.compose.theme.SecondaryTextColor
import com.belroro.widget.compose.theme.SelectedColor
import com.belroro.widget.compose.theme.label
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

@Composable
fun ProfileItem(
    model: Profile,
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    size: Dp,
    onClick: (Profile) -> Unit = {}
) {
    // An empty profile has no usable name, so a string resource is shown in its place.
    val name = if (model.isEmpty) stringResource(id = R.string.old_profile_empty_name)
    else model.name

    // A selected tile uses the size_8 dimension instead of size_4. The width only shows for
    // non-empty profiles, because an empty profile gets no border.
    val borderWidth = if (isSelected)
        dimensionResource(id = R.dimen.size_8)
    else dimensionResource(id = R.dimen.size_4)

    // The keys on isSelected and model rebuild this state whenever either changes; without them,
    // the first color would stay for the life of the composition. A selected but empty profile
    // falls back to BorderColor.
    val borderColor: MutableState<Color> = remember(isSelected, model) {
        mutableStateOf(if (isSelected && !model.isEmpty) SelectedColor else BorderColor)
    }
    // Emptiness is checked before selection, so an empty profile keeps SecondaryTextColor even
    // when selected, as in the preview below.
    val textColor: MutableState<Color> = remember(isSelected, model) {
        mutableStateOf(
            if (model.isEmpty) SecondaryTextColor
            else if (isSelected) SelectedColor
            else PrimaryTextColor
        )
    }

    ConstraintLayout(modifier = modifier) {
        // box holds the avatar circle and text holds the name label beneath it.
        val (box, text) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(box) {
                    // Linking both start and end to the parent centers the fixed-size circle
                    // horizontally.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .size(size)
                .clip(CircleShape)
                .then(if (!model.isEmpty) (Modifier.border(
                    width = borderWidth,
                    color = borderColor.value,
                    shape = CircleShape
                )) else Modifier)
                .clickableRippleBounds(showRipple = !isSelected, onClick = { onClick(model) }),
            contentAlignment = Alignment.Center
        ) {
            // An empty profile shows an "add" icon instead of an avatar
            when (model.isEmpty) {
                true -> Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_icon_add),
                    contentDescription = null
                )
                else -> UrlImage(
                    url = model.avatarUrl,
                    modifier = Modifier.aspectRatio(1f),
                    contentScale = ContentScale.Inside
                )
            }
        }

        Text(
            modifier = Modifier
                .constrainAs(text) {
                    // The label hangs under the circle and spans exactly its width through
                    // fillToConstraints. A long name is then cut to one ellipsized line as wide as
                    // the avatar.
                    top.linkTo(box.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(box.start)
                    end.linkTo(box.end)
                    width = Dimension.fillToConstraints
                }
                .padding(top = dimensionResource(R.dimen.size_14)),
            text = name,
            color = textColor.value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.Center,
            style = Typography.label
        )
    }
}

/**
 * Shows the empty profile in its selected state: an add icon, no border and secondary-colored
 * placeholder text.
 */
@Composable
private fun ProfileItemPreview() {
    ProfileItem(
        model = Profile.EMPTY_ADULT,
        modifier = Modifier.padding(top = 32.dp),
        isSelected = true,
        size = dimensionResource(id = R.dimen.device_size_64),
        onClick = {}
    )
}
