/*
 * Shows, refreshes and removes the chat room floating window registered under the tag "CHATROOM".
 * updateFloatWindow is the central path: a return from a room switches to the FloatingView, and
 * otherwise an existing tagged window is reused or a new one is built, sized and laid out by the
 * room status. refreshFloatState then decides whether the new window should show. Shows outside
 * the needIntoRoom case pass through checkRoomOwner, which runs its callback only when room info,
 * room and owner are all present, and otherwise dismisses the window. The static floatShown flag
 * is set and cleared on the show, hide and return paths.
 */
package app.chatroom;

import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.floatingview.chatroom.FloatingContext;
import com.evmebex.android.lib.floatingview.chatroom.FloatingView;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.floatwindow.ChatRoom4AppointmentSingleFloatWindowLayout;
import com.evmebex.chatroom.floatwindow.ChatRoomFloatWindowLayout;
import com.evmebex.chatroom.floatwindow.ChatRoomFloatingView;
import com.evmebex.chatroom.floatwindow.NewChatRoomFloatWindowLayout;

import app.cache.MmkvHelper;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.launch.ChatRoomLauncher;
import lib.floatwindow.FloatWindow;
import lib.floatwindow.FloatWindowManager;

public class ChatRoomFloatWindowManager {

    /**
     * 记录是否有已显示浮窗
     */
    public static boolean floatShown = false;


    /**
     * 刷新浮窗
     */
    public synchronized static void refreshFloatWindow() {
        // Passing false for both flags takes the non-return path, where the window shows on an
        // allowed activity after the owner check.
        updateFloatWindow(false, false);
    }

    /**
     * 根据房间状态监听生产相应的浮窗
     */
    public static ChatRoomFloatWindowLayout createFloatLayout() {
        ChatRoomFloatWindowLayout floatWindowLayout;
        // Any status other than 8 gets NewChatRoomFloatWindowLayout and status 8 gets the
        // appointment single layout; getFloatWidth and getFloatHeight apply the same test, so the
        // size always matches the chosen layout.
        if (ChatRoomSeatManager.getInstance().getRoomStatus() != 8) {
            floatWindowLayout = new NewChatRoomFloatWindowLayout(AppMaster.getInstance().getAppContext());
        } else {
            floatWindowLayout = new ChatRoom4AppointmentSingleFloatWindowLayout(AppMaster.getInstance().getAppContext());
        }
        return floatWindowLayout;
    }

    /**
     * 获取浮窗宽
     */
    public static int getFloatWidth() {
        if (ChatRoomSeatManager.getInstance().getRoomStatus() != 8) {
            // Statuses other than 8 give a 58 by 156 dp window and status 8 gives 115 by 98 dp,
            // converted to pixels by DensityUtil.
            return DensityUtil.dip2px(58);
        } else {
            return DensityUtil.dip2px(115);
        }
    }

    /**
     * 获取浮窗高
     */
    public static int getFloatHeight() {
        if (ChatRoomSeatManager.getInstance().getRoomStatus() != 8) {
            return DensityUtil.dip2px(156);
        } else {
            return DensityUtil.dip2px(98);
        }
    }


    /**
     * 关闭浮窗，隐藏浮窗显示
     */
    public static void hideFloatWindow() {
        // Tears down both the FloatingView and the tagged float window, so whichever display mode
        // is active gets removed.
        FloatingView.get().hiddenFloatview();
        FloatWindowManager.destroy("CHATROOM");
        floatShown = false;
    }

