/*
 * Provides the shared base for item views in a game area list. Construction inflates an optional
 * layout and hands it to overridable hooks, and setters store the tag, game, item type and list
 * position of the item being shown. Read state is recorded on a background thread and applied back
 * only if the view is still bound to the same item. The class also saves and restores a
 * RecyclerView's first visible position and pixel offset. Video methods are empty hooks here,
 * except for clearing a stored position on completion and delegating playback to the replay
 * module.
 */
package com.evmebex.android.replay.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.common.entity.OffsetPosInfo;
import com.evmebex.android.gamearea.entity.MixedFlowEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.video.lygvideoplayer.video.SampleCoverVideo;
import com.evmebex.bean.PlayVideoEntity;
import com.evmebex.play.R;

import app.db.DaoProvider;
import app.cache2.GameAreaDbHelper;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Description: view 的基类
 */
public abstract class BaseGameAreaView extends RelativeLayout{

    /** 指定子布局类型 */
    public int itemType;

    /** 列表位置 */
    public int position;

    public  LayoutInflater mInflater;

    /**
     * Kept from the constructor argument and later passed to the replay module by goVideoPlay.
     */
    public  Context mContext;

    /** 子标签ID */
    public  String childTagId;

    /** 标签ID */
    public String tagId;

    /** 游戏ID */
    public String gameId;

    /** 标签类型 */
    public String tagType;

    /**初始offset和位置 */
    public  OffsetPosInfo offsetPosInfo;

    /** 播放器容器 */
    public SampleCoverVideo gameAreaSampleVideo;

    /** 视频播放实体  */
    public MixedFlowEntity mixedData;

    /** 是否来自游戏区  */
    public boolean isFromArea;

    public BaseGameAreaView(@NonNull Context context) {
        this(context, null);
    }

    public BaseGameAreaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The three- and four-argument constructors both run init; the shorter constructors reach it
     * through this(...) with a null AttributeSet and defStyleAttr 0.
     */
    public BaseGameAreaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseGameAreaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Runs inside the constructor chain, so getResourceId and initView overrides execute before
     * any subclass field initializers and must not rely on subclass fields. A positive id inflates
     * that layout into this view and calls initView(view); zero or less calls initView() with
     * nothing inflated.
     */
    private void init(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        int resourceId = getResourceId();
        if (resourceId > 0) {
            View view = RelativeLayout.inflate(mContext, resourceId, this);
            initView(view);
        } else {
            initView();
        }
    }
    /**
     * 获取布局ID
     */
    public int getResourceId() {
        // Zero means no layout; subclasses return a layout id to have it inflated into this view
        // during construction.
        return 0;
    }

    /**
     * 初始化UI
     */
    public void initView(View view){

    }

    /**
     * 初始化UI
     */
    public void initView(){ }

    /**
     * 标签信息
     * @param gameId 游戏id
     * @param tagId 标签id
     * @param tagType 标签父类型
     * @param childTagId 标签子类型(二级类型)
     */
    public void setLabelData(String gameId,String tagId,String tagType,String childTagId){
        // This overload leaves isFromArea unchanged, so a value set by an earlier five-argument
        // call persists.
        this.gameId = gameId;
        this.tagId = tagId;
        this.tagType = tagType;
        this.childTagId = childTagId;
    }

