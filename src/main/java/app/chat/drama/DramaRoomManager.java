/*
 * Lazily created singleton holding room-wide drama data: a map of DramaBean by id parsed from
 * JSON, a session id and an enabled flag. It also starts RoomIMActivity, either for the public
 * room or for a given chat target. It adds a layout extra when the seat manager's template marks a
 * person room. Both launchers share the same handling of a null or non-Activity context.
 */
package app.chat.drama;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.game.drama.DramaBean;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.room.im.activity.RoomIMActivity;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.chatroom.R;

import app.chatroom.ChatRoomSeatManager;

import java.util.HashMap;
import java.util.Set;

public class DramaRoomManager {

    public static volatile DramaRoomManager instance;

    public boolean enabled = false;

    public static DramaRoomManager getInstance() {
        if (instance == null) {
            synchronized (DramaRoomManager.class) {
                if (instance == null) {
                    instance = new DramaRoomManager();
                }
            }
        }
        return instance;
    }


    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String sessionId = "";

    /**
     * Null or empty input, a parse failure and a JSON literal null each leave dramas empty.
     */
    public void setDramas(String jsonSrc) {
        if (StringUtils.isEmptyOrNullStr(jsonSrc)) {
            dramas.clear();
            return;
        }
        try {
            Gson gson = new Gson();
            // Clearing before parsing also empties any key set that getDramaIds handed out
            // earlier, since that set is a live view of the old map.
            dramas.clear();
            HashMap<String, DramaBean> parsed = gson.fromJson(jsonSrc, new TypeToken<HashMap<String, DramaBean>>() {
            }.getType());
            dramas = parsed != null ? parsed : new HashMap<String, DramaBean>();
        } catch (Exception e) {
            e.printStackTrace();
            dramas.clear();
        }
    }

    public HashMap<String, DramaBean> dramas = new HashMap<>();

    /**
     * Returns null rather than an empty set when there are no dramas. A non-null result is the
     * map's live key view, so removing from it removes dramas.
     */
    public Set<String> getDramaIds() {
        if (dramas == null || dramas.isEmpty()) {
            return null;
        }
        return dramas.keySet();
    }

    public DramaBean getDrama(String id) {
        // Returns null for any id not in the map.
        if (dramas == null || dramas.isEmpty() || !dramas.containsKey(id)) {
            return null;
        }
        return dramas.get(id);
    }


    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 跳转到公共房间
     */
    public void openPublicRoom(Context context) {
        if (context == null) {
            // A null context falls back to the top activity reported by AppManager.
            context = AppManager.getAppManager().topActivity();
        }
        Intent intent = new Intent();
        intent.putExtra("from_where", "public");
        if (isPersonRoomType()) {
            intent.putExtra("chat_layout", "#person#room#");
        }
        intent.setClass(context, RoomIMActivity.class);
        boolean foreResult = context instanceof Activity;
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an Activity. The slide-in transition is applied only when it is one.
        if (!foreResult){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (foreResult){
            ((Activity)context).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_no_anim);
        }
    }

    public boolean isPersonRoomType(){
        int template2 = ChatRoomSeatManager.getInstance().getTemplate2();
        // Any of these four template values counts as a person room, which makes both launchers
        // add the chat_layout extra.
        if (template2 == 17 || template2 == 103 || template2 == 1031 || template2 == 1004){
            return true;
        }
        return false;
    }

    public void openChat(Context context,String ChatTarget,String fromWhere,ChatConsts.ChatType chatType){
        if (context == null) {
            context = AppManager.getAppManager().topActivity();
        }
        Intent chatintent = new Intent();
        chatintent.setClass(context, RoomIMActivity.class);
        chatintent.putExtra("ChatTarget", ChatTarget);
        // The chat type travels as its enum constant name, so chatType must not be null.
        chatintent.putExtra("ChatType", chatType.name());
        chatintent.putExtra("from_where", fromWhere);
        if (isPersonRoomType()) {
            chatintent.putExtra("chat_layout", "#person#room#");
        }
        boolean foreResult = context instanceof Activity;
        if (!foreResult){
            chatintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chatintent);
        if (foreResult){
            ((Activity)context).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_no_anim);
        }
    }


}