    /**
     * isGoback shows the FloatingView and returns at once. Otherwise needIntoRoom selects the rule
     * for an existing window: show only while the listener reports not in room, or show on an
     * allowed activity after the owner check.
     */
    public synchronized static void updateFloatWindow(boolean isGoback, final boolean needIntoRoom) {
        if (isGoback) {
            // The flag is set by hand here because this path never reaches the builder's onShow
            // listener.
            floatShown = true;
            //移除已有的浮窗
            FloatWindow oldfw = FloatWindowManager.get("CHATROOM");
            if (null != oldfw) {
                // Dismissing the tagged window first keeps it from showing alongside the
                // FloatingView.
                oldfw.dismiss();
            }
            //通知浮窗显示状态
            ChatRoomManager.getInstance().sendVisibleStatus(true);
            /* 新的浮窗 */
            FloatingView.get().showFloatview(new ChatRoomFloatingView(FloatingContext.get()));
            // Returning here skips both the overlay permission check and the builder path.
            return;
        }
        // The dismiss runs before the permission check, so without overlay permission the window
        // is still dismissed and nothing new is shown.
        ChatRoomManager.getInstance().dismissFloatWindow();
        //清除已有的浮窗
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(AppMaster.getInstance().getAppContext())) {
            LogUtils.d("Zhao", "no permission to show float window.");
            return;
        }
        FloatWindow fw = FloatWindowManager.get("CHATROOM");
        if (null != fw) {
            ChatRoomFloatWindowLayout floatWindowLayout = createFloatLayout();
            if (needIntoRoom) {
                // With no listener set, nothing is shown in this branch.
                if (ChatRoomSeatManager.getInstance().getListener() != null && !ChatRoomSeatManager.getInstance().getListener().isInRoom()) {
                    fw.show();
                }
            } else {
                // The window shows only when canShowOn accepts the activity currently on top, as
                // reported by AppManager.
                boolean showFw = fw.canShowOn(AppManager.getAppManager().currentActivity());
                if (showFw) {
                    checkRoomOwner(new Callback() {
                        @Override
                        public void call(Object result) {
                            if (null != fw) {
                                fw.show();
                            }
                        }
                    });
                }
            }


        } else {
            // Default position is x 0 and y at 75 percent of the screen height; for example, a
            // 2000 px screen gives y 1500.
            int screenHeight = DeviceUtils.getScreenHeight(AppMaster.getInstance().getAppContext());
            int screenColssH = (int) (screenHeight * 0.75);
            int floatX = 0;
            int floatY = screenColssH;
            // The saved position is an "x,y" string; it replaces the defaults only when it splits
            // into exactly two parts and both parse, so "30,800" gives x 30 and y 800.
            String mKeyFloatPosition = MmkvHelper.getStringOrDefault("key_sp_floatwindow_position", "");
            String[] strings = mKeyFloatPosition.split(",");
            boolean isError = false;
            try {
                ValueOf.toInt(strings[0]);
            } catch (Exception e) {
                isError = true;
            }
            try {
                // A value without a comma yields a single part, so strings[1] throws, and this
                // catch turns that into isError.
                ValueOf.toInt(strings[1]);
            } catch (Exception e) {
                isError = true;
            }
            // The length test also rejects values with three or more parts, even when their first
            // two parts parse.
            if (strings.length == 2 && !isError) {
                floatX = ValueOf.toInt(strings[0]);
                floatY = ValueOf.toInt(strings[1]);
            }
            ChatRoomFloatWindowLayout floatWindowLayout = createFloatLayout();
            // 创建浮窗
            FloatWindowManager.FloatWindowBuilder floatWindowBuilder = FloatWindowManager.newBuilder(AppMaster.getInstance().getAppContext());

            floatWindowBuilder.setView(floatWindowLayout);
            floatWindowBuilder.setTag("CHATROOM");
            floatWindowBuilder.setFilter(false,
                    "com.evmebex.android.main.activity.ReSplashActivity",
                    "com.evmebex.chatroom.activity.ChatRoomActivity",
                    "com.evmebex.chatroom.peipei.ChatRoomPeiPeiActivity",
                    "com.evmebex.android.room.im.activity.RoomIMActivity",
                    "com.evmebex.chatroom.activity.ChatRoomCloseActivity",
                    "com.evmebex.chatroom.activity.ChatRoom4NewPlayActivity",    // 新玩法
                    "com.evmebex.chatroom.activity.ChatRoom4LandscapeActivity",     //游戏横屏
                    "com.evmebex.chatroom.activity.ChatRoom4MatchOKActivity",     //匹配成功
                    "com.evmebex.pay.activity.NewPayActivity",    // 支付界面
                    "com.evmebex.android.pay.activity.PayDiaLogActivity",
                    "com.evmebex.android.relogins.activity.RegisterAndLoginActivity",
                    "com.evmebex.chatroom.activity.ChatRoomWeeklyActivity",
                    "com.luck.picture.lib.PictureSelectorActivity",
                    "com.tencent.connect.common.AssistActivity",
                    "com.evmebex.android.share.ShareActivity",
                    "com.sina.weibo.sdk.share.WbShareTransActivity",
                    "com.alipay.sdk.app.H5PayActivity",
                    "com.evmebex.reactnative.activity.ReactFloatActivity",
                    "com.evmebex.reactnative.activity.LYGRNActivity");
            // The builder's permission callback always answers true; on API 23 and up the overlay
            // permission was already checked above.
            floatWindowBuilder.setPermission(() -> true);
            floatWindowBuilder.setDesktopShow(true);
            floatWindowBuilder.setX(floatX);
            floatWindowBuilder.setY(floatY);
            floatWindowBuilder.setMoveType(1);
            floatWindowBuilder.setWidth(getFloatWidth()); // 悬浮窗的宽度
            floatWindowBuilder.setHeight(getFloatHeight()); // 悬浮窗的高度
            //关闭退出浮窗逻辑
            floatWindowBuilder.setCloseListener(view -> {
                FloatWindow oldfw = FloatWindowManager.get("CHATROOM");
                if (null != oldfw) {
                    oldfw.dismiss();
                }
                ChatRoomSeatManager.getInstance().setMicAllowed(false);
                ChatRoomLauncher.showNoticeOnTop(AppMaster.getInstance().getAppContext(), "悬浮窗");
            });
            floatWindowBuilder.setViewStateListener(new FloatWindowManager.FloatWindowListener() {

                @Override
                public void onDismiss(View view) {

                }

                @Override
                public void onShow(final View v) {
                    // floatShown is set before the owner check, so when the owner is missing the
                    // flag stays true while checkRoomOwner dismisses the window.
                    floatShown = true;
                    checkRoomOwner(new Callback() {
                        @Override
                        public void call(Object result) {
                            if (null != v && v instanceof ChatRoomFloatWindowLayout) {
                                ChatRoomFloatWindowLayout floatWindowLayout = (ChatRoomFloatWindowLayout) v;
                                // The layout is refreshed and shown before the view is made
                                // visible, so it appears with current room data.
                                floatWindowLayout.refreshUI();
                                floatWindowLayout.showView();
                                v.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

                @Override
                public void onHide(View v) {
                    // Hiding clears the flag and sets the layout to GONE, the reverse of onShow.
                    floatShown = false;
                    //隐藏状态
                    if (null != v && v instanceof ChatRoomFloatWindowLayout) {
                        ChatRoomFloatWindowLayout floatWindowLayout = (ChatRoomFloatWindowLayout) v;
                        floatWindowLayout.hideView();
                        v.setVisibility(View.GONE);
                    }
                }
            });


            // The window is built before refreshFloatState runs, because refreshFloatState looks
            // it up by tag and calls refreshFloatWindow, which re-enters this method, when it
            // finds none.
            floatWindowBuilder.build();
            // 刷新悬浮窗状态
            refreshFloatState(needIntoRoom);

        }
    }

    /**
     * 房间信息及房主存在时回调，否则移除浮窗
     */
    public synchronized static void checkRoomOwner(final Callback callback) {
        // A null callback returns without dismissing anything, so the window stays as it is.
        if (null == callback) {
            return;
        }
        // All three levels, room info, room and owner, must be non-null for the callback to run;
        // it receives true.
        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null &&
                ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null &&
                ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getOwner() != null) {
            callback.call(true);
        } else {
            //移除已有的浮窗
            FloatWindow oldfw = FloatWindowManager.get("CHATROOM");
            if (null != oldfw) {
                oldfw.dismiss();
            }
            // Besides dismissing the tagged window, ChatRoomManager is told to dismiss its float
            // window as well.
            ChatRoomManager.getInstance().dismissFloatWindow();
        }
    }

    /**
     * 刷新悬浮窗状态
     */
    public synchronized static void refreshFloatState(boolean needIntoRoom) {
        FloatWindow fw = FloatWindowManager.get("CHATROOM");
        if (null == fw) {
            // With no tagged window this rebuilds through refreshFloatWindow, which always passes
            // needIntoRoom false, whatever was passed in here.
            refreshFloatWindow();
            return;
        }
        if (needIntoRoom) {
            if (ChatRoomSeatManager.getInstance().getListener() != null && !ChatRoomSeatManager.getInstance().getListener().isInRoom()) {
                fw.show();
            }
        } else {
            boolean showFw = fw.canShowOn(AppManager.getAppManager().currentActivity());
            if (showFw) {
                // Unlike the matching branch in updateFloatWindow, this one also needs the user to
                // be out of the room, or no listener, before the owner check.
                if (ChatRoomSeatManager.getInstance().getListener() == null || !ChatRoomSeatManager.getInstance().getListener().isInRoom()) {
                    checkRoomOwner(new Callback() {
                        @Override
                        public void call(Object result) {
                            if (null != fw) {
                                fw.show();
                            }
                        }
                    });
                }
            }
        }
    }
}
