// Stands in for the SUD mini-game SDK (tech.sud.mgp, SudMGP), which no registry here serves: a plain stand-in
// that lets the app's SUD classes run; no game engine runs, so no game is loaded or drawn.
package tech.sud.mgp.core;

import android.content.Context;

/** What SudMGP.initSDK takes. */
public class SudInitSDKParamModel {
    public Context context;
    public String appId;
    public String appKey;
    public boolean isTestEnv;
}
