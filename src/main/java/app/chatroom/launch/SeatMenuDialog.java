/*
 * Builds dark list menus for a chat room, for managing a user or a seat, or for picking a playback
 * option. Each constructor reads the current role, template and room status from the
 * ChatRoomSeatManager singleton and decides which rows to append. Each row is added by one of the
 * short helper methods, each of which takes the builder and returns it. A user-management row
 * calls ChatRoomUserOps with the room and user ids when clicked. A seat or playback row forwards
 * an action code to the listener field. Nearly every click handler dismisses this dialog and then
 * records the click with the Sensors analytics helper. The listener and confirmDialog fields are
 * the only state the helpers share, and a constructor must set listener before any row can use it.
 */
package app.chatroom.launch;

import android.content.Context;
import android.view.View;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.newplay.TopicRoomManagerInfo;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPerson;
import com.evmebex.dialog.CommonDarkListDialog;
import com.evmebex.dialog.CommonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.UserSession;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.mvp.ItemClickListener;
import app.chatroom.seat.SeatManager;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;

/**
 * Each constructor decides the rows and calls show() itself, so creating an instance is enough to
 * display the menu. The exceptions are the early returns and the role or status cases that add no
 * rows.
 */
public class SeatMenuDialog extends CommonDarkListDialog {
    /**
     * Receives the action codes sent by seat and playback rows. Only the seat constructors and the
     * playback constructor assign it. The user-management constructor never sets it, and its rows
     * never read it.
     */
    public ItemClickListener listener;
    /**
     * Holds the confirmation opened by the clear-value row so that both of its buttons can close
     * it. Each click on that row replaces the reference.
     */
    public CommonDialog confirmDialog;

    // 用户管理菜单：按当前身份组装操作项
    public SeatMenuDialog(Context context, int muted, int blacklisted, int role, String roomId, String userId, String seatId) {
        super(context);
        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(context);
        // getRole2() is read again at each test. Roles 2 and 4 take the else branch. Of all other
        // roles, only role 3 gets rows and a show() call, so any other role leaves the dialog
        // built but never shown.
        if (ChatRoomSeatManager.getInstance().getRole2() != 2 && ChatRoomSeatManager.getInstance().getRole2() != 4) {
            if (ChatRoomSeatManager.getInstance().getRole2() == 3) {
                // For role 3, the seat-move and mic rows appear only when the user sits on a
                // type-one seat or can manage the room, and never when the template is 20.
                if ((ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat() || ChatRoomUserOps.getInstance().canManageRoom())
                        && ChatRoomSeatManager.getInstance().getTemplate2() != 20) {
                    a(context, builder, roomId, userId, seatId);
                    b(context, builder, roomId, userId, seatId);
                }
                // The order of these calls is the order of the rows: clear value, then chat mute,
                // then kick. Role 3 never gets the blacklist row.
                c(context, builder, roomId, userId);
                a(context, builder, muted, roomId, userId);
                // Either branch appends exactly one kick row. canManageRoom() only picks which
                // helper does it.
                if (!ChatRoomUserOps.getInstance().canManageRoom()) {
                    a(context, builder, roomId, userId);
                } else {
                    b(context, builder, roomId, userId);
                }
                show();
            }
        } else {
            // Here role is the target user's role, passed on to choose between a set row and a
            // remove row. Role 4 always gets d(). Role 2 gets c() only when it can manage the
            // room, and d() otherwise.
            if (ChatRoomUserOps.getInstance().canManageRoom() && ChatRoomSeatManager.getInstance().getRole2() != 4) {
                c(context, builder, role, roomId, userId);
            } else {
                d(context, builder, role, roomId, userId);
            }
            // Role 4, and any room with template 20, skip the seat-move and mic rows.
            if (ChatRoomSeatManager.getInstance().getRole2() != 4 && ChatRoomSeatManager.getInstance().getTemplate2() != 20) {
                a(context, builder, roomId, userId, seatId);
                b(context, builder, roomId, userId, seatId);
            }
            c(context, builder, roomId, userId);
            // The blacklist row is offered only on this branch, and the blacklisted flag passed in
            // by the caller decides its wording.
            b(context, builder, blacklisted, roomId, userId);
            a(context, builder, muted, roomId, userId);
            if (!ChatRoomUserOps.getInstance().canManageRoom()) {
                a(context, builder, roomId, userId);
            } else {
                b(context, builder, roomId, userId);
            }
            show();
        }
    }

