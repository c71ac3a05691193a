/*
 * Coordinator for the whole process that turns match push messages into dialogs on the current top
 * activity. onMatchMessage uses the message code and the entity's fields to decide whether to show
 * or update the matching dialog, replace it with the result dialog, or close it. Each dialog is
 * created once and reused until dismissed. After that the field is nulled, so the next show builds
 * a fresh one.
 */
package app.match2;

import androidx.appcompat.app.AppCompatActivity;

import com.evmebex.android.game.match.GameMatchState;
import com.evmebex.android.lib.utils.AppManager;
import com.valrodex.android.game.match.GameMatchDialog;
import com.valrodex.android.game.match.GameMatchResultDialog;

public class MatchManager {
    public int state;

    /**
     * Created lazily through double-checked locking; volatile makes the fully built instance
     * visible to threads that skip the lock.
     */
    public static volatile MatchManager instance;

    public static MatchManager getInstance() {
        if (instance == null) {
            synchronized (MatchManager.class) {
                if (instance == null) {
                    instance = new MatchManager();
                }
            }
        }
        return instance;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public GameMatchDialog matchDialog = null;
    public GameMatchResultDialog resultDialog = null;


    /**
     * Codes other than 9501, 9504 and 9503 are ignored. For 9501, state 2 keeps the matching
     * dialog up, and any other state closes it and opens the result dialog. For 9503, type 1 shows
     * the dialog and any other type closes it.
     */
    public void onMatchMessage(String code, GameMatchState entity) {
        if (code.equals("9501")) {
            if (entity.getState() == 2) {
                showMatchDialog(entity, 9501);
            } else {
                dismissMatchDialog();
                showResultDialog(entity);
            }
        } else if (code.equals("9504")) {
            showMatchDialog(entity, 9504);
        } else if (code.equals("9503")) {
            if (entity.getType() == 1) {
                showMatchDialog(entity, 9503);
            } else {
                dismissMatchDialog();
            }
        }
    }


    /**
     * solomode carries the numeric message code into updateForState. The dialog is built from the
     * first state only, and later calls refresh it through updateForState. If the top activity is
     * not an AppCompatActivity, the cast throws; the catch then clears the dialog.
     */
    public void showMatchDialog(GameMatchState state, int solomode) {
        if (null == state) return;
        try {
            if (this.matchDialog == null) {
                this.matchDialog = GameMatchDialog.newInstance(state);
            }
            if (this.matchDialog != null && !matchDialog.isAdded()) {
                matchDialog.show(((AppCompatActivity) AppManager.getAppManager().topActivity()).getSupportFragmentManager(), "gameMatchDialog");
            }
            matchDialog.updateForState(state, solomode);
        } catch (Exception e) {
            dismissMatchDialog();
            e.printStackTrace();
        }
    }

    public void showResultDialog(GameMatchState state) {
        if (null == state) return;
        try {
            if (this.resultDialog == null) {
                this.resultDialog = GameMatchResultDialog.newInstance(state);
            }
            if (this.resultDialog != null && !resultDialog.isAdded()) {
                resultDialog.show(((AppCompatActivity) AppManager.getAppManager().topActivity()).getSupportFragmentManager(), "gameMatchResultDialog");
            }
            resultDialog.showResults(state);
        } catch (Exception e) {
            dismissResultDialog();
            e.printStackTrace();
        }
    }

    public void dismissMatchDialog() {
        if (this.matchDialog != null) {
            this.matchDialog.stopAndDismiss();
            this.matchDialog = null;
        }
    }

    public void dismissResultDialog() {
        if (this.resultDialog != null) {
            this.resultDialog.stopAndDismiss();
            this.resultDialog = null;
        }
    }


}
