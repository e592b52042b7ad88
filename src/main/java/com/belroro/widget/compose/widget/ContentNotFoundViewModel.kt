/*
 * Holds the injected main router so the not-found screen can close itself through it.
 */
package com.belroro.widget.compose.widget

import com.belroro.base.BaseViewModel
import com.belroro.router.MainRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ContentNotFoundViewModel @Inject constructor(val mainRouter: MainRouter) : BaseViewModel()