    // 踢出房间（有效时长5分钟）
    public final CommonDarkListDialog.Builder a(Context context, CommonDarkListDialog.Builder builder, String roomId, final String userId) {
        DarkListItem removeItem = new DarkListItem("踢出房间（有效时长5分钟）", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ChatRoomUserOps.getInstance().leaveRoom(getContext(), roomId, userId, null);
                // The menu closes right after the request is sent, whatever the result.
                dismiss();
                // Records the click with the Sensors analytics helper. Every click handler here
                // ends with this call, after any dismiss.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, ResUtil.getColor(context, R.color.lyg_font_color_1), 16);
        builder.addItem(removeItem);
        return builder;
    }

    // 踢出房间（有效时长5分钟）
    public final CommonDarkListDialog.Builder b(Context context, CommonDarkListDialog.Builder builder, String roomId, final String userId) {
        DarkListItem removeItem = new DarkListItem("踢出房间（有效时长5分钟）", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ChatRoomUserOps.getInstance().leaveRoom(getContext(), roomId, userId, null);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, ResUtil.getColor(context, R.color.lyg_font_color_1), 16);
        builder.addItem(removeItem);
        return builder;
    }

    // 设为静音 || 取消静音
    public final CommonDarkListDialog.Builder b(Context context, CommonDarkListDialog.Builder builder, String roomId, final String userId, final String seatId) {
        // Managers look the seat up in SeatManager as a Seat4NewPerson and need isOnSeat(). Other
        // users look it up in ChatRoomSeatManager and need a user on the seat. In both cases, no
        // row is added when no seat is found.
        if (ChatRoomUserOps.getInstance().canManageRoom()) {
            final Seat4NewPerson seat = SeatManager.getSharedInstance().findSeatByUserId(userId);
            if (seat != null && seat.isOnSeat()) {
                // The mic state is captured when the menu is built. The label and the flag both
                // come from that one value, so an open mic shows the mute text and sends true.
                final boolean seatMicOpen = seat.isMicrophoneOpen();
                String text = seatMicOpen ? "设置为静音" : "取消静音";
                DarkListItem item = new DarkListItem(text, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        ChatRoomUserOps.getInstance().setSilenced(getContext(), roomId, userId, seatId, seatMicOpen, null);
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }, ResUtil.getColor(context, R.color.lyg_font_color_1), 16);
                builder.addItem(item);
            }
        } else {
            Seat seat = ChatRoomSeatManager.getInstance().getSeatByUserId(userId);
            if (seat != null) {
                if (seat != null && seat.getUser() != null) {
                    // In this branch the captured value is sound-off, so the flag is inverted. A
                    // user already sound-off (true) gets the unmute text and sends false.
                    // Otherwise the row sends true, which keeps the same true-means-mute rule as
                    // the manager branch.
                    final boolean isSoundOff = seat.getUser().isSoundOff();
                    String text = isSoundOff ? "取消静音" : "设置为静音";
                    DarkListItem item = new DarkListItem(text, new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            ChatRoomUserOps.getInstance().setSilenced(getContext(), roomId, userId, seatId, !isSoundOff, null);
                            dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }, ResUtil.getColor(context, R.color.lyg_font_color_1), 16);
                    builder.addItem(item);
                }
            }
        }
        return builder;
    }

    // 抱上麦 || 抱下麦
    public final CommonDarkListDialog.Builder a(final Context context , CommonDarkListDialog.Builder builder, final String roomId, final String userId, final String seatId) {
        // The manager path reads the seat from SeatManager and checks isOnSeat() again at click
        // time. The other path captures hasGuest() once, when the menu is built.
        if (ChatRoomUserOps.getInstance().canManageRoom()) {
            final Seat4NewPerson seat = SeatManager.getSharedInstance().findSeatByUserId(userId);
            if (seat != null) {
                String text = seat.isOnSeat() ? "抱下麦" : "抱上麦";
                DarkListItem item = new DarkListItem(text, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // This is read when the row is clicked, not when it is labelled. If the
                        // seat changes while the menu is open, the action taken can differ from
                        // the text shown.
                        if (!seat.isOnSeat()) {
                            ChatRoomUserOps.getInstance().requestSeat(getContext(),
                                    roomId, userId, null);
                        } else {
                            // 操作对象是否为当前用户
                            int type = 1;
                            // The compare ignores case. For example, target "ABC" against session
                            // id "abc" gives type 2 (self), and any other id keeps type 1. That
                            // type goes to moveToSeat.
                            if (userId.equalsIgnoreCase(UserSession.getHxUserId())) {
                                type = 2;
                            }
                            ChatRoomUserOps.getInstance().moveToSeat(getContext(), roomId, userId, seatId, type, null);
                        }
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }, ResUtil.getColor(context, R.color.lyg_font_color_1), 16);
                builder.addItem(item);
            }
        } else {
            // 是否麦上嘉宾
            boolean onSeat = ChatRoomSeatManager.getInstance().hasGuest(userId);

            // 是否自身处于麦上
            boolean isSelfOnSeat = ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat();

            // 当前身份为 3 且自身没上麦时，不展示此选项
            boolean isMatchedCondition = ChatRoomSeatManager.getInstance().getRole2() == 3 && !isSelfOnSeat;

            // Returns the builder untouched, so a role-3 user not on a seat sees no move row.
            if (isMatchedCondition) {
                return builder;
            }
            String text = onSeat ? "抱下麦" : "抱上麦";
            DarkListItem item = new DarkListItem(text, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // onSeat was captured before this listener was created, so this branch acts on
                    // the state at build time.
                    if (!onSeat) {
                        ChatRoomUserOps.getInstance().requestSeat(getContext(),
                                roomId, userId, null);
                    } else {
                        // 操作对象是否为当前用户
                        int type = 1;
                        if (userId.equalsIgnoreCase(UserSession.getHxUserId())) {
                            type = 2;
                        }
                        ChatRoomUserOps.getInstance().moveToSeat(getContext(), roomId, userId, seatId, type, null);
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }, ResUtil.getColor(context, R.color.lyg_font_color_1), 16);
            builder.addItem(item);
        }
        return builder;
    }

    // 单独清空麦位值
    public final CommonDarkListDialog.Builder c(final Context context, CommonDarkListDialog.Builder builder, final String roomId, final String userId) {
        // Unlike the other rows, this one does not dismiss the menu. It opens a second dark-themed
        // confirmation and leaves the menu open behind it.
        DarkListItem item = new DarkListItem("单独清空麦位值", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                CommonDialog.Builder confirmDialogBuilder = new CommonDialog.Builder(context);
                confirmDialogBuilder.setDarkTheme(true);
                confirmDialogBuilder.setTitle("");
                confirmDialogBuilder.setContent("是否清除该用户的麦位礼物值");
                confirmDialogBuilder.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Only the positive button sends a request, for userId in roomId with no
                        // callback. It then closes the confirmation.
                        ChatRoomUserOps.getInstance().kickUser(getContext(), roomId, userId, null);
                        // Closed through the field because the dialog object exists only after
                        // show() returns, which is after this listener was created.
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                confirmDialogBuilder.setNegativeButton("取消",new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // show() returns the dialog, and it is stored here so that both buttons can reach
                // it.
                confirmDialog = confirmDialogBuilder.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, ResUtil.getColor(context, R.color.lyg_font_color_1), 16);
        builder.addItem(item);
        return builder;
    }

    // 禁言 || 取消禁言
    public final CommonDarkListDialog.Builder a(final Context context, CommonDarkListDialog.Builder builder, int muched, final String roomId, final String userId) {
        // A value of 1 means the caller reports the user as already muted, so the row sends false
        // to unmute. Any other value, 0 included, adds a mute row that sends true. Unlike the mic
        // overload of b(), this call passes no seatId.
        if (muched == 1) {
            DarkListItem item = new DarkListItem(context.getResources().getString(R.string.a_1258), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ChatRoomUserOps.getInstance().setSilenced(getContext(), roomId, userId, false, null);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }, ResUtil.getColor(context, R.color.lyg_font_color_1), 16);
            builder.addItem(item);
        } else {
            // Role 4 sees the plain mute text, and other roles see the five-minute text. The click
            // does the same thing for both.
            String text = ChatRoomSeatManager.getInstance().getRole2() == 4 ? "禁言" : "禁言（有效时长5分钟）";
            DarkListItem item = new DarkListItem(text, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ChatRoomUserOps.getInstance().setSilenced(getContext(), roomId, userId, true, null);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }, ResUtil.getColor(context, R.color.lyg_font_color_1), 16);
            builder.addItem(item);
        }
        return builder;
    }

    // 加入黑名单 || 移除黑名单
    public final CommonDarkListDialog.Builder b(final Context context, CommonDarkListDialog.Builder builder, int joinDefaultBackBlack, final String roomId, final String userId) {
        // A value of 1 adds a row labelled from a string resource that sends false. Any other
        // value adds the add-to-blacklist row that sends true.
        if (joinDefaultBackBlack == 1) {
            DarkListItem item = new DarkListItem(context.getResources().getString(R.string.a_1000218), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ChatRoomUserOps.getInstance().setBlacklisted(getContext(), roomId, userId, false, null);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }, ResUtil.getColor(context, R.color.lyg_font_color_1), 16);
            builder.addItem(item);
        } else {
            DarkListItem item = new DarkListItem("加入黑名单", new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ChatRoomUserOps.getInstance().setBlacklisted(getContext(), roomId, userId, true, null);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }, ResUtil.getColor(context, R.color.lyg_font_color_1), 16);
            builder.addItem(item);
        }
        return builder;
    }

    // 取消管理员 || 设置管理员
    public final CommonDarkListDialog.Builder c(Context context, CommonDarkListDialog.Builder builder, int role, final String roomId, final String userId) {
        // role is the target's role. Role 3 gets the cancel row, and role 1 gets a row labelled
        // with counts. Any other value adds nothing.
        if (role == 3) {
            DarkListItem item = new DarkListItem("取消管理员身份", new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ChatRoomUserOps.getInstance().cancelAdmin(getContext(), roomId, userId);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }, ResUtil.getColor(context, R.color.lyg_font_color_1), 16);
            builder.addItem(item);
        } else if (role == 1) {
            // The row exists only when room info, its room and its manager info are all non-null.
            if (ChatRoomSeatManager.getInstance().getRoomInfo() != null
                    && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null
                    && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getManagerInfo() != null) {
                final TopicRoomManagerInfo managerInfo = ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getManagerInfo();

                // The label is built from the current and total counts, for example current 2 and
                // total 5.
                String current = ResUtil.getString(R.string.a_1000219, managerInfo.getCurrent(), managerInfo.getTotal());
                DarkListItem item = new DarkListItem(current, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // At click time, if current equals total (say 5 and 5) and a description
                        // exists, a new String-constructor menu opens with that description and no
                        // request is sent. Otherwise ChatRoomUserOps is called for this user.
                        if (managerInfo.getCurrent() == managerInfo.getTotal() && managerInfo.getDesc() != null) {
                            // That menu shows itself only when getRole2() is 2 and the description
                            // is non-empty. This menu is dismissed either way.
                            new SeatMenuDialog(context, managerInfo.getDesc());
                        } else {
                            ChatRoomUserOps.getInstance().setSeatLocked(getContext(), roomId, userId);
                        }
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }, ResUtil.getColor(context, R.color.lyg_font_color_1), 16);
                builder.addItem(item);
            }
        }
        return builder;
    }

    // 移除管理员 || 设为管理员
    public final CommonDarkListDialog.Builder d(Context context, CommonDarkListDialog.Builder builder, int role, final String roomId, final String userId) {
        // Role 3 gets a remove row, and every other role gets a set row. Both use text size 14
        // rather than the 16 used by the rows above.
        if (role == 3) {
            String text = context.getResources().getString(R.string.a_1000047);
            DarkListItem item = new DarkListItem(text, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ChatRoomUserOps.getInstance().removeAdmin(getContext(), roomId, userId);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }, ResUtil.getColor(context, R.color.lyg_font_color_1), 14);
            builder.addItem(item);
        } else {
            // The label counts the managers list against getMaxManage(). A null list counts as 0,
            // and missing room info falls back to 0 of 12. For example, 3 managers with a max of 8
            // format as 3 and 8.
            ChatRoomInfo chatRoomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
            String current;
            if (chatRoomInfo != null && chatRoomInfo.getRoom() != null) {
                int maxManageSize = chatRoomInfo.getRoom().getMaxManage();
                if (chatRoomInfo.getRoom().getManagers() != null) {
                    int current_ = chatRoomInfo.getRoom().getManagers().size();
                    current = ResUtil.getString(R.string.chat_room_set_as_compere, current_, maxManageSize);
                } else {
                    current = ResUtil.getString(R.string.chat_room_set_as_compere, 0, maxManageSize);
                }
            } else {
                current = ResUtil.getString(R.string.chat_room_set_as_compere, 0, 12);
            }

            // Templates 9 and 20 rebuild the label from their own string with the same counts.
            // Each check overwrites current, so a matching template replaces the default text.
            if (ChatRoomSeatManager.getInstance().getTemplate2() == 9) {
                if (chatRoomInfo != null && chatRoomInfo.getRoom() != null) {
                    int maxManageSize = chatRoomInfo.getRoom().getMaxManage();
                    if (chatRoomInfo.getRoom().getManagers() != null) {
                        int current_ = chatRoomInfo.getRoom().getManagers().size();
                        current = ResUtil.getString(R.string.chat_room_set_as_compere_4_marry, current_, maxManageSize);
                    } else {
                        current = ResUtil.getString(R.string.chat_room_set_as_compere_4_marry, 0, maxManageSize);
                    }
                } else {
                    current = ResUtil.getString(R.string.chat_room_set_as_compere_4_marry, 0, 12);
                }
            }

            if (ChatRoomSeatManager.getInstance().getTemplate2() == 20) {
                if (chatRoomInfo != null && chatRoomInfo.getRoom() != null) {
                    int maxManageSize = chatRoomInfo.getRoom().getMaxManage();
                    if (chatRoomInfo.getRoom().getManagers() != null) {
                        int current_ = chatRoomInfo.getRoom().getManagers().size();
                        current = ResUtil.getString(R.string.chat_room_set_as_manager_4_compere, current_, maxManageSize);
                    } else {
                        current = ResUtil.getString(R.string.chat_room_set_as_manager_4_compere, 0, maxManageSize);
                    }
                } else {
                    current = ResUtil.getString(R.string.chat_room_set_as_manager_4_compere, 0, 12);
                }
            }
            
            // The click does not compare the count with the max. It sends setAdmin for this user
            // and closes the menu.
            DarkListItem item = new DarkListItem(current, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ChatRoomUserOps.getInstance().setAdmin(getContext(), roomId, userId);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }, ResUtil.getColor(context, R.color.lyg_font_color_1), 14);
            builder.addItem(item);
        }
        return builder;
    }

    // 麦位操作项，点击回调动作 7
    public final CommonDarkListDialog.Builder e(Context context, CommonDarkListDialog.Builder builder, View view, final Seat seat) {
        // Seat helpers e through h, and the View overloads of a through d, all share one shape.
        // Each adds a row with a string-resource label. A click passes the captured view, a fixed
        // action code and a bundle holding the seat under "seat" to listener, then closes. With a
        // null listener the click only closes the menu.
        String label = context.getResources().getString(R.string.a_1000012);
        DarkListItem item = new DarkListItem(label, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick2(view, 7, new BundleData().put("seat", seat));
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, ResUtil.getColor(context, R.color.lyg_font_color_1), 14);
        builder.addItem(item);
        return builder;
    }

    // 麦位操作项，点击回调动作 21
    public final CommonDarkListDialog.Builder f(Context context, CommonDarkListDialog.Builder builder, View view, final Seat seat) {
        String label = context.getResources().getString(R.string.a_1000072);
        // Written as a lambda, so it has no @SensorsDataInstrumented annotation. It still calls
        // trackViewOnClick like the other handlers.
        DarkListItem item = new DarkListItem(label, v -> {
            if (listener != null) {
                listener.onItemClick2(view, 21, new BundleData().put("seat", seat));
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }, ResUtil.getColor(context, R.color.lyg_font_color_1), 14);
        builder.addItem(item);
        return builder;
    }

    // 麦位操作项，点击回调动作 29
    public final CommonDarkListDialog.Builder g(Context context, CommonDarkListDialog.Builder builder, View view, final Seat seat) {
        // Uses the same label resource as the View overload of c(), but sends code 29 rather than
        // 9.
        String label = context.getResources().getString(R.string.a_1000075);
        DarkListItem item = new DarkListItem(label, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick2(view, 29, new BundleData().put("seat", seat));
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, ResUtil.getColor(context, R.color.lyg_font_color_1), 14);
        builder.addItem(item);
        return builder;
    }

    // 麦位操作项，点击回调动作 6
    public final CommonDarkListDialog.Builder h(Context context, CommonDarkListDialog.Builder builder, View view, final Seat seat) {
        // The row added for most seat types in the seat constructor, and the only row in the
        // five-argument constructor.
        String label = context.getResources().getString(R.string.a_1000011);
        DarkListItem item = new DarkListItem(label, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick2(view, 6, new BundleData().put("seat", seat));
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, ResUtil.getColor(context, R.color.lyg_font_color_1), 14);
        builder.addItem(item);
        return builder;
    }

    // 麦位操作项，点击回调动作 9
    public final CommonDarkListDialog.Builder c(Context context, CommonDarkListDialog.Builder builder, View view, final Seat seat) {
        // Reached only for seat type 99 when the room status is not 12, 101 or 3.
        String label = context.getResources().getString(R.string.a_1000075);
        DarkListItem item = new DarkListItem(label, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick2(view, 9, new BundleData().put("seat", seat));
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, ResUtil.getColor(context, R.color.lyg_font_color_1), 14);
        builder.addItem(item);
        return builder;
    }

    // 麦位操作项，点击回调动作 8
    public final CommonDarkListDialog.Builder d(Context context, CommonDarkListDialog.Builder builder, View view, final Seat seat) {
        // Added only in the default seat-type case when the status and template checks there pass.
        String label = context.getResources().getString(R.string.a_1000074);
        DarkListItem item = new DarkListItem(label, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick2(view, 8, new BundleData().put("seat", seat));
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, ResUtil.getColor(context, R.color.lyg_font_color_1), 14);
        builder.addItem(item);
        return builder;
    }

    // 麦位操作项，点击回调动作 31
    public final CommonDarkListDialog.Builder b(Context context, CommonDarkListDialog.Builder builder, View view, final Seat seat) {
        // Used for type 99 seats when the room status is 12, 101 or 3.
        String label = context.getResources().getString(R.string.chat_room_add_normal_seat);
        DarkListItem item = new DarkListItem(label, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick2(view, 31, new BundleData().put("seat", seat));
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, ResUtil.getColor(context, R.color.lyg_font_color_1), 14);
        builder.addItem(item);
        return builder;
    }

    // 麦位操作项，点击回调动作 28
    public final CommonDarkListDialog.Builder a(Context context, CommonDarkListDialog.Builder builder, View view, final Seat seat) {
        // Used for type 99 seats when the room status is 3, or for any status other than 12 and
        // 101.
        String label = context.getResources().getString(R.string.a_1000009);
        DarkListItem item = new DarkListItem(label, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick2(view, 28, new BundleData().put("seat", seat));
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, ResUtil.getColor(context, R.color.lyg_font_color_1), 14);
        builder.addItem(item);
        return builder;
    }

    /**
     * Shows a notice row and one action row. An empty string returns at once. Any role other than
     * 2 builds nothing and never calls show().
     */
    public SeatMenuDialog(Context context, String defaultTitle) {
        super(context);
        if (defaultTitle.isEmpty()) {
            return;
        }
        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(context);
        if (ChatRoomSeatManager.getInstance().getRole2() == 2) {
            // The notice row is built with a null click listener, a different colour and size 14,
            // so it only displays the text.
            DarkListItem item = new CommonDarkListDialog.DarkListItem(defaultTitle, ResUtil.getColor(context, R.color.color_search_cancle), 14, null, false);
            builder.addItem(item);
            DarkListItem item1 = new CommonDarkListDialog.DarkListItem(context.getResources().getString(R.string.a_1000221), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // With no gift module, the click just closes the menu. Otherwise showGiftTip
                    // gets the route string, and if it returns false, the same string is passed to
                    // removeGift.
                    GiftModule module = ModuleHolder.getInstance().getGiftModule();
                    if (module != null && !module.showGiftTip(context,
                            "evmebex://floatRNView?result={\"routeName\":\"PR_ADMINISTRATORS\",\"json\":{}}")) {
                        module.removeGift("evmebex://floatRNView?result={\"routeName\":\"PR_ADMINISTRATORS\",\"json\":{}}");
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }, ResUtil.getColor(context, R.color.lyg_font_color_1), 16);
            builder.addItem(item1);
            show();
        }
    }

    public SeatMenuDialog(Context context, View view, Seat item, ItemClickListener listener) {
        super(context);
        // A null seat returns before listener is set and before show(), so nothing appears.
        if (item == null) {
            return;
        }
        this.listener = listener;
        // 条目
        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(context);
        // 房间身份判断
        int role = ChatRoomSeatManager.getInstance().getRole2();

        // With room status 12, if the current user is on the clicked seat, only f() (code 21) is
        // offered. All role and seat-type checks are skipped.
        boolean isLeave = ChatRoomSeatManager.getInstance().getRoomStatus() == 12 && item.getUser() != null && UserSession.isCurrentUser(item.getUser().getId());
        if (isLeave) {
            f(context, builder, view, item);
            show();
            return;
        }
        boolean isShowDlg = true;
        // Only roles 2 and 3 get seat rows. Other roles still reach show() but with no rows added.
        if (role == 2 || role == 3) {
            // 根据座位类型判断操作
            switch (item.getType()) {
                case 1:
                    h(context, builder, view, item);
                    break;
                case 2:
                    h(context, builder, view, item);
                    // isSync holds for room status 15, 16 or 20. It also holds for status 3 when
                    // the role is 2 or 3 and getTypeTwoCount() is 1. When isSync holds, type 2
                    // seats get only h(). Otherwise they also get g() (29) and then e() (7).
                    boolean isSync = (15 == ChatRoomSeatManager.getInstance().getRoomStatus()
                                    || 16 == ChatRoomSeatManager.getInstance().getRoomStatus()
                                    || 20 == ChatRoomSeatManager.getInstance().getRoomStatus())
                            || (3 == ChatRoomSeatManager.getInstance().getRoomStatus()
                            && (ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().getRole2() == 3)
                            && ChatRoomSeatManager.getInstance().getTypeTwoCount() == 1
                            && 7 != ChatRoomSeatManager.getInstance().getRoomStatus() && 8 != ChatRoomSeatManager.getInstance().getRoomStatus());
                    if (!isSync) {
                        g(context, builder, view, item);
                        e(context, builder, view, item);
                    }
                    break;
                case 99:
                    // The status picks the rows. 12 or 101 gives b (31). 3 gives a (28) then b
                    // (31). Any other status gives a (28) then c (9).
                    switch (ChatRoomSeatManager.getInstance().getRoomStatus()) {
                        case 12:
                        case 101:
                            b(context, builder, view, item);
                            break;
                        case 3:
                            a(context, builder, view, item);
                            b(context, builder, view, item);
                            break;
                        default:
                            a(context, builder, view, item);
                            c(context, builder, view, item);
                            break;
                    }
                    break;
                case 10:
                case 11:
                case 15:
                    h(context, builder, view, item);
                    break;
                case 12:
                    // A type 12 seat with status 3 opens no menu at all. It sends code 36 straight
                    // to the listener, and isShowDlg is cleared so that show() is skipped.
                    if (item.getStatus() == 3) {
                        if (listener != null) {
                            listener.onItemClick2(view, 36, new BundleData().put("seat", item));
                        }
                        dismiss();
                        isShowDlg = false;
                    } else {
                        h(context, builder, view, item);
                        e(context, builder, view, item);
                    }
                    break;
                case 13:
                case 14:
                    h(context, builder, view, item);
                    break;
                default:
                    // Other seat types get h() unless the status is 3. Then, for statuses other
                    // than 18, 7, 8 and 19, they get d() (8) in non-game rooms whose status is not
                    // 15, 16 or 20, and e() (7) unless the status is 100. Example: status 3 in a
                    // non-game room gives d() and e() but no h().
                    if (3 != ChatRoomSeatManager.getInstance().getRoomStatus()) {
                        h(context, builder, view, item);
                    }
                    if (18 != ChatRoomSeatManager.getInstance().getRoomStatus()
                            && 7 != ChatRoomSeatManager.getInstance().getRoomStatus()
                            && 8 != ChatRoomSeatManager.getInstance().getRoomStatus()
                            && 19 != ChatRoomSeatManager.getInstance().getRoomStatus()) {
                        if (!ChatRoomSeatManager.getInstance().isGameTemplateRoom() &&
                                15 != ChatRoomSeatManager.getInstance().getRoomStatus()
                                && 16 != ChatRoomSeatManager.getInstance().getRoomStatus()
                                && 20 != ChatRoomSeatManager.getInstance().getRoomStatus()) {
                            d(context, builder, view, item);
                        }
                        if (100 != ChatRoomSeatManager.getInstance().getRoomStatus()) {
                            e(context, builder, view, item);
                        }
                    }
                    break;
            }
        }

        // Cleared only by the type 12, status 3 path, which has already dismissed the menu.
        if (isShowDlg) {
            show();
        }
    }

    /**
     * A header row is followed by four rows that send codes 14, 15, 16 and 17 to the listener,
     * each with a null view and null data.
     */
    public SeatMenuDialog(Context context, boolean isCancle, ItemClickListener listener) {
        super(context);
        this.listener = listener;
        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(context);

        // The three-argument constructor gives this header no click listener.
        DarkListItem item = new CommonDarkListDialog.DarkListItem(context.getResources().getString(R.string.a_1000015), ResUtil.getColor(context, R.color.color_FFA0A8FF), 16);
        builder.addItem(item);

        DarkListItem noSoundPlayItem = new CommonDarkListDialog.DarkListItem(context.getResources().getString(R.string.a_1000016), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick2(null, 14, null);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, ResUtil.getColor(context, R.color.lyg_font_color_1), 14);
        builder.addItem(noSoundPlayItem);

        DarkListItem normalPlayItem = new CommonDarkListDialog.DarkListItem(context.getResources().getString(R.string.a_1000017), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick2(null, 15, null);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, ResUtil.getColor(context, R.color.lyg_font_color_1), 14);
        builder.addItem(normalPlayItem);

        DarkListItem noHandlerItem = new CommonDarkListDialog.DarkListItem(context.getResources().getString(R.string.a_1000018), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick2(null, 16, null);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, ResUtil.getColor(context, R.color.lyg_font_color_1), 14);
        builder.addItem(noHandlerItem);

        DarkListItem noChatResultItem = new CommonDarkListDialog.DarkListItem(context.getResources().getString(R.string.a_1000019), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick2(null, 17, null);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, ResUtil.getColor(context, R.color.lyg_font_color_1), 14);
        builder.addItem(noChatResultItem);
        show();
    }

    /**
     * Unlike the four-argument seat constructor, this one skips the leave check and all role and
     * status checks. It shows only h(), which sends code 6. A null seat still returns early.
     */
    public SeatMenuDialog(Context context, View view, Seat item, ItemClickListener listener, String ignore) {
        super(context);
        if (item == null) {
            return;
        }
        this.listener = listener;
        // 条目
        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(context);

        // This single row forwards code 6 with the seat under "seat" to the listener assigned just
        // above.
        h(context, builder, view, item);

        show();
    }
}
