package valvovia

import ru.valvoro.ctc_android_adsdk.adcontentproviders.NskContentProvider

/**
 * The NSK provider's loaded data (initialized ads, settings, manifest tags, position); the views
 * read the same object that NskContentProvider hands out.
 */
typealias DataWrapper = NskContentProvider.DataWrapper
