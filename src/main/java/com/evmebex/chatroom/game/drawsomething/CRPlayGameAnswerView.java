/*
 * Shows the answer card for a round: the describer's avatar and name, the answer word, a like
 * button and a word-feedback button, plus like animations. updateLayout combines the shared game
 * entity from CRPlayGameBaseView with an optional sync bean; the bean's values win, and the card
 * is filled only for statuses 4 and 5. Both buttons first require the current user to hold a seat.
 * The like button also drops fast repeat taps, sends a rating through ChatRoomModel.callGameMethod
 * and records an analytics event. The feedback button submits the word currently shown. Room id
 * and game method come from the shared game state, and requests are skipped while either is unset.
 */
package com.evmebex.chatroom.game.drawsomething;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomGameDescriberModel;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSyncBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameZanBean;
import com.evmebex.chatroom.game.drawsomething.likeview.GameLikeView;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;
import analytics.SensorsTracker;
import app.image.ImageManager;

import java.util.HashMap;

public class CRPlayGameAnswerView extends CRPlayGameBaseView implements View.OnClickListener {

  public CircleImageView game_answer_avatar;
  public TextView game_answer_nickname;
  public TextView game_answer_content;
  public ImageView game_answer_zan;
  public GameLikeView game_answer_likeview;
  public TextView game_answer_update;

  /**
   * All four constructors end in initView, so the child views exist whichever constructor the
   * inflater uses.
   */
  public CRPlayGameAnswerView(Context context) {
    super(context);
    initView(context);
  }

