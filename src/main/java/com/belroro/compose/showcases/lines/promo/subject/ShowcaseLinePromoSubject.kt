/*
 * Renders one promo-subject showcase line and its horizontal row of items. The public entry gets a
 * view model keyed by the line id, gives it the screen's analytics context and the line, then
 * draws from the view model's collected state rather than from the parameter. Rendering branches
 * on the device's wide-screen flag. On phones the cover card becomes the first row item, and an
 * empty or itemless subject shows shimmering placeholders. On wide screens a full-width cover sits
 * above a row pulled up to overlap it, and every click goes through one action callback into the
 * view model's accept.
 */
package com.belroro.compose.showcases.lines.promo.subject

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect

import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lines.promo.subject.ShowcaseLinePromoSubject
import com.belroro.widget.compose.theme.ColorLineBg
import com.belroro.widget.compose.theme.ColorPlaceholder
import com.belroro.widget.compose.theme.LocalAnalyticScreenContext
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.layouts.StackLayout
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

import com.belroro.widget.compose.widget.utils.loadingEffect
import com.belroro.widget.compose.widget.UrlImage
import androidx.compose.ui.layout.ContentScale

@Composable
fun ShowcaseLinePromoSubject(line: ShowcaseLinePromoSubject, modifier: Modifier) {
    // Keying by the line id gives each line on a screen its own view model instance, so two lines
    // with different ids never share state, while lines with equal ids do.
    val viewModel = hiltViewModel<ShowcaseLinePromoSubjectViewModel>(key = line.id.toString())
    val analyticScreenContext = LocalAnalyticScreenContext.current
    // Keyed on the view model, so the context is pushed once per instance; a later change of the
    // screen context alone does not re-run this block.
    LaunchedEffect(viewModel) { viewModel.updateScreenContext(analyticScreenContext) }
    val state by viewModel.state.collectAsState()
    // The line is re-sent on every resume and whenever a different line object arrives; pausing or
    // leaving composition does nothing.
    LifecycleResumeEffect(line) {
        viewModel.setData(line)
        onPauseOrDispose { }
    }
    // Content reads state.line, so what is drawn is whatever the view model last emitted, not
    // necessarily the line passed in.
    SubjectStateContent(state, viewModel::accept, modifier)
}

@Composable
private fun SubjectStateContent(
    state: ShowcaseLinePromoSubjectState,
    onAction: (ShowcaseLinePromoSubjectActions) -> Unit,
    modifier: Modifier
) {
    val isWideScreen = LocalDeviceConfig.current.isWideScreen
    if (isWideScreen) {
        WideSubjectLayout(state.line, onAction, modifier)
    } else {
        PhoneSubjectLayout(state.line, onAction, modifier)
    }
}

@Composable
private fun PhoneSubjectLayout(
    subject: ShowcaseLinePromoSubject,
    onAction: (ShowcaseLinePromoSubjectActions) -> Unit,
    modifier: Modifier
) {
    // Only the phone path has a loading state; the wide layout draws the cover and row even for an
    // empty subject.
    if (subject.isEmpty() || !subject.hasItems()) {
        LazyRow(
            modifier = modifier.padding(vertical = dimensionResource(R.dimen.COM_BELRORO_SPACE_MEDIUM)),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.COM_BELRORO_SPACE_MEDIUM)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.COM_BELRORO_SPACE_TINY))
        ) {
            // Two fixed shimmer items stand in for the cover card and one text-sized item until
            // data arrives.
            item { SubjectPlaceholder() }
            item { LoadingPlaceholder() }
        }
    } else {
        // imitateBackground makes the cover card scroll as the row's first item instead of sitting
        // behind it.
        SubjectList(
            modifier = modifier.padding(vertical = dimensionResource(R.dimen.COM_BELRORO_SPACE_MEDIUM)),
            subject = subject,
            onAction = onAction,
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.COM_BELRORO_SPACE_MEDIUM)),
            imitateBackground = true
        )
    }
}

