/*
 * Supplies a fixed list of three fight groups and a composable that renders any such list as a
 * single-choice group. The composable shows a title above one fightersLine row per group and keeps
 * the index of the chosen group in saveable state. Tapping a row stores that row's index, and on
 * recomposition every row compares its own index with the stored one to learn whether it is
 * selected.
 */
package com.belroro.widget.compose.widget.brands.dazn

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role

import com.belroro.repositories.models.Video
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.phoneTitle
import com.belroro.widget.compose.theme.tabletTitle

import kotlin.text.Typography

/**
 * Holds three groups of two fighters each, built with positional constructor arguments. Each
 * Country takes a name and an image URL. The photo URLs are kept as written, including the literal
 * {SIZE} token in some of them.
 */
internal val fightGroups = listOf(
        Video.FightGroup(
            Video.FightGroup.Fighter(
                "Крис Просекко-Джеромо",
                Video.FightGroup.Fighter.Country("Бурки на фасо","https://raw.githubusercontent.com/jdecked/twemoji/refs/heads/main/assets/72x72/1f1e7-1f1e6.png"),
                "https://images.example/trim/{SIZE}/_stor_/cms/metadata-person/photo-stub-left.png",
                listOf(1,2,999),
                "Лауреат международной премии «Бронзовый атлет-2005» в городе Ессентуки городе Ессентуки городе Ессентуки городе Ессентуки"
            ),
            Video.FightGroup.Fighter(
                "Крис Просекко-Джеромо",
                Video.FightGroup.Fighter.Country("Бурки на фасо","https://raw.githubusercontent.com/jdecked/twemoji/refs/heads/main/assets/72x72/1f1e7-1f1e6.png"),
                "https://images.example/trim/{SIZE}/_stor_/cms/metadata-person/photo-stub-left.png",
                listOf(1,2,100),
                "Сильный, но лёгкий"
            )
        ),
        Video.FightGroup(
            Video.FightGroup.Fighter(
                "Крис Просекко-Джеромо",
                Video.FightGroup.Fighter.Country("Бурки на фасо","https://raw.githubusercontent.com/jdecked/twemoji/refs/heads/main/assets/72x72/1f1e7-1f1e6.png"),
                "https://s3-alpha-sig.figma.com/img/f949/9177/b93763ee05d4e35fee18db7352386f97?Expires=1743379200&Key-Pair-Id=YOUR_KEY_PAIR_ID&Signature=YOUR_SIGNATURE",
                listOf(1,2,100),
                "Среднего роста, плечистый и крепкий"
            ),
            Video.FightGroup.Fighter(
                "Крис Просекко-Джеромо Джеромо",
                Video.FightGroup.Fighter.Country("Бурки на фасо","https://raw.githubusercontent.com/jdecked/twemoji/refs/heads/main/assets/72x72/1f1e7-1f1e6.png"),
                "https://s3-alpha-sig.figma.com/img/3406/ee80/21a109c680fdb9c8c861cdbb8835cb0f?Expires=1743379200&Key-Pair-Id=YOUR_KEY_PAIR_ID&Signature=YOUR_SIGNATURE",
                listOf(1,2,100),
                "Опасен в уличной драке"
            )
        ),
        Video.FightGroup(
            Video.FightGroup.Fighter(
                "Крис Просекко",
                Video.FightGroup.Fighter.Country("Бурки на фасо","https://raw.githubusercontent.com/jdecked/twemoji/refs/heads/main/assets/72x72/1f1e7-1f1e6.png"),
                "https://s3-alpha-sig.figma.com/img/3406/ee80/21a109c680fdb9c8c861cdbb8835cb0f?Expires=1743379200&Key-Pair-Id=YOUR_KEY_PAIR_ID&Signature=YOUR_SIGNATURE",
                listOf(1,2,100),
                "Лауреат международной премии «Бронзовый атлет-2005» в городе Ессентуки"
            ),
            Video.FightGroup.Fighter(
                "Крис Джеромо",
                Video.FightGroup.Fighter.Country("Бурки на фасо","https://raw.githubusercontent.com/jdecked/twemoji/refs/heads/main/assets/72x72/1f1e7-1f1e6.png"),
                "https://s3-alpha-sig.figma.com/img/3406/ee80/21a109c680fdb9c8c861cdbb8835cb0f?Expires=1743379200&Key-Pair-Id=YOUR_KEY_PAIR_ID&Signature=YOUR_SIGNATURE",
                listOf(1,2,100),
                "Лауреат международной премии «Бронзовый атлет-2005» в городе Ессентуки"
            )
        )
    )

/**
 * Takes the groups to show and a modifier, which is applied to the outer column only. Each inner
 * row gets its own selectable modifier instead.
 */
@Composable
internal fun showFightGroups(
    items: List<Video.FightGroup>,
    modifier: Modifier
) {
    // Picks between the tablet and phone title styles, read from the device config that the
    // surrounding theme provides.
    val isTablet = LocalDeviceConfig.current.isTablet
    // The selection starts at 0, so the first group is marked until the user taps another one.
    // With an empty list no row is marked. rememberSaveable keeps the index across configuration
    // changes, so a shorter list after recreation can leave no row marked.
    var selectedOption by rememberSaveable { mutableIntStateOf(0) }

    Column (
        verticalArrangement= Arrangement.spacedBy(dimensionResource(R.dimen.lvl2)),
        horizontalAlignment= Alignment.CenterHorizontally,
        modifier= modifier,
    ){
        Text(
            text = stringResource(R.string.show_fight_info),
            style = if(isTablet) Typography.tabletTitle else Typography.phoneTitle
        )

        // selectableGroup marks this column as the container of the radio-style rows, so
        // accessibility services treat the rows below as one single-choice set.
        Column (
            verticalArrangement= Arrangement.spacedBy(dimensionResource(R.dimen.lvl4)),
            horizontalAlignment= Alignment.CenterHorizontally,
            modifier= Modifier.selectableGroup()
        ){
            // Here `it` is the row index, compared with selectedOption both for the drawing flag
            // and for the selectable state. Passing null for the interaction source and the
            // indication adds no pressed highlight from selectable itself. Tapping an already
            // selected row writes the same index, so nothing changes.
            items.forEachIndexed { it, fightGroup ->
                fightersLine(fightGroup, it == selectedOption,Modifier.selectable(
                    it == selectedOption, null, null, role = Role.RadioButton, onClick = { selectedOption = it }
                ))
            }
        }
    }
}
