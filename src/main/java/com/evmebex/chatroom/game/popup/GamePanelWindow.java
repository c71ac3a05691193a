/*
 * Builds a game chat panel popup with three tabs, preset shortcut phrases, a paged grid of
 * unlocked big emojis, and the room's chat history with a text box, switched by three buttons
 * through onClick. initViews wires the lists and listeners once at construction and starts
 * loadEmojis, which reads the user's cached expressions through RxUtils.io and then builds the
 * emoji pager and its dot indicator. Tapping a phrase, sending typed text or picking an emoji
 * packs user and room fields into a JSON extension and hands it to the SendCallback; no message is
 * handed over while the room id is not positive or no callback is set. Host code calls showAbove
 * to place the panel over an anchor and refreshMessages to follow the shared message list.
 */
package com.evmebex.chatroom.game.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.BigExpression;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.util.IMUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cache.MmkvHelper;
import app.chatroom.launch.ChatRoomPlayManager;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.pager.BigEmojiAdapter;
import app.chatroom.pager.BigEmojiPagerAdapter;
import app.velnedor.EmptyUtils;
import app.config.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GamePanelWindow extends PopupWindow implements View.OnClickListener{

    public View rootView;
    public Button messagesButton;
    public Button emojiButton;
    public Button historyButton;
    public RecyclerView messagesRecycler;
    public RelativeLayout emojiLayout;
    public RecyclerView chatRecycler;
    public EditText chatInput;
    public Button sendButton;
    public Context context;

    // 表情和消息相关
    public ViewPager emojiPager;
    public LinearLayout pointsLayout;
    /**
     * One indicator dot per emoji page, rebuilt by createPoints whenever its length stops matching
     * the adapter's page count.
     */
    public ImageView[] pointViews;
    /**
     * Set only once loadEmojis has built a pager adapter and the pager view exists; until then
     * createPoints and updatePoints return without work.
     */
    public BigEmojiPagerAdapter emojiPagerAdapter;
    /**
     * Receives outgoing messages and input touches; while null, shortcut taps only dismiss the
     * panel, the send button does nothing, and built emoji messages are not handed anywhere.
     */
    public SendCallback callback;
    public ShortcutMessageAdapter shortcutAdapter;
    /**
     * Built over ChatRoomPresenterView's message list; refreshMessages notifies it after that list
     * changes.
     */
    public PokerMessageAdapter pokerAdapter;

    @SuppressLint("WrongConstant")
    public GamePanelWindow(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.game_soft_keyboard, null);
        initViews(rootView,context);
        setContentView(rootView);
        // Both dimensions wrap content, so showAbove measures the content itself to learn the
        // popup's size before placing it.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 创建表情包的底部指示点
     * （Create bottom indicators for emoji pack）
     * @param position 当前选中的位置
     */
    public final void createPoints(int position) {
        if (emojiPagerAdapter == null) {
            return;
        }

        // count is the number of emoji pages; the existing dots are reused only when there are
        // already that many, otherwise the layout is cleared and one dot per page is built, e.g.
        // going from 2 to 3 pages rebuilds all three with the dot at position selected.
        int count = emojiPagerAdapter.getCount();
        int pageCount = pointViews != null ? pointViews.length : 0;
        if (count == pageCount && pageCount != 0) {
            //的刷新指示器，不需要重新创建指示条
            updatePoints(position);
        } else {
            //创建指示器
            if (pointsLayout != null) {
                pointsLayout.removeAllViews();
            }

            // With count 0 the array becomes empty and the layout stays cleared.
            pointViews = new ImageView[count];
            for (int i = 0; i < count; i++) {
                pointViews[i] = createPointView(i);
                // createPointView returns null without a context, so such slots stay empty and are
                // not added to the layout.
                if (pointViews[i] != null) {
                    if (pointsLayout != null) {
                        pointsLayout.addView(pointViews[i]);
                    }
                    // 选中当前页对应的指示点
                    if (position == i) {
                        pointViews[i].setImageResource(R.drawable.ic_big_emoji_point_select);
                    } else {
                        pointViews[i].setImageResource(R.drawable.ic_big_emoji_point_unselect);
                    }
                }
            }
        }
    }

    /**
     * 创建表情指示器的Item
     * （Create Item of the Emoticon Indicator）
     */
    public final ImageView createPointView(int i) {
        if (context == null) {
            return null;
        }
        ImageView imageView = new ImageView(context);
        // The tag records which page index each dot stands for.
        imageView.setTag(Integer.valueOf(i));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only dots after the first get an 8 dp left margin, so the gap falls between dots and not
        // before the first one.
        if (i != 0) {
            params.leftMargin = DensityUtil.dip2px(8);
        }
        imageView.setLayoutParams(params);
        return imageView;
    }

    /**
     * 刷新底部的指示条
     * （Refresh the bottom bar）
     * @param position 当前选中的表情是哪一页
     */
    public final void updatePoints(int position) {
        if (emojiPagerAdapter == null) {
            return;
        }

        int count = emojiPagerAdapter.getCount();
        int pageCount = pointViews != null ? pointViews.length : 0;
        // Same test as in createPoints, so the two never hand off to each other in a loop: a
        // matching non-empty array is recolored here, anything else goes to createPoints, which
        // then takes its rebuild branch.
        if (count == pageCount && pageCount > 0) {
            //的刷新指示器，不需要重新创建指示条
            for (int i = 0; i < count; i++) {
                if (position == i) {
                    pointViews[i].setImageResource(R.drawable.ic_big_emoji_point_select);
                } else {
                    pointViews[i].setImageResource(R.drawable.ic_big_emoji_point_unselect);
                }
            }
        } else {
            createPoints(position);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // A click on the tab that is already selected only records the click and leaves the panel
        // unchanged.
        if (v instanceof Button &&((Button)v).isSelected()){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // 更新按钮状态
        messagesButton.setSelected(false);
        emojiButton.setSelected(false);
        historyButton.setSelected(false);

        // 隐藏所有内容
        messagesRecycler.setVisibility(View.INVISIBLE);
        emojiLayout.setVisibility(View.INVISIBLE);
        chatRecycler.setVisibility(View.INVISIBLE);

        // 显示选中的内容
        if (id == R.id.btn_messages) {
            messagesButton.setSelected(true);
            messagesRecycler.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_emoji) {
            emojiButton.setSelected(true);
            emojiLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_history) {
            historyButton.setSelected(true);
            chatRecycler.setVisibility(View.VISIBLE);
        }
        // Called on both exit paths, including the early return, so each click is reported to
        // SensorsData.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends text as message type 1: inside the fetchUserInfo callback it stops when the seat
     * manager's room id is not positive, otherwise packs user and room fields, plus the four VIP
     * fields when user info is present, into JSON used as the message extension.
     */
    public final void sendShortcut(@NonNull String text) {
        UserSession.fetchUserInfo(userInfoBean -> {
            long currentRoomId = ChatRoomSeatManager.getInstance().getRoomId();
            if (currentRoomId <= 0) {
                return;
            }
            Map<String, Object> params = new HashMap<>(11);
            params.put("ut",UserSession.getUpdateTime());
            params.put("gouhao", UserSession.getUserGouhao());
            params.put("user_id", UserSession.getHxUserId());
            params.put("avatar",UserSession.getUserAvatar());
            params.put("username",UserSession.getUserName());
            params.put("cr_s_role",ChatRoomSeatManager.getInstance().getRole2());
            params.put("roomId",ChatRoomSeatManager.getInstance().getRoomId());
            if (userInfoBean != null) {
                params.put("vip_level", userInfoBean.getVipLevel());
                params.put("vip_status", userInfoBean.getVipStatus());
                params.put("vip_icon", userInfoBean.getVipIcon());
                params.put("vip_frame", userInfoBean.getVipFrame());
            }

            // The conversation id is built from the RoomChat type, the HX user id and the room id
            // as a string, the same way sendEmoji builds it.
            String conversationId = IMUtil.createConversationId(MessageType.RoomChat, UserSession.getHxUserId(), ValueOf.toString(currentRoomId));
            Gson gson = new GsonBuilder().create();
            String messageExt = gson.toJson(params);
            if (callback != null) {
                callback.send(conversationId,text,messageExt,1,null);
            }
        });
    }

    /**
     * Turns a PopupWindow width or height into a measure spec: WRAP_CONTENT measures UNSPECIFIED,
     * any other value EXACTLY with that size, e.g. 300 gives EXACTLY 300. Since the constructor
     * sets both dimensions to WRAP_CONTENT, showAbove measures the content unconstrained in both
     * directions.
     */
    public final int toMeasureSpec(int size) {
        int mode = size == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED
                : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode);
    }
    
    /**
     * Runs once from the constructor; the later methods rely on the views and adapters it assigns
     * here.
     */
    public final void initViews(View rootView, Context context) {
        this.context = context;
        this.rootView = rootView;
        this.messagesButton = rootView.findViewById(R.id.btn_messages);
        this.emojiButton = rootView.findViewById(R.id.btn_emoji);
        this.historyButton = rootView.findViewById(R.id.btn_history);
        this.messagesRecycler = rootView.findViewById(R.id.messages_recycler);
        this.emojiLayout = rootView.findViewById(R.id.emoji_layout);
        this.emojiPager = rootView.findViewById(R.id.emoji_pager);
        this.pointsLayout = rootView.findViewById(R.id.points_layout);
        this.chatRecycler = rootView.findViewById(R.id.chat_recycler);
        this.chatInput = rootView.findViewById(R.id.et_chat);
        this.sendButton = rootView.findViewById(R.id.btn_send);

        shortcutAdapter = new ShortcutMessageAdapter();
        messagesRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Adds a 10 dp gap above every row except the first; a view at NO_POSITION (-1) also gets
        // no gap.
        messagesRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                if (pos > 0) {
                    outRect.top = DensityUtil.dp2px(10);
                }
            }
        });
        messagesRecycler.setAdapter(shortcutAdapter);
        shortcutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A phrase is sent only when a callback is set, but the panel closes on every tap
                // either way.
                String item = (String) adapter.getItem(position);
                if (callback != null) {
                    sendShortcut(item);
                }
                dismiss();
            }
        });

        pokerAdapter = new PokerMessageAdapter(ChatRoomPresenterView.getInstance().getMessageList());
        chatRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Same 10 dp row spacing as the phrase list.
        chatRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                if (pos > 0) {
                    outRect.top = DensityUtil.dp2px(10);
                }
            }
        });
        chatRecycler.setAdapter(pokerAdapter);
        // The history is scrolled to its last message 100 ms later; pos is fixed now, e.g. 5
        // messages give 4 and an empty list gives 0.
        if (ChatRoomPresenterView.getInstance().getMessageList() != null) {
            int pos = Math.max(0, ChatRoomPresenterView.getInstance().getMessageList().size() - 1);
            chatRecycler.postDelayed(() -> {
                chatRecycler.scrollToPosition(pos);
            }, 100);
        }

        // 设置监听器
        messagesButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With no callback the button only records the click; the text is trimmed, and a
                // blank result shows a toast instead of sending.
                if (callback != null) {
                    if (chatInput == null || chatInput.getText() == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    String sendText = chatInput.getText().toString().trim();
                    if (EmptyUtils.isEmpty2(sendText)) {
                        ToastUtil.s(R.string.chat_room_poker_panel_input_content_tip);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    sendShortcut(sendText);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The phrase tab is selected by default, matching what showAbove restores on each show.
        messagesButton.setSelected(true);
        messagesRecycler.setVisibility(View.VISIBLE);

        loadEmojis();

        chatInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the EditText's own handling (focus,
                // cursor, soft keyboard) does not run; on ACTION_UP the callback gets the trimmed
                // current text instead.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SendCallback callback = GamePanelWindow.this.callback;
                    if (callback != null) {
                        callback.onInputTouched(chatInput.getText().toString().trim());
                    }
                }
                return true;
            }
        });
    }

    /**
     * Sends an emoji id as message type 2. markTemplateShownToday is called before the room check,
     * so it runs even when no message is sent; the extension carries the same fields as
     * sendShortcut except user_id and avatar.
     */
    public void sendEmoji(String emoji) {
        ChatRoomPlayManager.getInstance().markTemplateShownToday("sendMsg");
        UserSession.fetchUserInfo(userInfoBean -> {
            long currentRoomId = ChatRoomSeatManager.getInstance().getRoomId();
            if (currentRoomId <= 0) {
                return;
            }
            Map<String, Object> params = new HashMap<>(9);
            params.put("ut",UserSession.getUpdateTime());
            params.put("gouhao", UserSession.getUserGouhao());
            params.put("username",UserSession.getUserName());
            params.put("cr_s_role",ChatRoomSeatManager.getInstance().getRole2());
            params.put("roomId",currentRoomId);
            if (userInfoBean != null) {
                params.put("vip_level", userInfoBean.getVipLevel());
                params.put("vip_status", userInfoBean.getVipStatus());
                params.put("vip_icon", userInfoBean.getVipIcon());
                params.put("vip_frame", userInfoBean.getVipFrame());
            }

            String conversationId = IMUtil.createConversationId(MessageType.RoomChat, UserSession.getHxUserId(), ValueOf.toString(currentRoomId));
            Gson gson = new GsonBuilder().create();
            String messageExt = gson.toJson(params);
            if (callback != null) {
                callback.send(conversationId,emoji,messageExt,2, null);
            }
        });
    }

    public void clearInput() {
        if (chatInput != null) {
            chatInput.setText("");
        }
    }

    public void showAbove(View anchorView) {
        // Dismissing first lets the new position apply, since a popup already showing ignores
        // another show call.
        if (isShowing()) {
            dismiss();
        }
        View contentView = getContentView();
        // Measuring fills getMeasuredWidth and getMeasuredHeight, which the offsets below need
        // before the popup has ever been laid out.
        contentView.measure(toMeasureSpec(getWidth()), toMeasureSpec(getHeight()));

        // 计算显示位置
        int yOffset = -(contentView.getMeasuredHeight() + anchorView.getHeight() + DensityUtil.dip2px(8));
        // Moves the popup left of its END-aligned position by its own measured width plus 10 dp.
        int xOffset = -(DensityUtil.dip2px(10) + contentView.getMeasuredWidth());
        showAsDropDown(anchorView, xOffset, yOffset, Gravity.END);

        if (messagesButton == null || messagesRecycler == null || emojiLayout == null || chatRecycler == null) {
            return;
        }
        // Every show resets the panel to the phrase tab, as initViews first set it.
        messagesButton.setSelected(true);
        emojiButton.setSelected(false);
        historyButton.setSelected(false);
        messagesRecycler.setVisibility(View.VISIBLE);
        emojiLayout.setVisibility(View.INVISIBLE);
        chatRecycler.setVisibility(View.INVISIBLE);
    }

    public void setInputText(@Nullable String text) {
        if (chatInput == null) {
            return;
        }
        // A null text leaves the field as it is; otherwise the cursor goes to the end of the new
        // text.
        if (text != null) {
            chatInput.setText(text);
            chatInput.setSelection(text.length());
        }
    }

    /**
     * Reads the JSON list of big expressions cached in MMKV under expression_data_ plus the HX
     * user id, marks each one unlocked, and falls back to an empty list when nothing is stored or
     * the parse yields no items; onNext then builds the pager, its dots and its listeners.
     */
    public final void loadEmojis() {
        RxUtils.io(null, new RxUtils.RxSimpleTask<List<BigExpression>>() {
            @NonNull
            @Override
            public List<BigExpression> doSth(Object... params) {
                String key = "expression_data_";
                key += UserSession.getHxUserId();
                String expressionsJson = MmkvHelper.getStringOrDefault(key, "");
                if (!StringUtils.isEmptyOrNullStr(expressionsJson)) {
                    List<BigExpression> expressions = new Gson().fromJson(expressionsJson, new TypeToken<List<BigExpression>>() {
                    }.getType());
                    if (expressions != null && expressions.size() > 0) {
                        for (int i = 0; i < expressions.size(); i++) {
                            expressions.get(i).setUnlock(true);
                        }
                        return expressions;
                    } else {
                        return getDefault();
                    }
                } else {
                    return getDefault();
                }
            }

            @Override
            public List<BigExpression> getDefault() {
                return new ArrayList<BigExpression>();
            }

            @Override
            public void onNext(List<BigExpression> expressions) {
                super.onNext(expressions);
                // Pages hold 16 emojis each, rounded up: 35 emojis give 2 full pages plus one page
                // of 3, so pages is 3; an empty list gives 0.
                int pageSize = 16;
                int listSize = expressions.size();
                int pages = listSize / pageSize;
                if (listSize % pageSize != 0) {
                    pages = pages + 1;
                }
                BigEmojiPagerAdapter emojiPagerAdapter = new BigEmojiPagerAdapter(expressions, pages, pageSize, 0);
                emojiPagerAdapter.setLayoutType(2);
                // The field is assigned only when the pager view exists, so without it
                // createPoints below returns at once.
                if (emojiPager != null) {
                    emojiPager.setAdapter(emojiPagerAdapter);
                    GamePanelWindow.this.emojiPagerAdapter = emojiPagerAdapter;
                }
                createPoints(0);
                if (pointsLayout != null) {
                    // Dots are shown only when there is more than one page.
                    pointsLayout.setVisibility(emojiPagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
                }
                // Each page change re-marks the dots for the newly selected page.
                emojiPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        createPoints(i);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
                // Picking an emoji sends its id as the content and closes the panel.
                emojiPagerAdapter.setListener(new BigEmojiAdapter.EmojiSelectListener() {
                    @Override
                    public void onItemSelected(int position, BigExpression bigExpression) {
                        GamePanelWindow.this.sendEmoji(String.valueOf(bigExpression.getId()));
                        GamePanelWindow.this.dismiss();
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
            }
        });
    }

    public void setShortcutMessages(List<String> messages) {
        if (shortcutAdapter != null) {
            // Replaces the phrase tab's entries with messages.
            shortcutAdapter.setNewData(messages);
        }
    }

    public void refreshMessages(boolean notify, @Nullable ChatRoomListMsgBean message) {
        if (pokerAdapter == null) {
            return;
        }
        // With notify true the whole list is redrawn; otherwise one item is reported as inserted
        // at the last index of the presenter's list, so the new message must already be appended
        // at its end.
        if (notify) {
            pokerAdapter.notifyDataSetChanged();
        } else if (ChatRoomPresenterView.getInstance().getMessageList() != null) {
            pokerAdapter.notifyItemInserted(Math.max(0, ChatRoomPresenterView.getInstance().getMessageList().size() - 1));
        }
        if (chatRecycler != null && chatRecycler.getAdapter() != null) {
            // The scroll target is read from the item count now and applied 100 ms later, the same
            // delay initViews uses.
            int pos = Math.max(0, chatRecycler.getAdapter().getItemCount() - 1);
            chatRecycler.postDelayed(() -> {
                chatRecycler.scrollToPosition(pos);
            }, 100);
        }
    }

    public void setCallback(@Nullable SendCallback callback) {
        this.callback = callback;
    }

    /**
     * type is 1 for typed or phrase text and 2 for an emoji id, as passed by sendShortcut and
     * sendEmoji; both pass null as atList.
     */
    public interface SendCallback {
        void send(String conversationId, String content, String messageExt, int type, List<Integer> atList);

        /**
         * Called with the trimmed input text when the chat field is tapped, since the field does
         * not handle touches itself.
         */
        void onInputTouched(String text);
    }
}