    /**
     * 标签数据
     * @param gameId 游戏id
     * @param tagId 标签id
     * @param tagType 标签父类型
     * @param childTagId 标签子类型
     * @param isFromArea 是否来自游戏区
     */
    public void setLabelData(String gameId,String tagId,String tagType,String childTagId, boolean isFromArea){
        this.gameId = gameId;
        this.tagId = tagId;
        this.tagType = tagType;
        this.childTagId = childTagId;
        this.isFromArea = isFromArea;
    }
    /**
     * 更新信息已读状态
     */
    public void updataNewsRead(final String newsId){
        // The id, item type and position are copied now because a recycled view may be rebound to
        // another item before the background write finishes.
        final String readGameId = gameId;
        final int readItemType = itemType;
        final int readPosition = position;
        final Observable<Boolean> observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // gameId and itemType are captured when this method is called.
                GameAreaDbHelper.recordRead(readGameId,newsId,readItemType);
                e.onNext(true);
                e.onComplete();
            }
        });

        // The database write runs on the io scheduler and the result is observed on the main
        // thread, where views may be touched.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean result) {
                        // Marks the item read only when this view still shows the same game, item
                        // type and position as at the call. If the write started at position 3 but
                        // the view was rebound to position 9 before it finished, nothing is
                        // applied.
                        if (result && TextUtils.equals(readGameId, gameId)
                                && readItemType == itemType && readPosition == position) {
                            setItemReadState(result);
                        }
                    }

                    // A failure in recordRead ends here with nothing done, so the item stays
                    // unmarked.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置已读状态
     */
    public void setItemReadState(@NonNull boolean isRead){

    }

    /**
     * 标签ID
     * @return 标签id
     */
    public String getTagId(){
        return tagId;
    }

    /**
     * 标签类型
     * @return 标签类型
     */
    public String getTagType(){
        return tagType;
    }

    /**
     * 子标签ID
     * @return 子标签ID
     */
    public String getChildTagId() {
        return childTagId;
    }


    /**
     * 设置子布局类型
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * 布局类型
     */
    public int getItemType() {
        return itemType;
    }

    /**
     * 设置索引
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 列表索引
     */
    public int getPosition(){
        return position;
    }

    /**
     * 获取当前的 顶部偏移量和位置信息
     */
    public void getPositionAndOffset(RecyclerView mRecyclerView,RecyclerView.LayoutManager layoutManager) {

        LogUtils.i("BaseGameAreaView","getPositionAndOffset==start==");
        // Clears the saved info first, so any early return below leaves offsetPosInfo null and a
        // later scrollToPosition does nothing.
        initOffsetPos();
        if (mRecyclerView != null && layoutManager != null && layoutManager instanceof LinearLayoutManager){
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
            if (mLayoutManager == null) {
                return;
            }
            //获取可视的第一个view
            View topView = mLayoutManager.getChildAt(0);
            if(topView == null)return;
            //获取与该view的顶部的偏移量
            int lastOffset = 0;
            // Uses the edge along the scroll axis; a child partly scrolled off has a negative
            // value. E.g. item 7 with its top 40px above the list gives OffsetPosInfo(7, -40),
            // which scrollToPositionWithOffset later restores.
            if (mLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                lastOffset = topView.getTop();
            } else if (mLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                lastOffset = topView.getLeft();
            }
            //得到该View的数组位置
            int lastPosition = mLayoutManager.getPosition(topView);
            offsetPosInfo = new OffsetPosInfo(lastPosition,lastOffset);
            // Passes the same values to the overridable hook so subclasses can keep their own
            // copy.
            getPositionAndOffset(lastOffset, lastPosition);
            LogUtils.i("BaseGameAreaView","getPositionAndOffset==end==");
        }
    }

    /***
     * 闭包数据接口
     */
    public void getPositionAndOffset(int lastOffset, int lastPosition) {
    }

    /**
     * 记录滚动时偏移量位置
     */
    public void addRecyclerViewScrollListener(RecyclerView mRecyclerView){
        if (mRecyclerView == null){
            return;
        }
        // Each call adds another listener, so calling this twice for one list records the position
        // twice on every stop.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Records only when scrolling settles, not on every scroll step.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if(recyclerView!= null && recyclerView.getLayoutManager()!=null) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        getPositionAndOffset(recyclerView,layoutManager);
                    }
                }

            }
        });
    }

    /**
     * 初始化位置
     */
    public void initOffsetPos(){
        offsetPosInfo = null;
    }

    /**
     * 滚动到记录的位置
     */
    public void scrollToPosition(RecyclerView mRecyclerView){
        LogUtils.i("BaseGameAreaView","scrollToPosition==start==");
        // Requires recorded info with a non-negative position; otherwise the list is left where it
        // is.
        if(mRecyclerView != null && offsetPosInfo!=null && offsetPosInfo.getLastPosition()>=0){
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            if (layoutManager!= null && layoutManager instanceof LinearLayoutManager){
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
                // Skips restoring if the list no longer has an item at the saved position, e.g.
                // saved position 12 with only 10 items.
                if (mLayoutManager != null && offsetPosInfo.getLastPosition()<mLayoutManager.getItemCount()) {
                    mLayoutManager.scrollToPositionWithOffset(offsetPosInfo.getLastPosition(), offsetPosInfo.getLastOffset());
                    LogUtils.i("BaseGameAreaView","scrollToPosition==end==lastOffset=="+offsetPosInfo.getLastOffset()+"==lastPosition=="+offsetPosInfo.getLastPosition());
                }
            }
        }
    }

    /**
     * 视频暂停
     */
    public void videoPause(){
    }

    /**
     * 视频开始
     */
    public void videoStart(){

    }


    /**
     * 视频停止
     */
    public void videoStop(){

    }

    /**
     * 视频自动播放完成后的处理
     */
    public void onAutoComplete(String id){
        // Nothing is removed for an id that StringUtils.isEmptyOrNullStr rejects. Otherwise the
        // stored video position for that id is dropped from the dao.
        if (StringUtils.isEmptyOrNullStr(id)){
            return;
        }
        DaoProvider.getCurrentVideoPositionDao().removePosition(id);
    }

    /**
     * 外部系统是否是视频显示控件
     * 视频布局需要重写
     */
    public BaseGameAreaView getVideoView(){
        return this;
    }

    /**
     * 视频视图点击
     */
    public  void onClickVideo() {

    }

    /**
     * 是否是优酷视屏
     */
    public boolean isYoukuVideo(String videoSource){
        if(StringUtils.isEmpty(videoSource))return false;
        // True only for the exact string "1"; null or empty gives false.
        if(videoSource.equals("1"))
        {
            return true;
        }
        return false;
    }

    /**
     * 是否是视频Type
     */
    public boolean isVideoType(){
        // Only item types 8 and 801 count as video, and getVideoData depends on this check.
        return itemType == 8 || itemType == 801;
    }

    /**
     * 设置游戏id
     * @param gameId 游戏id
     */
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    /** 获取游戏id */
    public String getGameId() {
        return gameId;
    }

    /**
     * 返回视频数据
     */
    public MixedFlowEntity getVideoData(){
        // Returns null for non-video types even when mixedData is set.
        return isVideoType()?mixedData:null;
    }

    /**
     * Does nothing without a container and hides it when marks is empty. Otherwise it replaces all
     * of the container's children with one TextView badge, so repeated calls never stack badges.
     * The mContext parameter shadows the field of the same name.
     */
    public void showUserMarkIcons(Context mContext, String marks, int linkedBarColor, LinearLayout userMarkP){
        if (userMarkP != null){
            if (StringUtils.isEmpty(marks)){
                userMarkP.setVisibility(GONE);
            }else {
                userMarkP.setVisibility(VISIBLE);

                LinearLayout.LayoutParams  params =  new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                TextView textView = new TextView(mContext);
                textView.setBackground( ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.gamearea_mark_bg));
                textView.setText(marks);
                textView.setTextColor(linkedBarColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
                textView.setGravity(Gravity.CENTER);
                // Left and right padding are 3dp and bottom padding 1dp, while top padding is a
                // raw 1 pixel.
                textView.setPadding(DeviceUtils.dip2px(AppMaster.getInstance().getAppContext(),3)
                        ,1,DeviceUtils.dip2px(AppMaster.getInstance().getAppContext(),3),
                        DeviceUtils.dip2px(AppMaster.getInstance().getAppContext(),1));

                // mutate() gives this view its own drawable state, so the 1px stroke colour does
                // not change other views sharing the background resource. The cast requires
                // gamearea_mark_bg to inflate as a GradientDrawable.
                GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground().mutate();
                gradientDrawable.setStroke(1,linkedBarColor);
                userMarkP.removeAllViews();
                userMarkP.addView(textView,params);
            }
        }
    }

    /**
     * 字符链接 ->转换空格
     */
    public String stringToChat(String srcStr){
        if (StringUtils.isEmpty(srcStr)){
            return "";
        }
        // Only line feeds are replaced, e.g. "a\nb" becomes "a b"; carriage returns and other
        // characters are kept.
        return srcStr.replace("\n", " ");
    }

    public static String getReadMapKey(String flag, int position){
        // Joins the two parts with an underscore, e.g. flag "news" and position 3 give "news_3".
        return flag+"_"+position;
    }

    /***
     *  视频播放
     *  @param playerContainer 播放器容器视图
     *  @param playData 视频播放实体
     */
    public void goVideoPlay(final View playerContainer, PlayVideoEntity playData) {
        // Only playData and mContext are passed on; without a replay module the call does nothing.
        ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
        if (replayModule != null) {
            replayModule.playVideo(mContext, playData);
        }
    }
}
