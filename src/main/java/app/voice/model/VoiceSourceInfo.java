/*
 * Gson-mapped voice source entry whose JSON keys user_id, source and select bind to fields exposed
 * through getters.
 */
package app.voice.model;

import com.google.gson.annotations.SerializedName;

public class VoiceSourceInfo {

    @SerializedName("user_id")
    public String userId;
    @SerializedName("source")
    public String source;
    @SerializedName("select")
    public String select;

    public String getSelect() {
        return select;
    }
    public String getSource() {
        return source;
    }
    public String getUserId() {
        return userId;
    }
}
