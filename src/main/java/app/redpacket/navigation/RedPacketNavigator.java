/*
 * Starts the red packet detail screens from any Context, passing the arguments as Intent extras
 * under fixed keys that the target activities read. Each method does nothing when context is null.
 */
package app.redpacket.navigation;

import android.content.Context;
import android.content.Intent;

import com.evmebex.android.redpacket.activity.GlobalRedPacketDetailsActivity;
import com.evmebex.android.redpacket.activity.RedPacketDetailsActivity;
import com.evmebex.android.redpacket.activity.v2.RedPacketDetailActivity;
import com.evmebex.android.redpacket.bean.GlobalRedPackageDetail;

public class RedPacketNavigator {

    public static void startRedPacketDetail(Context context, String redPacketId, String chatRoomId, String mold, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, RedPacketDetailsActivity.class);
        // redPackageId is a String here but a long in startRedPacketDetailV2, so each activity
        // must read the type that its own starter writes.
        intent.putExtra("redPackageId", redPacketId);
        intent.putExtra("chatRoomId", chatRoomId);
        intent.putExtra("mold", mold);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startGlobalRedPacketDetail(Context context, GlobalRedPackageDetail globalRedPackage) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, GlobalRedPacketDetailsActivity.class);
        // The whole detail object travels in the Intent under the key redPackage, instead of an
        // id.
        intent.putExtra("redPackage", globalRedPackage);
        context.startActivity(intent);
    }

    public static void startRedPacketDetailV2(Context context, long redPackageId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, RedPacketDetailActivity.class);
        intent.putExtra("redPackageId", redPackageId);
        context.startActivity(intent);
    }
}
