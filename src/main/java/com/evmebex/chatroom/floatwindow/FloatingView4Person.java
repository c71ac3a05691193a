/*
 * A floating chat-room widget that only builds its views when ChatRoomSeatManager reports a
 * special-layout room, and otherwise leaves every view field null, which is why most UI code
 * null-checks each view. Each public refresh entry point requests float-view data from
 * ChatRoomModel, caches the bean in roomPersonFloatview and redraws the widget. The redraw shows a
 * fallback, certified or uncertified layout based on that bean and the user's role. Clicks are
 * routed by view id to ChatRoomManager actions. Seat actions hand over floatingViewHelper, whose
 * callbacks write the result back into the cached bean and mute_seat and then redraw.
 */
package com.evmebex.chatroom.floatwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonFloatviewBean;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonMic;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view.NewPersonApplyListDialog;
import com.evmebex.chatroom.view.person.manager.PersonRoomNoticeDialogFragment;
import com.evmebex.widgets.avatar.IrregularAvatarView;

import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.util.List;

public class FloatingView4Person extends RelativeLayout implements View.OnClickListener {
    public RelativeLayout float_person_layout;
    public RelativeLayout float_icon_small;
    public TextView float_num;
    public IrregularAvatarView float_avatar;
    public IrregularAvatarView float_avatar_sec;
    public ImageView float_auth;
    public ImageView float_close;
    public ImageView float_seat;
    public TextView float_applylist;
    /**
     * Last non-null bean from a successful request; stays null until one arrives, and an API error
     * does not clear it, so isAuth and click handling keep using the previous data after a
     * failure.
     */
    public ChatRoomPersonFloatviewBean roomPersonFloatview = null;
    public ImageView float_volumn;
    /**
     * Notice dialog last opened by showNotice; the seat click checks it so a second tap does not
     * stack another notice while one is showing.
     */
    public PersonRoomNoticeDialogFragment newInstance;
    /**
     * Seat sound state used to pick the volume icon and the toggle target: 1 shows the "voice
     * open" drawable and a tap requests 2, and any other value shows "voice close" and a tap
     * requests 1.
     */
    public long mute_seat = 1L;

    public FloatingView4Person(Context context) {
        super(context);
        init();
    }