@Composable
private fun WideSubjectLayout(
    subject: ShowcaseLinePromoSubject,
    onAction: (ShowcaseLinePromoSubjectActions) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .padding(vertical = dimensionResource(R.dimen.COM_BELRORO_SPACE_MEDIUM))
            .fillMaxWidth()
            .wrapContentHeight()
            .clickableRippleBounds(
                !subject.isEmpty(),
                onClick = { onAction(ShowcaseLinePromoSubjectActions.OnCoverClick(subject)) },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The cover forwards its own clicks as cover clicks; the Column's ripple, enabled only
        // for a non-empty subject, handles taps elsewhere.
        StackLayout(modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.COM_BELRORO_SIZE_SUBJECT_LARGE)), color = subject.accentColor) {
            // SubjectCard hands back the subject it was drawn with, which is wrapped here as a
            // cover-click action.
            SubjectCard(subject = subject, onAction = { onAction(ShowcaseLinePromoSubjectActions.OnCoverClick(it)) })
        }
        SubjectList(
            modifier = Modifier
                .offset(y = -dimensionResource(R.dimen.COM_BELRORO_SPACE_MEDIUM))
                .fillMaxWidth(),
            subject = subject,
            onAction = onAction,
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.COM_BELRORO_SPACE_MEDIUM))
        )
    }
}

@Composable
private fun SubjectList(
    subject: ShowcaseLinePromoSubject,
    modifier: Modifier,
    onAction: (ShowcaseLinePromoSubjectActions) -> Unit,
    contentPadding: PaddingValues,
    imitateBackground: Boolean = false
) {
    val listState = rememberLazyListState()
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.COM_BELRORO_SPACE_TINY))
    ) {
        // The optional cover item has no key, so it sits outside the keyed item sequence.
        if (imitateBackground) {
            item {
                SubjectCard(subject = subject, onAction = { onAction(ShowcaseLinePromoSubjectActions.OnCoverClick(it)) })
            }
        }
        // Keys join type and id, for example "VIDEO-7", so items of different types may share an
        // id; each type-id pair must still be unique in the list, since lazy lists reject
        // duplicate keys. The index passed to the analytics context counts items only, not the
        // cover card.
        itemsIndexed(items = subject.items, key = { _, item -> "${item.type}-${item.id}" }) { index, item ->
            item.DrawItem(LineType.PROMO_SUBJECT, AnalyticsLineContext(subject, index), Modifier)
        }
    }
}

@Composable
private fun LoadingPlaceholder() {
    // Sized like one line of text, with the shimmer drawn beneath a slightly transparent
    // placeholder fill.
    Box(modifier = Modifier
        .width(dimensionResource(R.dimen.COM_BELRORO_SIZE_STRING_WIDTH))
        .height(dimensionResource(R.dimen.COM_BELRORO_SIZE_STRING))
        .loadingEffect()
        .background(ColorPlaceholder.copy(alpha = 0.8f), RectangleShape)
    )
}

@Composable
private fun SubjectPlaceholder() {
    // Height is applied first and width follows from the 1.5 ratio, so a 100dp tall placeholder is
    // 150dp wide, matching SubjectCard.
    Box(modifier = Modifier
        .height(dimensionResource(R.dimen.COM_BELRORO_SIZE_SUBJECT_LARGE))
        .aspectRatio(1.5f, matchHeightConstraintsFirst = true)
        .loadingEffect()
        .background(ColorPlaceholder.copy(alpha = 0.8f), RectangleShape)
    )
}

@Composable
private fun SubjectCard(subject: ShowcaseLinePromoSubject, onAction: (ShowcaseLinePromoSubject) -> Unit) {
    // Same height-first 1.5 ratio as the placeholder, so swapping placeholder for card does not
    // shift the row's layout.
    StackLayout(modifier = Modifier.height(dimensionResource(R.dimen.COM_BELRORO_SIZE_SUBJECT_LARGE)).aspectRatio(1.5f, matchHeightConstraintsFirst = true), color = subject.accentColor) {
        // A background-coloured gradient fills the card first so the area shows a backdrop before
        // the poster image has loaded.
        Box(
            modifier = Modifier.fillMaxSize().background(
                brush = Brush.linearGradient(listOf(ColorLineBg, ColorLineBg.copy(alpha = 0.7f), ColorLineBg)),
                shape = RectangleShape
            )
        )
        // The image covers the whole card and owns the card's click, which fires only for a
        // non-empty subject.
        UrlImage(
            url = subject.layeredAssets.promoSubjectCover.getPoster(),
            modifier = Modifier
                .matchParentSize()
                .clickableRippleBounds(!subject.isEmpty(), onClick = { onAction(subject) }),
            contentScale = ContentScale.Crop
        )
    }
}
