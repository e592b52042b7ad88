/*
 * Handles the player error dialog's result. On OK it either re-prepares the current ExoPlayer and
 * counts the retry, or closes with a support-request result, as retry selects. Any other button
 * closes the player.
 */
package com.belroro.mvvm.player

import android.app.Activity
import android.content.Intent
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.belroro.dialogs.TupleDialogResult

internal class PlayerErrorDialogCallback (
    private val retry: Boolean,
    private val viewModel: PlayerViewModel,
) : (TupleDialogResult)->Unit {
    override fun invoke(result: TupleDialogResult) {
        if (result.buttonId == Activity.RESULT_OK) {
            if (retry) {
                val player: Player? = viewModel.playerHelper.currentPlayer
                // Only an ExoPlayer is re-prepared; otherwise the count stays unchanged.
                if (player != null && player is ExoPlayer) {
                    player.prepare()
                    viewModel.errorRetryCount++
                }
            } else {
                viewModel.dialogRouter.closeWithResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("RESULT_NEED_OPEN_SUPPORT", true)
                })
            }
        } else {
            viewModel.onCloseClick()
        }
    }
}
