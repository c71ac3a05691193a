/*
 * Stores esports feature flags and a skill page version in shared preferences, using the
 * synchronous put helpers that PrefsReader inherits from SharedPrefs. Only the new-forum flag has
 * a getter here.
 */
package app.esports.prefs;

public class EsportsPrefs extends PrefsReader {
    private static final String SP_IS_SHOW_ESPORTS_FORUM_SWITCH_BUTTON  = "SP_IS_SHOW_ESPORTS_FORUM_SWITCH_BUTTON";
    private static final String SP_IS_SHOW_NEW_ESPORTS_FORUM            = "SP_IS_SHOW_NEW_ESPORTS_FORUM";
    private static final String SP_SKILL_PAGE_VERSION                   = "SP_SKILL_PAGE_VERSION";
    private static final String SP_SHOW_VIDEO_CHATROOM                  = "SP_SHOW_VIDEO_CHATROOM";

    public static void setShowEsportsForumSwitchButton(boolean isShow){
        putBooleanSync(SP_IS_SHOW_ESPORTS_FORUM_SWITCH_BUTTON, isShow);
    }

    public static void setShowNewEsportsForum(boolean isShow){
        putBooleanSync(SP_IS_SHOW_NEW_ESPORTS_FORUM, isShow);
    }

    public static boolean isShowNewEsportsForum(){
        // Returns false until setShowNewEsportsForum has stored a value.
        return getBooleanOrDefault(SP_IS_SHOW_NEW_ESPORTS_FORUM, false);
    }


    /**
     * Written synchronously as an int under its own key; no reader for it is defined in this
     * class.
     */
    public static void setSkillPageVersion(int version){
        putIntSync(SP_SKILL_PAGE_VERSION, version);
    }

    public static void setShowVideoChatroom(boolean isShow){
        putBooleanSync(SP_SHOW_VIDEO_CHATROOM, isShow);
    }

}
