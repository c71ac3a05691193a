/*
 * Holds a game's state: game and room ids, name, status, host id, three time values, an answer, a
 * word id and keyword, an audio URL, an audio_play int, a round number, skip text, and two nested
 * objects, a GameRecorder and an InvertedChallengeSeatBean. Gson fills annotated fields from
 * snake_case keys and, under its default naming, the rest from keys equal to their names.
 * writeToParcel and the Parcel constructor walk all eighteen values in one fixed order. That order
 * differs from the declaration order: game_recorder is written before seat_ext, and audio_play
 * comes last.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomInvertedChallengeSyncBean implements Parcelable {

    public int v;
    @SerializedName("game_id")
    public int gameId;
    /**
     * Held as an int here, so it is parcelled with writeInt and readInt; widening it to long would
     * mean changing both calls to their long variants.
     */
    @SerializedName("room_id")
    public int roomId;
    @SerializedName("game_name")
    public String gameName;
    @SerializedName("game_status")
    public int gameStatus;
    @SerializedName("game_host_id")
    public long  gameHostId;
    /**
     * time, totaltime and desc_time are plain longs whose unit this class does not fix; they are
     * parcelled one after another in that order.
     */
    public long time;
    public long totaltime;
    public long desc_time;
    public String answer;
    @SerializedName("word_id")
    public int wordId;
    public String keyword;
    public String audio_url;
    public int current_round;
    public String skip_text;
    public int audio_play;
    /**
     * A nested object from the seat_ext key. It is written with writeParcelable, so its class must
     * be Parcelable, and a null value comes back as null after the round trip.
     */
    @SerializedName("seat_ext")
    public InvertedChallengeSeatBean seat_ext;
    /**
     * Not annotated, so under default naming Gson reads it from the game_recorder key; it is
     * parcelled before seat_ext even though it is declared after it.
     */
    public GameRecorder game_recorder;

    public int getAudio_play() {
        return audio_play;
    }

    public void setAudio_play(int audio_play) {
        this.audio_play = audio_play;
    }

    public GameRecorder getGame_recorder() {
        return game_recorder;
    }

    public void setGame_recorder(GameRecorder game_recorder) {
        this.game_recorder = game_recorder;
    }

    public long getTotaltime() {
        return totaltime;
    }

    public void setTotaltime(long totaltime) {
        this.totaltime = totaltime;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public long getGameHostId() {
        return gameHostId;
    }

    public void setGameHostId(long gameHostId) {
        this.gameHostId = gameHostId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDesc_time() {
        return desc_time;
    }

    public void setDesc_time(long desc_time) {
        this.desc_time = desc_time;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getWordId() {
        return wordId;
    }

    public void setWordId(int wordId) {
        this.wordId = wordId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public int getCurrent_round() {
        return current_round;
    }

    public void setCurrent_round(int current_round) {
        this.current_round = current_round;
    }

    public String getSkip_text() {
        return skip_text;
    }

    public void setSkip_text(String skip_text) {
        this.skip_text = skip_text;
    }

    public InvertedChallengeSeatBean getSeat_ext() {
        return seat_ext;
    }

    public void setSeat_ext(InvertedChallengeSeatBean seat_ext) {
        this.seat_ext = seat_ext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.v);
        dest.writeInt(this.gameId);
        dest.writeInt(this.roomId);
        dest.writeString(this.gameName);
        dest.writeInt(this.gameStatus);
        dest.writeLong(this.gameHostId);
        dest.writeLong(this.time);
        dest.writeLong(this.totaltime);
        dest.writeLong(this.desc_time);
        dest.writeString(this.answer);
        dest.writeInt(this.wordId);
        dest.writeString(this.keyword);
        dest.writeString(this.audio_url);
        dest.writeInt(this.current_round);
        dest.writeString(this.skip_text);
        // Each nested object is written with its class name first so readParcelable can rebuild it
        // with the matching class loader; a null value writes a null marker.
        dest.writeParcelable(this.game_recorder,flags);
        dest.writeParcelable(this.seat_ext,flags);
        // Written after the two nested objects, so a new field inserted mid-sequence on only one
        // side would misread audio_play and everything after the insertion.
        dest.writeInt(this.audio_play);
    }

    public ChatRoomInvertedChallengeSyncBean() {
    }

    /**
     * Must mirror writeToParcel one for one. For the two nested objects, the class loaders of
     * GameRecorder and InvertedChallengeSeatBean are passed so their types resolve.
     */
    public ChatRoomInvertedChallengeSyncBean(Parcel in) {
        this.v = in.readInt();
        this.gameId = in.readInt();
        this.roomId = in.readInt();
        this.gameName = in.readString();
        this.gameStatus = in.readInt();
        this.gameHostId = in.readLong();
        this.time = in.readLong();
        this.totaltime = in.readLong();
        this.desc_time = in.readLong();
        this.answer = in.readString();
        this.wordId = in.readInt();
        this.keyword = in.readString();
        this.audio_url = in.readString();
        this.current_round = in.readInt();
        this.skip_text = in.readString();
        this.game_recorder = in.readParcelable(GameRecorder.class.getClassLoader());
        this.seat_ext = in.readParcelable(InvertedChallengeSeatBean.class.getClassLoader());
        this.audio_play = in.readInt();
    }

    public static final Creator<ChatRoomInvertedChallengeSyncBean> CREATOR = new Creator<ChatRoomInvertedChallengeSyncBean>() {
        @Override
        public ChatRoomInvertedChallengeSyncBean createFromParcel(Parcel source) {
            return new ChatRoomInvertedChallengeSyncBean(source);
        }

        @Override
        public ChatRoomInvertedChallengeSyncBean[] newArray(int size) {
            return new ChatRoomInvertedChallengeSyncBean[size];
        }
    };

    /**
     * A nested Parcelable holding a long user id, an avatar, a name and a gender, parcelled as
     * long, string, string, int. Its user_id is a long, so it is not interchangeable with the
     * String user_id in ChatRoomGameDescriberModel.
     */
    public static class GameRecorder implements Parcelable {
        public long user_id;
        public String avatar;
        public String name;
        public int gender;

        public long getUser_id() {
            return user_id;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.user_id);
            dest.writeString(this.avatar);
            dest.writeString(this.name);
            dest.writeInt(this.gender);
        }

        public GameRecorder() {
        }

        public GameRecorder(Parcel in) {
            this.user_id = in.readLong();
            this.avatar = in.readString();
            this.name = in.readString();
            this.gender = in.readInt();
        }

        /**
         * Lets the outer class's readParcelable rebuild a GameRecorder; Android requires this
         * public static field under that name.
         */
        public static final Creator<GameRecorder> CREATOR = new Creator<GameRecorder>() {
            @Override
            public GameRecorder createFromParcel(Parcel source) {
                return new GameRecorder(source);
            }

            @Override
            public GameRecorder[] newArray(int size) {
                return new GameRecorder[size];
            }
        };
    }
}
