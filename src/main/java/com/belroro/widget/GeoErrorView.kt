/*
 * Shows a geo error screen that appears and disappears with a shared Boolean error event, and lets
 * the user retry with a button or pull-to-refresh. Its dependencies come from the activity's Hilt
 * component through the Injector entry point during init, so building it throws if no activity can
 * be found from the context. Both retry paths call refresh on an IO coroutine scope. When the
 * showcase reload passes the error check, refresh posts false to the event and calls onRefresh on
 * the main thread. The view observes the event only while attached and cancels running refreshes
 * on detach.
 */
package com.belroro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.lifecycle.Observer
import com.belroro.R
import com.belroro.databinding.VGeoErrorBinding
import com.belroro.dialogs.DialogResolver
import com.belroro.extensions.applyVisibility
import com.belroro.extensions.hide
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.utils.GeoErrorObserver
import com.belroro.utils.OnForceRefreshListener
import com.belroro.utils.ResourceReader
import com.belroro.widget.compose.widget.utils.findActivity
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@BindingMethods(
    BindingMethod(
        type = AdaptiveButtonsView::class,
        attribute = "onPositiveButtonClickListener",
        method = "setOnPositiveClickListener"
    )
)
class GeoErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0), Observer<Boolean> {

    @Inject
    lateinit var geoErrorObserver: GeoErrorObserver

    @Inject
    lateinit var showCasesRepository: ShowCasesRepository

    @Inject
    lateinit var dialogResolver: DialogResolver

    @Inject
    lateinit var resReader: ResourceReader

    var onRefresh: OnForceRefreshListener? = null

    /**
     * With a SupervisorJob, one failed refresh does not cancel the scope, so later clicks and
     * pulls can still launch refreshes.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * A one-shot flag: onLayout shrinks the icon once and then clears it.
     */
    private var scaleOnLayout = false


    private val binding: VGeoErrorBinding


    init {
        // The lateinit fields are assigned here, before the resReader call further down needs
        // them.
        EntryPointAccessors.fromActivity(requireNotNull(context.findActivity()), Injector::class.java).let {
            geoErrorObserver = it.geoErrorObserver()
            showCasesRepository = it.showCasesRepository()
            dialogResolver = it.dialogResolver()
            resReader = it.resourceReader()
        }

        var showBackSoon: Boolean
        var backVisibility: Boolean
        context.obtainStyledAttributes(attrs, R.styleable.GeoErrorView).apply {
            try {
                // Attributes are read by styleable index: 0 is backVisibility, 1 is showBackSoon
                // (default true) and 2 is scaleOnLayout.
                showBackSoon = getBoolean(1, true)
                backVisibility = getBoolean(0, false)
                scaleOnLayout = getBoolean(2, false)
            } finally {
                recycle()
            }
        }


        binding = VGeoErrorBinding.inflate(LayoutInflater.from(context), this, true)

        binding.refreshLayout.apply {
            setProgressBackgroundColorSchemeColor(ContextCompat.getColor(context, R.color.colorLightBlue))
            setColorSchemeColors(ContextCompat.getColor(context, R.color.colorDarkBlue))
        }

        if (backVisibility) {
            binding.vGeoErrorHeader.hide()
        }

        // The header shows only when showBackSoon is true and backVisibility is false, so
        // backVisibility hides it through both calls.
        binding.vGeoErrorHeader.applyVisibility(showBackSoon && !backVisibility)

        binding.text.text = resReader.getString(R.string.geo_error_00_description)

        binding.buttons.setOnPositiveClickListener {
            scope.launch {
                refresh()

                withContext(Dispatchers.Main) {
                }
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            scope.launch {
                refresh()

                // Switching back to the main thread stops the spinner once refresh returns,
                // whether or not the event was posted.
                withContext(Dispatchers.Main) {
                    binding.refreshLayout.apply {
                        isRefreshing = false
                    }
                }
            }
        }
    }


    private suspend fun refresh() {
        val res = showCasesRepository.getCurrentShowcases()
        // Only an API error other than 403 still triggers the forced refresh
        if (res.hasError() && (res.error !is ApiException || res.error.code == 403)) {
            return
        }

        // Posting false hides this view through onChanged because the view observes the same
        // event, and postValue delivers it on the main thread.
        withContext(Dispatchers.Main) {
            geoErrorObserver.errorEvent.postValue(false)
            onRefresh?.onForceRefresh()
        }
    }

    override fun onChanged(value: Boolean) {
        applyVisibility(value)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle owner, so the removeObserver call in
        // onDetachedFromWindow is the only thing that ends the subscription.
        geoErrorObserver.errorEvent.observeForever(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        geoErrorObserver.errorEvent.removeObserver(this)
        // Running refreshes are cancelled on detach; the scope itself stays usable so the refresh
        // actions still run after the view is attached again.
        job.cancelChildren()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!scaleOnLayout) {
            return
        }

        binding.icon.apply {
            // Inside apply, width and height are the icon's own size. For example, a 400 by 300
            // icon becomes 240 by 180.
            layoutParams.width = (width * 0.6F).toInt()
            layoutParams.height = (height * 0.6F).toInt()
            requestLayout()
        }

        // Clearing the flag stops the next layout pass, which requestLayout triggers, from
        // shrinking the icon again.
        scaleOnLayout = false
    }

    /**
     * The activity component's accessors for the fields above.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface Injector {
        fun geoErrorObserver(): GeoErrorObserver
        fun showCasesRepository(): ShowCasesRepository
        fun dialogResolver(): DialogResolver
        fun resourceReader(): ResourceReader
    }
}
