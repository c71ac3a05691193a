// Stands in for the SUD mini-game SDK (tech.sud.mgp, SudMGP), which no registry here serves: a plain stand-in
// that lets the app's SUD classes run; no game engine runs, so no game is loaded or drawn.
package tech.sud.mgp.core;

import android.app.Activity;

/** What SudMGP.loadMG takes. */
public class SudLoadMGParamModel {
    public Activity activity;
    public String userId;
    public String roomId;
    public long mgId;
    public String code;
    public String language;
}
