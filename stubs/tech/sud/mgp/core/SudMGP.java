// Stands in for the SUD mini-game SDK (tech.sud.mgp, SudMGP), which no registry here serves: a plain stand-in
// that lets the app's SUD classes run; no game engine runs, so no game is loaded or drawn.
package tech.sud.mgp.core;

import android.text.TextUtils;

/** The SDK's entry: init checks its settings; no game can be loaded, there being no engine. */
public class SudMGP {
    public static final int RET_PARAM_ERROR = -1;
    /** What the last loadMG was asked to load (its room, game and code), as an engine would be given it. */
    public static SudLoadMGParamModel lastLoad;

    public static void initSDK(SudInitSDKParamModel model, ISudListenerInitSDK listener) {
        if (model == null || model.context == null || TextUtils.isEmpty(model.appId) || TextUtils.isEmpty(model.appKey)) {
            listener.onFailure(RET_PARAM_ERROR, "context, appId and appKey are required");
        } else {
            listener.onSuccess();
        }
    }

    /** Returns the loaded game, or null: this stand-in has no engine, so it loads none. */
    public static ISudFSTAPP loadMG(SudLoadMGParamModel model, ISudFSMMG fsmMG) {
        lastLoad = model;
        return null;
    }
}
