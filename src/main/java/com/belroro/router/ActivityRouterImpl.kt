/*
 * Routes between activities through whichever activity CurrentActivityHelper reports as current;
 * with none, both methods do nothing.
 */
package com.belroro.router

import android.content.Intent
import android.os.Bundle
import com.belroro.compose.player.PlayerActivity
import com.belroro.utils.CurrentActivityHelper
import javax.inject.Inject

class ActivityRouterImpl @Inject constructor(private val helper: CurrentActivityHelper) :
	ActivityRouter {

	override fun startPlayerActivity(bundle: Bundle?, requestCode: Int?) {
		helper.getCurrentActivity()?.let {
			Intent(
				it,
				PlayerActivity::class.java
			).apply {
				if (bundle != null) putExtras(bundle)
				// CLEAR_TOP finishes any activities above an existing PlayerActivity in the task
				// before the intent is delivered.
				flags =
					Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
				it.startActivityForResult(this, requestCode!!)
			}
		}
	}

	override fun close() {
		helper.getCurrentActivity()?.finishAfterTransition()
	}

}
