/*
 * Receives the result of accepting a game-match invite through one lazily created shared instance,
 * and ignores that result.
 */
package app.chat.message.card

import com.evmebex.android.game.match.GameMatchState

import app.mvp.observer.PresenterCallbacks

internal class AcceptMatchSuccessCallback : PresenterCallbacks.ResultListener<GameMatchState> {

	companion object {
		val instance: AcceptMatchSuccessCallback by lazy {
			AcceptMatchSuccessCallback()
		}
	}

	override fun onResult(result: GameMatchState?) {

	}
}
