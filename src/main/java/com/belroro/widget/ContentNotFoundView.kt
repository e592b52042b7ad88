/*
 * Shows a not-found message whose text opens the support screen when tapped. On construction the
 * view takes the router from the activity's Hilt entry point, reads one boolean styleable
 * attribute that hides the header for the image variant, and inflates its layout into itself. It
 * ends by calling visible(false) on itself.
 */
package com.belroro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belroro.R
import com.belroro.databinding.VDeepLinkNotFoundBinding
import com.belroro.extensions.hide
import com.belroro.extensions.visible
import com.belroro.router.MainRouter
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.widget.compose.widget.utils.findActivity
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import javax.inject.Inject

class ContentNotFoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultStyle
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var router: MainRouter

    init {
        // The context must resolve to an activity, or requireNotNull throws. The @Inject field is
        // filled by hand here rather than by field injection.
        router = EntryPointAccessors.fromActivity(requireNotNull(context.findActivity()), Injector::class.java)
            .mainRouter()

        context.obtainStyledAttributes(attrs, R.styleable.ContentNotFoundView).run {
            val isImage = try {
                // Index 0 is the first attribute of the ContentNotFoundView styleable and defaults
                // to false when unset. Recycling in finally releases the TypedArray even if the
                // read throws.
                getBoolean(0, false)
            } finally {
                recycle()
            }

            // attachToParent is true, so the inflated layout becomes a child of this FrameLayout.
            VDeepLinkNotFoundBinding.inflate(LayoutInflater.from(context), this@ContentNotFoundView, true).run {
                if (isImage) {
                    deepLinkNotFoundHeader.hide()
                }

                messageText.run {
                    setOnClickListener {
                        // Any tap on the message opens support with no preset subject.
                        router.openSupport(OpenSupportSubject.NONE)
                    }
                }
            }
        }

        visible(false)
    }

    companion object {
        const val defaultStyle = 0
    }

    /**
     * The activity component's accessor for the router above.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface Injector {
        fun mainRouter(): MainRouter
    }

}
