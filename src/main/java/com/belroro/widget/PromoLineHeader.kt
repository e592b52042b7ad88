/*
 * A FrameLayout that hosts a Compose HeaderText whose string comes from the text StateFlow.
 * setHeaderText writes into the flow, and the composable collects it with lifecycle awareness and
 * recomposes. The ComposeView is made and added on attach, and its composition is disposed on
 * detach. In the layout editor the flow starts with sample text.
 */
package com.belroro.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.BindingMethods
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.widget.compose.theme.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@BindingMethods
class PromoLineHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0) {
    val text = MutableStateFlow("")

    init {
        if(isInEditMode) {
            text.update { "Header header header " }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new ComposeView is created on every attach; DisposeOnDetachedFromWindow ends its
        // composition when this view leaves the window.
        ComposeView(context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                AppTheme(false) {
                    HeaderText(text = text.collectAsStateWithLifecycle().value)
                }
            }
            this@PromoLineHeader.addView(this)
        }
    }

    /**
     * StateFlow ignores a value equal to the current one, so setting the same text causes no
     * recomposition.
     */
    fun setHeaderText(textValue: String) {
        text.update { textValue }
    }
}
