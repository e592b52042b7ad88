/*
 * Renders one showcase line of genre items: a header with a movies/series switch over a
 * horizontally scrolling row. ShowcaseLineGenres gets a per-line Hilt view model, feeds it the
 * analytics screen context and the line data, and collects its state. It then hands that state to
 * ShowcaseLineGenresContent, which holds no state of its own. Switch changes travel back as
 * GeneralLineGenresActions through viewModel.accept, and the view model's next emission redraws
 * the content with a new filtered list.
 */
package com.belroro.compose.showcases.lines.genres

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.compose.runtime.collectAsState

import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lineitems.GenresItemContentType
import com.belroro.repositories.models.showcases.lines.genres.ShowcaseLineGenres
import com.belroro.repositories.models.showcases.lines.genres.ShowcaseLineGenresStyle
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.widget.TextSwitch

val genreTitles = listOf(
    "Анимация",
    "Биографические",
    "Боевики",
    "Военные",
    "Детективы",
    "Документальные",
    "Драмы",
    "Исторические",
    "Комедии",
    "Криминал"
)

@Composable
fun ShowcaseLineGenres(
    line: ShowcaseLineGenres,
    style: ShowcaseLineGenresStyle,
    modifier: Modifier,
) {
    // The line id is the view model key, so each genre line in the same owner gets its own view
    // model and state instead of sharing one.
    val viewModelKey = line.id.toString()
    val viewModel = hiltViewModel<ShowcaseLineGenresViewModel>(key = viewModelKey)

    val analyticsContext = LocalAnalyticsScreenContext.current
    // Keyed on the view model, this runs once per view model instance and not again when only the
    // analytics context changes.
    LaunchedEffect(key1 = viewModel, block = {
        viewModel.updateScreenContext(analyticsContext)
    })

    // Each new state emission recomposes this function with the latest value.
    val state = viewModel.state.collectAsState()

    // setData runs each time the lifecycle reaches STARTED and again whenever the line argument
    // changes, so the view model is re-fed after returning to the screen; nothing needs undoing on
    // stop.
    LifecycleStartEffect(line) {
        viewModel.setData(line)
        onStopOrDispose { }
    }

    ShowcaseLineGenresContent(
        state = state.value,
        style = style,
        action = viewModel::accept,
        modifier = modifier
    )
}

/**
 * Draws purely from the given state and reports user input only through action, so it can be
 * driven by any state value.
 */
@Composable
fun ShowcaseLineGenresContent(
    state: GeneralLineGenresState,
    style: ShowcaseLineGenresStyle,
    action: (GeneralLineGenresActions) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier.padding(vertical = dimensionResource(R.dimen.margin_16))
    ) {
        Row (
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.margin_1))
                .fillMaxWidth()
        ){
            Text(
                text = state.line.title.let {
                    // Kotlin's uppercase() is locale-independent, so the Cyrillic or Latin title
                    // converts the same on every device.
                    if (style.isUppercase) {
                        it.uppercase()
                    } else {
                        it
                    }
                },
                modifier = Modifier.alignByBaseline(),
                style = style.headerStyle
            )

            // The switch is recreated whenever the content type changes
            key(state.currentGenreType) {
                // The selected side means MOVIES and the unselected side means series; the new
                // boolean is wrapped in OnChecked for the view model to interpret.
                TextSwitch(
                    enabled = state.isSelectorEnabled,
                    onSelectedChange = { action(GeneralLineGenresActions.OnChecked(it)) },
                    unselectedText = stringResource(id = R.string.tv_series),
                    selectedText = stringResource(id = R.string.filmes),
                    initiallySelected = state.currentGenreType == GenresItemContentType.MOVIES,
                    modifier = Modifier.alignByBaseline()
                )
            }
        }

        // Remembered, so the row keeps its scroll position across recompositions triggered by
        // state changes.
        val listState = rememberLazyListState()

        LazyRow(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.margin_1))
                .fillMaxWidth()
                .wrapContentHeight(),
            state = listState,
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.margin_1)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_16)),
        ) {
            // The index is the position within filteredList, not within the full data; the third
            // item shown gets itemIndex 2 in its analytics context.
            itemsIndexed(
                items = state.filteredList
            ) { index, item ->
                item.DrawItem(
                    lineType = state.line.type,
                    lineContext = AnalyticsLineContext(
                        parentLine = state.line,
                        itemIndex = index
                    ),
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.margin_200))
                        .height(dimensionResource(R.dimen.margin_180))
                )
            }
        }
    }
}
