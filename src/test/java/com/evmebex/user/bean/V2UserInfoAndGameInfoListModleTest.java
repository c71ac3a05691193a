/*
 * Round-trips a profile parsed by Gson through an Android Parcel and checks that the online text,
 * the cp data and the nested guest and chat-room data come back out.
 */
package com.evmebex.user.bean;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class V2UserInfoAndGameInfoListModleTest {

    @Test
    public void aProfileParcelledKeepsItsOnlineTextCpAndGuestData() {
        V2UserInfoAndGameInfoListModle profile = new Gson().fromJson("{\"onlineText\":\"Online now\","
                + "\"cp\":{\"cp_status\":1,\"qinmi\":\"520\"},"
                + "\"guest\":{\"feed_count\":4,\"chatroom\":{\"room_id\":501,\"title\":\"Room_7\"}}}",
                V2UserInfoAndGameInfoListModle.class);
        Parcel parcel = Parcel.obtain();
        profile.writeToParcel(parcel, 0);
        // Rewinding to the start is needed because writing leaves the position at the end, where
        // reading would find nothing.
        parcel.setDataPosition(0);
        V2UserInfoAndGameInfoListModle read = V2UserInfoAndGameInfoListModle.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("Online now", read.getOnlineText());
        assertEquals("520", read.getCpBean().getQinmi());
        assertEquals(4, read.guestBean.feedCount);
        assertEquals(501, read.guestBean.chatRoomBean.roomId);
    }
}
