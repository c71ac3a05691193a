/*
 * Persists a list of esports user ids as one JSON string under the key "eSportsUserIds". Saving
 * also triggers a whitelist reload in ProfileNavigator, and the ids can be read back either
 * synchronously or through a callback.
 */
package app.esports.prefs;

import com.google.gson.reflect.TypeToken;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.GSON;

import app.velnedor.ProfileNavigator;
import app.velnedor.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class EsportsUserCache extends SharedPrefs {

    public static void saveUserIds(List<String> userIds){
        // The JSON is produced in a GSON callback, and the write happens inside that callback.
        GSON.create().json(userIds, json -> putStringSync("eSportsUserIds", json));
        // Called right after the serialization call returns, whether or not the callback has run
        // by then.
        ProfileNavigator.getInstance().loadWhitelist();
    }

    public static List<String> loadUserIds(){
        String json = getStringOrDefault("eSportsUserIds", (String)null);
        List<String> userIds = GSON.create().data(json).getSync(new TypeToken<List<String>>(){}.getType());
        // Either a missing key or a failed parse leaves null here, so callers always receive a
        // list, possibly empty.
        if(userIds == null) userIds = new ArrayList<>();
        return userIds;
    }

    public static void loadUserIdsAsync(Callback<List<String>> callback){
        String json = getStringOrDefault("eSportsUserIds", (String)null);
        // The parsed value goes straight to the callback, without the empty-list substitution that
        // loadUserIds applies.
        GSON.create().data(json).get(new TypeToken<List<String>>(){}.getType(), callback);
    }
}
