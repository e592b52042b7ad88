package ru.valvoro.ctc_android_adsdk.adcontentproviders

import android.content.Context
import android.view.View
import kotlinx.coroutines.flow.StateFlow
import ru.valvoro.interfaces.AdView
import ru.valvoro.models.AdViewState

/**
 * Ui блок, когда мы не можем ничего отрисовать.
 *
 *
 * @constructor Create empty No banner view
 */
abstract class NoBannerView(context: Context): View(context), AdView {
    /**
     * Each subclass must supply the state flow that AdView requires.
     */
    abstract override val state: StateFlow<AdViewState>
}
