/*
 * Routes main-screen commands to MainActivity by msg.what. A value of 1 switches the tab, 23 and
 * 24 open a chat from a map in msg.obj, and 4 opens add-friend. The activity is held only through
 * a weak reference, so messages that arrive after it has been collected are dropped.
 */
package app.main.handler;

import android.os.Handler;
import android.os.Message;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.main.activity.MainActivity;

import java.lang.ref.WeakReference;
import java.util.Map;

public class MainActivityHandler extends Handler {
    public WeakReference<MainActivity> activityRef = null;
    public MainActivityHandler(MainActivity activity){
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) return;
        if (activityRef == null || activityRef.get() == null) return;
        MainActivity activity = activityRef.get();
        // Any other what value is ignored.
        switch (msg.what) {
            case 1: {
                if(activity != null){
                    // arg1 is passed through unchanged as the tab argument.
                    activity.switchTabIfLoggedIn(msg.arg1);
                }
                break;
            }
            case 23:
            case 24: {
                if(activity != null && msg.obj != null) {
                    // Defaults to an empty uid and a valid status when the map lacks those keys.
                    String iid = "";
                    boolean invalidStatus = false;
                    try {
                        // If obj is not a Map, or its values are not strings, a ClassCastException
                        // is thrown and printed by the catch, and no chat is opened.
                        Map<String,String> map = (Map<String,String>) msg.obj;
                        if (map != null && map.containsKey("uid")) {
                            iid = map.get("uid");
                        }
                        if (map != null && map.containsKey("invalid")) {
                            String invalid = map.get("invalid");
                            // Only the exact string "1" sets the flag; "0", "true" or an empty
                            // value leave it false.
                            if(!StringUtils.isEmptyOrNullStr(invalid) && invalid.equals("1")){
                                invalidStatus = true;
                            }
                        }
                        activity.openChatWithUserFlag(iid, invalidStatus);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
            break;
            case 4: {
                if(activity != null){
                    activity.openAddFriend();
                }
            }
            break;
        }
    }
}
