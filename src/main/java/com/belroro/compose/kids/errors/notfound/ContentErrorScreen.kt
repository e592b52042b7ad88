package com.belroro.compose.kids.errors.notfound

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.navigation.BaseScreen
import com.belroro.widget.compose.widget.ContentNotFound
import com.belroro.widget.compose.widget.utils.statusBarPadding
import kotlinx.parcelize.Parcelize

/**
 * The content a kid profile asked for is not available; only the description depends on the
 * error type.
 */
@Parcelize
class ContentErrorScreen(
    private val errorType: ContentErrorType = ContentErrorType.UNKNOWN,
) : BaseScreen(ContentErrorScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel = hiltViewModel<ContentErrorViewModel>()
        ContentNotFound(
            action = viewModel::accept,
            modifier = modifier.statusBarPadding(),
            descriptionRes = errorType.messageText(),
        )
    }
}
