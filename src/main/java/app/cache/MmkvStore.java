/*
 * Lazily created singleton that hands out MMKV instances per channel name and reads or writes
 * typed values in them. Each accessor calls getMmkv anew. getMmkv picks the default instance for
 * an empty channel or the instance with that id, always in multi-process mode and encrypted with
 * cryptKey while useCrypt is set. init must run first, since MMKV needs initializing and the
 * import path reads the Context kept there. The public flags default to false, so encryption and
 * import stay off until a caller sets them.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.evmebex.android.lib.utils.LogUtils;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

public class MmkvStore {

    public WeakReference<Context> contextRef;
    public boolean useCrypt;
    public boolean importSp;
    public String cryptKey;

    public static volatile MmkvStore instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the locked second check stops two threads from creating two.
     */
    public static MmkvStore getInstance() {
        if (instance == null) {
            synchronized (MmkvStore.class) {
                if (instance == null) {
                    instance = new MmkvStore();
                }
            }
        }
        return instance;
    }

    public void init(Context context){
        contextRef = new WeakReference<>(context);
        // MMKV.initialize returns the storage root directory, which is only logged here.
        String initialize = MMKV.initialize(context);
        LogUtils.e("MMKVUtils==============>"+initialize);
    }

    public MMKV getMmkv(String channel) {
        MMKV mmkvWithID = null;
        if (TextUtils.isEmpty(channel)){
            mmkvWithID = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, useCrypt ? cryptKey : null);
        }else {
            if (useCrypt) {
                mmkvWithID = MMKV.mmkvWithID(channel, MMKV.MULTI_PROCESS_MODE, cryptKey);
            }else {
                mmkvWithID = MMKV.mmkvWithID(channel, MMKV.MULTI_PROCESS_MODE);
            }
        }

        // Migrate existing SharedPreferences data into MMKV, then clear the old store
        if (importSp) {
            // The import runs on every getMmkv call while importSp is set. After the first clear
            // the preferences are empty, so later calls copy nothing unless something wrote to
            // them again.
            SharedPreferences sharedPreferences;
            if (TextUtils.isEmpty(channel)){
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contextRef.get());
            }else {
                sharedPreferences = contextRef.get().getSharedPreferences(channel, Context.MODE_PRIVATE);
            }
            mmkvWithID.importFromSharedPreferences(sharedPreferences);
            sharedPreferences.edit().clear().apply();
        }

        return mmkvWithID;
    }

    public String getString2(String channel, String key, String defValue) {
        return getMmkv(channel).getString(key, defValue);
    }

    public boolean getBoolean2(String channel, String key, boolean defValue) {
        return getMmkv(channel).getBoolean(key, defValue);
    }

    public int getInt2(String channel, String key, int defValue) {
        return getMmkv(channel).getInt(key, defValue);
    }

    public long getLong2(String channel, String key, long defValue) {
        return getMmkv(channel).getLong(key, defValue);
    }

    public void putString2(String channel, String key, String value) {
        getMmkv(channel).putString(key, value);
    }

    public void putBoolean2(String channel, String key, boolean value) {
        getMmkv(channel).putBoolean(key, value);
    }

    public void putInt2(String channel, String key, int value) {
        getMmkv(channel).putInt(key, value);
    }

    public void putLong2(String channel, String key, long value) {
        getMmkv(channel).putLong(key, value);
    }

    public void remove2(String channel, String key){
        getMmkv(channel).remove(key);
    }

}
