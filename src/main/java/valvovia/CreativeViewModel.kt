package valvovia

/**
 * An ad creative together with its parsed ad, as the ad-prepare step lists them.
 */
typealias CreativeViewModel = ru.valvoro.ctc_android_adsdk.useCases.AdPrepareUseCase.CreativeViewModel
