/*
 * Gson bean for a short user record: the JSON keys avatar, userId and username fill the three
 * public fields, and each getter returns its field unchanged.
 */
package app.friends.bean;

import com.google.gson.annotations.SerializedName;

public class UserBrief {
    @SerializedName("avatar")
    public String avatarUrl;
    @SerializedName("userId")
    public long userId;
    @SerializedName("username")
    public String username;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }
}