  public CRPlayGameAnswerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public CRPlayGameAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public CRPlayGameAnswerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }
  /**
   * Returns the context only when it implements lifecycle.LifecycleProvider; otherwise returns null. The result is
   * passed unchanged to callGameMethod.
   */
  public static lifecycle.LifecycleProvider getLifecycleProvider(Context context) {
    if (context == null) return null;
    if (context instanceof lifecycle.LifecycleProvider) {
      return (lifecycle.LifecycleProvider) context;
    }
    return null;
  }

  /**
   * The layout is inflated into this view itself. Each child is null-checked before use, here and
   * in the other methods, so a layout without one of these views only disables that part.
   */
  private void initView(Context context){
    View view = LayoutInflater.from(getContext()).inflate(R.layout.chatroom_game_answer_layout,this,true);
    game_answer_avatar = view.findViewById(R.id.game_answer_avatar);
    game_answer_nickname = view.findViewById(R.id.game_answer_nickname);
    game_answer_content = view.findViewById(R.id.game_answer_content);
    game_answer_zan = view.findViewById(R.id.game_answer_zan);
    if(game_answer_zan != null) {
      game_answer_zan.setVisibility(VISIBLE); //visible
      game_answer_zan.setOnClickListener(this);
    }
    game_answer_likeview = view.findViewById(R.id.game_answer_likeview);
    game_answer_update = view.findViewById(R.id.game_answer_update);
    if(game_answer_update != null){
      game_answer_update.setOnClickListener(this);
    }

  }


  /**
   * onClick passes type 1 with the current user's id. The third argument to callGameMethod is a
   * fixed key string for this call. Success is ignored, and a failure shows the server's error
   * message as a toast.
   */
  private void requestRateGameMode(int type, long hxUserId) {
    LogUtils.e("你画我猜游戏评论------>" + getRoomId() + "----" + getGameMethod());
    if (StringUtils.isEmpty(getGameMethod()) || getRoomId() == 0 ) return;
    //评论
    HashMap<String, Object> params = new HashMap<>();
    params.put("room_id", getRoomId());
    params.put("user_id", hxUserId);
    params.put("r_type", type);
    ChatRoomModel.getInstance().callGameMethod(getLifecycleProvider(getContext()), getGameMethod(), "72617465", params, new LoadingObserver<>(null, response -> {

    }, throwable -> {
      ToastUtil.s(throwable.getErrorMsg());
    }));
  }

  /**
   * Same guard and request shape as requestRateGameMode, but always for the current user and
   * carrying the word. On success, a confirmation toast is shown.
   */
  private void requestWordsFeedBack(String word) {
    LogUtils.e("你画我猜游戏评论------>" + getRoomId() + "----" + getGameMethod());
    if (StringUtils.isEmpty(getGameMethod()) || getRoomId() == 0 ) return;
    //文字反馈
    HashMap<String, Object> params = new HashMap<>();
    params.put("room_id", getRoomId());
    params.put("user_id",UserSession.getHxUserIdAsLong());
    params.put("word", word);
    ChatRoomModel.getInstance().callGameMethod(getLifecycleProvider(getContext()), getGameMethod(), "776f726473466565644261636b", params, new LoadingObserver<>(null, response -> {
      ToastUtil.s("您的反馈已提交");
    }, throwable -> {
      ToastUtil.s(throwable.getErrorMsg());
    }));
  }

  private void updateLikeView(){
    //点赞动效
    if(game_answer_likeview != null){
      game_answer_likeview.addLikes(new String[]{"1111","22222","3333","4444","5555","6666"});
      game_answer_likeview.addFavor();
    }
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    if (view.getId() == R.id.game_answer_zan) {
      //点赞
      if (!ChatRoomSeatManager.getInstance().hasSelfSeat()){
        ToastUtil.s("游戏中，请稍后再试");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      if (DoubleClickCheck.isFastDoubleClick()){
        SensorsDataAutoTrackHelper.trackViewOnClick(view); return;
      }
      requestRateGameMode(1, UserSession.getHxUserIdAsLong());
      SensorsTracker tracker = new SensorsTracker();
      tracker.setEventName("r_g_bn");
      // The property key becomes "ButtonName1".
      tracker.addProperty("ButtonName" + 1, "点赞");
      tracker.addProperty("MgameName", "你画我猜");
      tracker.track();
    }else if(view.getId() == R.id.game_answer_update){
      if (!ChatRoomSeatManager.getInstance().hasSelfSeat()){
        ToastUtil.s("游戏中，请稍后再试");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      if(game_answer_content != null){
        // The text sent is whatever the view shows. After updateLayout that is "答案:" plus the
        // word, so the prefix is removed before the word is submitted.
        String word = game_answer_content.getText().toString();
        if(word.startsWith("答案:")) word = word.substring("答案:".length());
        // If the view held only the prefix, the stripped word is empty and nothing is sent.
        if(!StringUtils.isEmpty(word)){
          //更新
          requestWordsFeedBack(word);
        }
      }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * 刷新布局
   */
  @Override
  public void updateLayout(ChatRoomPlayGameSyncBean bean) {
    // Starts from the shared entity's status and describer, then replaces both with the bean's
    // values when a bean is given. Example: entity status 3 and bean status 5 fill the card.
    // Statuses other than 4 and 5 leave every view as it was.
    super.updateLayout(bean);
    int status = 1;
    ChatRoomGameDescriberModel describer = null;
    if (getChatRoomGameEntity() != null) {
      status = getChatRoomGameEntity().getGameStatus();
      describer = getChatRoomGameEntity().getDescriber();
    }
    if (bean != null) {
      status = bean.getStatus();
      describer = new ChatRoomGameDescriberModel();
      describer.setUser_id(bean.getDescriber());
      describer.setGender(bean.getDescGender());
      describer.setAvatar(bean.getDescAvatar());
      describer.setUsername(bean.getDescName());
    }

    if (status == 4 || status == 5) {

      if(describer != null){
        if(game_answer_avatar != null){
          game_answer_avatar.setVisibility(VISIBLE);
          // An empty avatar URL or user name keeps whatever the view showed before.
          if(!StringUtils.isEmpty(describer.getAvatar())){
            ImageManager.loadUrl(describer.getAvatar()).load(game_answer_avatar);
          }
        }
        if(game_answer_nickname != null){
          game_answer_nickname.setVisibility(VISIBLE);
          if(!StringUtils.isEmpty(describer.getUsername())){
            game_answer_nickname.setText(describer.getUsername());
          }
        }
      }else{
        if(game_answer_avatar != null){
          game_answer_avatar.setVisibility(GONE);
        }
        if(game_answer_nickname != null){
          game_answer_nickname.setVisibility(GONE);
        }
      }

      // The word line changes only when a bean is given; a bean with an empty word hides it.
      if (bean != null) {
        String word = bean.getWord();
        if(!StringUtils.isEmpty(word)){
          if(game_answer_content != null){
            game_answer_content.setVisibility(VISIBLE);
            game_answer_content.setText(String.format("答案:%s",word));
          }
        }else{
          if(game_answer_content != null){
            game_answer_content.setVisibility(GONE);
          }
        }
      }

    }

  }

  /**
   * Adds one like entry with the bean's message and plays the favor effect. Does nothing when the
   * like view, the bean or its message is missing.
   */
  public void updateZanUI(ChatRoomPlayGameZanBean bean) {
    //更新点赞UI
    if(game_answer_likeview == null || bean == null || StringUtils.isEmpty(bean.getMsg())){
      return;
    }
    game_answer_likeview.addLike(bean.getMsg());
    game_answer_likeview.addFavor();
  }
}
