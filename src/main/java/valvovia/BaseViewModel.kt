package valvovia

/** The app's base screen view model, under the name the view models here extend. */
typealias BaseViewModel = com.belroro.base.BaseViewModel
