/*
 * Holds an entrance view and guide model only weakly, alongside a login option shared through the
 * companion.
 */
package app.guide

import entrance.EntranceView
import entrance.GuideModel
import entrance.LoginEntry
import java.lang.ref.WeakReference

class LoginPresenter(view: EntranceView, model: GuideModel) {

    companion object {
        var defaultLoginOption: LoginEntry.LoginOption = LoginEntry.LoginOption.AWEME_LOGIN_OPT
    }


    private val viewRef = WeakReference(view)
    private val modelRef = WeakReference(model)


}
