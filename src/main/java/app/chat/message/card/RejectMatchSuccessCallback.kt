/*
 * Receives the result of rejecting a game-match invite through one lazily created shared instance,
 * and ignores that result.
 */
package app.chat.message.card

import com.evmebex.android.game.match.GameMatchState

import app.mvp.observer.PresenterCallbacks

internal class RejectMatchSuccessCallback : PresenterCallbacks.ResultListener<GameMatchState> {

	companion object {
		val instance: RejectMatchSuccessCallback by lazy {
			RejectMatchSuccessCallback()
		}
	}

	override fun onResult(result: GameMatchState?) {

	}
}
