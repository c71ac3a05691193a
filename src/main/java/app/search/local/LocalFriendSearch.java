/*
 * Searches the locally stored friends for a typed query and turns each hit into a UserInfoBean for
 * display. searchFriends reads every friend from the session DAO and keeps those whose number
 * equals an all-digit query or whose username contains the query as a run of characters. For each
 * kept friend it copies the fields and adds highlighted copies of name and number. Searches are
 * serialised on lock, and getInstance lazily creates one shared instance.
 */
package app.search.local;

import android.content.Context;
import android.text.TextUtils;

import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.greendao.model.UserInfoBean;

import app.db.DaoProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalFriendSearch {

    public final Object lock = new Object();
    public ArrayList<UserInfoBean> matchedUsers;

    public static LocalFriendSearch getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalFriendSearch.class) {
                if (instance == null) {
                    instance = new LocalFriendSearch(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public LocalFriendSearch(Context context) {

    }

    public static LocalFriendSearch instance;


    /**
     * True only when src is made entirely of the digits 0-9 and equals target; e.g. src "123"
     * matches target "123" but not "1234", and src "12a" never matches.
     */
    public final boolean isDigitsEqual(String target, String src) {
        if (StringUtils.isEmpty(src) || StringUtils.isEmpty(target)) {
            return false;
        }
        Pattern p = Pattern.compile("^\\d+$");
        Matcher m = p.matcher(src);
        if (m.matches()) {
            return src.equalsIgnoreCase(target);
        }
        return false;
    }

    public ArrayList<UserInfoBean> searchFriends(String prefix) {
        synchronized (lock) {
            // An empty prefix or an empty friend list returns null rather than an empty list and
            // leaves matchedUsers as it was.
            if (StringUtils.isEmpty(prefix)) {
                return null;
            }
            List<FriendsEntity> list = DaoProvider.getSessionDao().listAllFriends();
            if (list == null || list.isEmpty()){
                return null;
            }
            if (matchedUsers != null) {
                matchedUsers = null;
            }
            int count = list.size();
            // Each search makes a new list, so a list returned earlier is not changed by later
            // searches.
            matchedUsers = new ArrayList<>();
            // Walks from the last friend to the first, so results come out in the reverse of the
            // DAO's order.
            for (int i = count - 1; i >= 0; i--) {
                FriendsEntity entity = list.get(i);
                String gouhao = entity.getGouhao();
                String username = entity.getUsername();
                if (isDigitsEqual(gouhao, prefix) ||
                        matchesCharacters(username, prefix)) {

                    String userId = entity.getUser_id();
                    int getCircleFriendsGender = entity.getGender();
                    UserInfoBean hyxinBean = new UserInfoBean();
                    hyxinBean.setUserId(userId);
                    hyxinBean.setUsername(username);
                    // A gender of 1 in the friend record is stored as 2; every other value is
                    // copied as is.
                    hyxinBean.setGender(getCircleFriendsGender == 1 ? 2 : getCircleFriendsGender);
                    hyxinBean.setGouhao(gouhao);
                    if(!TextUtils.isEmpty(entity.getUpdate_time())){
                        hyxinBean.setUpdate_time(entity.getUpdate_time());
                    }
                    // Wraps each literal occurrence of the query in lyg-hl open and close tags;
                    // quote and quoteReplacement stop regex characters, and $ or \ in the query,
                    // from being interpreted.
                    if (!TextUtils.isEmpty(username))
                        hyxinBean.setName_hl(username.replaceAll(Pattern.quote(prefix), Matcher.quoteReplacement("<lyg-hl>" + prefix + "</lyg-hl>")));
                    if (!TextUtils.isEmpty(gouhao))
                        hyxinBean.setGouhao_hl(gouhao.replaceAll(Pattern.quote(prefix), Matcher.quoteReplacement("<lyg-hl>" + prefix + "</lyg-hl>")));
                    matchedUsers.add(hyxinBean);
                }
            }
            return matchedUsers;
        }
    }

    /**
     * Builds one character class per query character, skipping '[' and '^', and looks for that
     * sequence anywhere in test; e.g. src "a.b" gives [a][.][b], which finds "xa.by" but not
     * "axb". If no class is left or the pattern fails to compile, the result is false.
     */
    public final boolean matchesCharacters(String test, String src) {
        if (StringUtils.isEmpty(src) || StringUtils.isEmpty(test)) {
            return false;
        }
        String patternStr = "";
        for (int i=0; i < src.length(); i++) {
            if(!"[".equalsIgnoreCase(""+src.charAt(i)) && !"^".equalsIgnoreCase(""+src.charAt(i))){
                patternStr += "[" + src.charAt(i) + "]";
            }
        }
        if (TextUtils.isEmpty(patternStr)) {
            return false;
        }
        try {
            Pattern p = Pattern.compile("" + patternStr.trim());
            Matcher m = p.matcher(test);
            return m.find();
        }catch (Exception ex){
            return false;
        }
    }
}