    public FloatingView4Person(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingView4Person(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public FloatingView4Person(Context context, AttributeSet attrs, int defStyle, int rres) {
        super(context, attrs, defStyle, rres);
        init();
    }

    /**
     * Inflates with attachToRoot true, so the returned view is this widget itself; every child
     * registers this class as its listener, so all taps end in onClick. In a normal room nothing
     * is inflated and all child fields stay null.
     */
    private void init() {
        if (!ChatRoomSeatManager.getInstance().isSpecialLayoutRoom()) return;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.floating_view_41_person_layout, this, true);
        float_person_layout = (RelativeLayout) view.findViewById(R.id.float_person_layout);
        float_icon_small = (RelativeLayout) view.findViewById(R.id.float_icon_small);
        float_icon_small.setOnClickListener(this);

        float_avatar = (IrregularAvatarView) view.findViewById(R.id.float_avatar);
        float_avatar.setOnClickListener(this);

        float_avatar_sec = (IrregularAvatarView) view.findViewById(R.id.float_avatar_sec);
        float_avatar_sec.setOnClickListener(this);

        float_num = (TextView) view.findViewById(R.id.float_num);
        float_num.setOnClickListener(this);

        float_auth = (ImageView) view.findViewById(R.id.float_auth);
        float_auth.setOnClickListener(this);

        float_close = (ImageView) view.findViewById(R.id.float_close);
        float_close.setOnClickListener(this);

        float_seat = (ImageView) view.findViewById(R.id.float_seat);
        float_seat.setOnClickListener(this);

        float_volumn = (ImageView) view.findViewById(R.id.float_volumn);
        float_volumn.setOnClickListener(this);

        float_applylist = (TextView) view.findViewById(R.id.float_applylist);
        float_applylist.setOnClickListener(this);

    }

    /**
     * 请求悬浮窗数据
     */
    private void loadNewPersonData() {
        // Repeats the special-room check so the public refresh methods make no network request in
        // other rooms.
        if (!ChatRoomSeatManager.getInstance().isSpecialLayoutRoom()) return;
        ChatRoomModel.getInstance().getPersonFloatView(null,
                ChatRoomSeatManager.getInstance().getRoomId(),
                new LoadingObserver<>(null, new PresenterCallbacks.ResultListener<ChatRoomPersonFloatviewBean>() {
                    @Override
                    public void onResult(ChatRoomPersonFloatviewBean bean) {
                        // A null success body is ignored entirely: the cache and the screen both
                        // keep their previous state.
                        if (bean != null) {
                            roomPersonFloatview = bean;
                            refreshUI(roomPersonFloatview);
                        }
                    }
                }, new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException e) {
                        // On error the fallback layout is drawn with null, but the cached bean is
                        // left as it was.
                        refreshUI(null);
                    }
                }));

    }

    // 是否认证过
    public boolean isAuth() {
        // Returns true while no data has loaded, so the uncertified state is reported only once a
        // bean actually says so.
        if (null == roomPersonFloatview) return true;
        return roomPersonFloatview.isIs_certified();
    }


    //主动刷新ui
    public void refreshUI() {
        // All three public entry points only trigger a reload; which layout appears is decided by
        // the response, not by the method called.
        loadNewPersonData();
    }

    // 切换成全屏
    public void showAllView() {
        loadNewPersonData();
    }

    // 切换成最小化
    public void showSmallView() {
        loadNewPersonData();
    }

    /**
     * The parameter shadows the field, but certifiedUI and noCertifiedUI read the field, so this
     * only draws consistently because every caller passes the field itself. The auth button is
     * hidden first and only noCertifiedUI shows it again.
     */
    private void refreshUI(ChatRoomPersonFloatviewBean roomPersonFloatview) {
        if (!ChatRoomSeatManager.getInstance().isSpecialLayoutRoom()) return;
        if (float_auth != null) float_auth.setVisibility(GONE);
        // Fallback for no data: a 200dp-wide small background with no left margin and 15dp on the
        // right, the default avatar, no second avatar and no count.
        if (null == roomPersonFloatview) {
            if (float_person_layout != null) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) float_person_layout.getLayoutParams();
                lp.width = DensityUtil.dip2px(200f);
                lp.leftMargin = DensityUtil.dip2px(0f);
                lp.rightMargin = DensityUtil.dip2px(15f);
                float_person_layout.setLayoutParams(lp);
                float_person_layout.setBackgroundResource(R.drawable.floatingview_bg_small);
                float_person_layout.setVisibility(View.VISIBLE);
            }
            if (float_avatar != null) {
                float_avatar.setVisibility(VISIBLE);
                if (float_avatar.getAvatarView() != null)
                    float_avatar.getAvatarView().setImageResource(R.drawable.unlogin_avatar);
            }

            if (float_avatar_sec != null) {
                float_avatar_sec.setVisibility(GONE);
            }

            if (float_num != null) {
                float_num.setVisibility(GONE);
            }
            if (float_close != null) {
                float_close.setVisibility(VISIBLE);
            }
            return;
        }
        //是否认证过，
        boolean is_certified = roomPersonFloatview.isIs_certified();
        // Certification picks between the two layouts; both redraw the first avatar the same way.
        if (is_certified) {//是
            certifiedUI();
        } else {//否:显示认证
            noCertifiedUI();
        }

    }

    //认证显示
    private void certifiedUI() {
        // Certified layout wraps its content with 13dp margins on both sides and uses the full
        // background instead of the small one.
        if (float_person_layout != null) {
            float_person_layout.setBackgroundResource(R.drawable.floatingview_bg);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) float_person_layout.getLayoutParams();
            lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            lp.leftMargin = DensityUtil.dip2px(13f);
            lp.rightMargin = DensityUtil.dip2px(13f);
            float_person_layout.setLayoutParams(lp);
            float_person_layout.setVisibility(View.VISIBLE);
        }

        // Entry 0 fills the first avatar and entry 1 the second; a null entry hides its slot, and
        // an empty list shows the default first avatar and hides the second. When the list itself
        // is null, only the first avatar is reset, and the second avatar and count keep whatever
        // visibility they had before.
        List<ChatRoomPersonFloatviewBean.SeatUsers> seat_users = roomPersonFloatview.getSeat_users();
        if (seat_users != null) {
            if (seat_users.size() > 0) {
                //第一个麦位用户
                ChatRoomPersonFloatviewBean.SeatUsers seatUsers = seat_users.get(0);
                if (seatUsers == null) {
                    if (float_avatar != null) {
                        float_avatar.setVisibility(GONE);
                    }
                } else {
                    if (float_avatar != null) {
                        float_avatar.setVisibility(VISIBLE);
                        if (float_avatar.getAvatarView() != null) {
                            ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(seatUsers.getAvatar()).getStyleBuilder();
                            imageRequestBuilder.setBorderColor(R.drawable.unlogin_avatar);
                            imageRequestBuilder.setEnterAnim(R.drawable.unlogin_avatar);
                            imageRequestBuilder.build().load3(float_avatar.getAvatarView
                                    ());
                        }
                    }
                }

            } else {
                if (float_avatar != null) {
                    float_avatar.setVisibility(VISIBLE);
                    if (float_avatar.getAvatarView() != null)
                        float_avatar.getAvatarView().setImageResource(R.drawable.unlogin_avatar);
                }
            }
            if (seat_users.size() > 1) {
                //第二个麦位用户
                ChatRoomPersonFloatviewBean.SeatUsers seatUsers2 = seat_users.get(1);
                if (null == seatUsers2) {
                    if (float_avatar_sec != null) {
                        float_avatar_sec.setVisibility(GONE);
                    }
                } else {
                    if (float_avatar_sec != null && float_avatar_sec.getAvatarView() != null) {
                        float_avatar_sec.setVisibility(VISIBLE);
                        ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(seatUsers2.getAvatar()).getStyleBuilder();
                        imageRequestBuilder.setBorderColor(R.drawable.unlogin_avatar);
                        imageRequestBuilder.setEnterAnim(R.drawable.unlogin_avatar);
                        imageRequestBuilder.build().load3(float_avatar_sec.getAvatarView());
                    }
                }
            } else {
                if (float_avatar_sec != null) {
                    float_avatar_sec.setVisibility(GONE);
                }
            }
            //房间人数
            long room_nums = roomPersonFloatview.getRoom_nums();
            if (room_nums > 0) {
                if (float_num != null) {
                    float_num.setVisibility(VISIBLE);
                    if (room_nums > 99) {
                        float_num.setText("+99");
                    } else {
                        float_num.setText("+" + room_nums);
                    }
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) float_num.getLayoutParams();
                    if (seat_users.size() > 1) {
                        lp.leftMargin = DeviceUtils.dip2px(60);
                    } else {
                        lp.leftMargin = DeviceUtils.dip2px(30);
                    }
                }
            } else {
                if (float_num != null) {
                    float_num.setVisibility(GONE);
                }
            }
        } else {
            if (float_avatar != null) {
                float_avatar.setVisibility(VISIBLE);
                if (float_avatar.getAvatarView() != null)
                    float_avatar.getAvatarView().setImageResource(R.drawable.unlogin_avatar);
            }
        }

        // 上麦，下麦-声音开启，声音关闭
        if (roomPersonFloatview.getSeat_status() == 1) {
            if (float_seat != null) {
                float_seat.setVisibility(GONE);
            }
            mute_seat = roomPersonFloatview.getMute_seat();
            if (float_volumn != null) {
                float_volumn.setVisibility(VISIBLE);
                if (mute_seat == 1) {
                    if (float_volumn != null)
                        float_volumn.setBackgroundResource(R.drawable.floatview_voice_open_2);
                } else {
                    if (float_volumn != null)
                        float_volumn.setBackgroundResource(R.drawable.floatview_voice_close_2);
                }
            }

        } else {
            if (float_seat != null) {
                float_seat.setVisibility(VISIBLE);
                if (roomPersonFloatview.getApplySeatStatus() == 1) {
                    float_seat.setBackgroundResource(R.drawable.floatview_upseat_s_2);
                } else {
                    float_seat.setBackgroundResource(R.drawable.floatview_upseat_2);
                }
            }
            if (float_volumn != null) {
                float_volumn.setVisibility(GONE);
            }
        }
        if (float_close != null) {
            float_close.setVisibility(VISIBLE);
        }

        //设置管理员才显示申请列表（角色 2、3）
        boolean isAdmin = false;
        // Roles 2 and 3 count as admins; only they see the apply list, whose badge is then filled
        // from the bean's pending count.
        if (ChatRoomSeatManager.getInstance().getRole2() == 2 ||
                ChatRoomSeatManager.getInstance().getRole2() == 3) {
            isAdmin = true;
        }
        if (isAdmin && float_applylist != null) {
            float_applylist.setVisibility(VISIBLE);
            if (null != roomPersonFloatview) {
                refreshApplyList(roomPersonFloatview.getApplySeatNum());
            }
        } else if (float_applylist != null) {
            float_applylist.setVisibility(GONE);
        }
    }

    //未认证显示
    private void noCertifiedUI() {
        // Uncertified layout is 222dp wide with the small background, hides the second avatar and
        // the count, and shows the auth button. It never touches the seat, volume or apply-list
        // views, so they keep their earlier visibility.
        if (float_person_layout != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) float_person_layout.getLayoutParams();
            lp.width = DensityUtil.dip2px(222f);
            lp.leftMargin = DensityUtil.dip2px(0f);
            lp.rightMargin = DensityUtil.dip2px(15f);
            float_person_layout.setLayoutParams(lp);
            float_person_layout.setBackgroundResource(R.drawable.floatingview_bg_small);
            float_person_layout.setVisibility(View.VISIBLE);
        }
        if (float_avatar_sec != null) {
            float_avatar_sec.setVisibility(GONE);
        }
        if (float_num != null) {
            float_num.setVisibility(GONE);
        }
        if (float_auth != null) {
            float_auth.setVisibility(VISIBLE);
        }
        if (float_close != null) {
            float_close.setVisibility(VISIBLE);
        }
        List<ChatRoomPersonFloatviewBean.SeatUsers> seat_users = roomPersonFloatview.getSeat_users();
        // Only the first seat user is shown here; a null or empty list falls back to the default
        // avatar, and a null first entry hides the avatar.
        if (seat_users != null && seat_users.size() > 0) {
            //第一个麦位用户
            ChatRoomPersonFloatviewBean.SeatUsers seatUsers = seat_users.get(0);
            if (seatUsers == null) {
                if (float_avatar != null) {
                    float_avatar.setVisibility(GONE);
                }
            } else {
                if (float_avatar != null) {
                    float_avatar.setVisibility(VISIBLE);
                    if (float_avatar.getAvatarView() != null) {
                        ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(seatUsers.getAvatar()).getStyleBuilder();
                        imageRequestBuilder.setBorderColor(R.drawable.unlogin_avatar);
                        imageRequestBuilder.setEnterAnim(R.drawable.unlogin_avatar);
                        imageRequestBuilder.build().load3(float_avatar.getAvatarView
                                ());
                    }
                }
            }
        } else {
            if (float_avatar != null) {
                float_avatar.setVisibility(VISIBLE);
                if (float_avatar.getAvatarView() != null)
                    float_avatar.getAvatarView().setImageResource(R.drawable.unlogin_avatar);
            }
        }
    }

    /**
     * Dispatch is by view id: the avatars, count and small icon open the float window; close asks
     * for exit confirmation; volume requests the opposite of mute_seat (1 becomes 2, anything else
     * becomes 1); seat applies or leaves; apply list opens the dialog; auth starts identity
     * verification. Seat and volume results come back through floatingViewHelper.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.float_avatar || view.getId() == R.id.float_avatar_sec || view.getId() == R.id.float_num || view.getId() == R.id.float_icon_small) {
            // Four different views share this one action, so the whole widget body acts as a
            // single tap target.
            ChatRoomManager.getInstance().switchToFloatWindow();

        } else if (view.getId() == R.id.float_close) {
            //显示关闭提示
            ChatRoomManager.getInstance().showExitConfirmDialog();
        } else if (view.getId() == R.id.float_volumn) {
            //关闭/开启声音
            ChatRoomManager.getInstance().switchMicSeat(mute_seat == 1 ? 2 : 1, floatingViewHelper);
        } else if (view.getId() == R.id.float_seat) {
            //申请上麦/取消申请
            if (roomPersonFloatview == null) return;
            // applySeatStatus 0 applies for a seat and 1 withdraws; any other value does nothing.
            // The apply request is sent before the dialog check, so it goes out even when the
            // notice is already open.
            if (roomPersonFloatview.getApplySeatStatus() == 0) {
                ChatRoomManager.getInstance().applyMic(floatingViewHelper);
                if (newInstance != null && newInstance.isShowing()) return;
                showNotice();
            } else if (roomPersonFloatview.getApplySeatStatus() == 1) {
                ChatRoomManager.getInstance().leaveMic(floatingViewHelper);
            }
        } else if (view.getId() == R.id.float_applylist) {
            // Fast repeated taps are dropped so the apply-list dialog is not opened twice; it
            // opens with type 3 and the current room id on the top activity.
            if (!DoubleClickCheck.isFastDoubleClick()) {
                NewPersonApplyListDialog.newInstance(3,
                        ChatRoomSeatManager.getInstance().getRoomId()).show(AppManager.getAppManager().topActivity()
                        , "ChatRoomCatApplyListFragment");
            }
        } else if (view.getId() == R.id.float_auth) {
            //进行认证
            ChatRoomManager.getInstance().applyIdentity();
        }
    }

    /**
     * Public so the pending count can be updated without a full reload. Counts above 99 show
     * "99+", for example 7 shows "7" and 120 shows "99+"; zero or below clears the text and swaps
     * to the empty-count background. Unlike the room count, the plus sign here comes after the
     * number.
     */
    public void refreshApplyList(long applySeatNum) {
        if (!ChatRoomSeatManager.getInstance().isSpecialLayoutRoom()) return;
        if (float_applylist != null) {
            if (applySeatNum > 0) {
                float_applylist.setBackgroundResource(R.drawable.floatview_seatcount_2);
                if (applySeatNum > 99) {
                    float_applylist.setText("99+");
                } else {
                    float_applylist.setText(applySeatNum + "");
                }
            } else {
                float_applylist.setText("");
                float_applylist.setBackgroundResource(R.drawable.floatview_num0_bg_icon);
            }
        }
    }

    /**
     * Callback passed to ChatRoomManager seat calls; it is created as a field initializer, so it
     * exists before init runs and can be handed out from any click.
     */
    public ChatRoomManager.MicCallback floatingViewHelper = new ChatRoomManager.MicCallback() {
        @Override
        public void onMicSeatTaken(ChatRoomPersonMic mic) {
            // Mute state is written to both the cached bean and mute_seat, so the next volume tap
            // toggles from the new value. The full redraw after it falls back to the no-data
            // layout if no bean has loaded.
            if (roomPersonFloatview != null && mic != null) {
                roomPersonFloatview.setMute_seat(mic.getMute_seat());
            }
            if (mic != null) {
                mute_seat = mic.getMute_seat();
            }
            refreshUI(roomPersonFloatview);
        }

        @Override
        public void onMicChanged(int seatStatus) {
            // Only the seat icon is updated here, with no full redraw: status 1 shows the pending
            // drawable and anything else the apply drawable. The status is also stored in the bean
            // so the next seat tap chooses between apply and leave correctly, and
            // ChatRoomSeatManager is told about the change.
            if (roomPersonFloatview != null) {
                roomPersonFloatview.setApplySeatStatus(seatStatus);
            }
            ChatRoomSeatManager.getInstance().onSeatChanged(seatStatus);
            if (seatStatus == 1) {
                float_seat.setBackgroundResource(R.drawable.floatview_upseat_s_2);
            } else {
                float_seat.setBackgroundResource(R.drawable.floatview_upseat_2);
            }

        }
    };

    /**
     * Shows the room notice at most once per room entity: the reJoin flag is set before the notice
     * text is checked, so an empty notice also uses up that single chance. The dialog is shown on
     * the top activity.
     */
    private void showNotice() {
        ChatRoomInfo chatRoomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (chatRoomInfo == null || chatRoomInfo.getRoom() == null) return;
        ChatRoomEntity entity = chatRoomInfo.getRoom();
        if (entity != null) {
            if (entity.isReJoin()) {
                return;
            }
            entity.setReJoin(true);
            String cc = entity.getNotice();
            if (cc != null && cc.length() > 0) {
                newInstance = PersonRoomNoticeDialogFragment.newInstance(entity.getId(), cc);
                newInstance.show(AppManager.getAppManager().topActivity(), "newInstance");
            }
        }
    }

}
