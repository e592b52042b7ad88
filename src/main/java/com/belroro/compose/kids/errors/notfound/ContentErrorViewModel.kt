/*
 * Turns the not-found screen's actions into navigation: the close tap closes the current screen
 * through MainRouter, and the view model keeps no state of its own.
 */
package com.belroro.compose.kids.errors.notfound

import com.belroro.base.BaseViewModel
import com.belroro.router.MainRouter
import com.belroro.widget.compose.widget.ContentNotFoundActions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ContentErrorViewModel @Inject constructor(
    private val mainRouter: MainRouter,
) : BaseViewModel() {

    fun accept(action: ContentNotFoundActions) {
        when (action) {
            ContentNotFoundActions.OnCloseClick -> mainRouter.close()
        }
    }
}
