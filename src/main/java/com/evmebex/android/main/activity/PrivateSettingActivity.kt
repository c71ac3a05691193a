/*
 * Shows and edits a user's privacy switches, which fall into two groups. The room and rank
 * switches appear only when UserSession reports the matching nobility power. Their first icons
 * come from UserSession flags, their clicks go to the presenter, and the presenter's results come
 * back through showPrivateSetting and showPrivateSettingSaved. The other five switches are shown
 * or hidden by loadPrivateSetting, which stores a PrivacySwitches object in setting. A click flips
 * one field of setting, and savePrivateSetting then posts all five values. initView must run
 * before loadPrivateSetting, because both response callbacks touch the lateinit switch fields.
 */
package com.evmebex.android.main.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.config.UserSession
import app.mvp.observer.LoadingObserver
import app.mvp.observer.PresenterCallbacks
import app.mvp.observer.QuietObserver
import app.privacy.PrivacySwitches
import app.play.api.PlayApi
import app.mvp.contract.PrivacyView
import app.mvp.contract.SettingsPresenter
import app.presenter.PrivateSettingPresenter
import com.evmebex.android.lib.app.AppMaster
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.retrofit.BaseHttpResult
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.ImmersiveModeUtils
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.lib.utils.ValueOf
import com.evmebex.android.main.entity.PrivateSetting
import com.evmebex.base.activity.BaseMvpActivity
import com.evmebex.base.net.model.BaseModel
import com.evmebex.base.net.service.ServiceHolder
import com.evmebex.oss.R
import com.evmebex.widgets.CommonSwitchLayout
import com.evmebex.widgets.TitleBarWhite
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Acts as its own PrivacyView and as the click listener for every switch, so onClickSwitch tells
 * switches apart by comparing the clicked layout with these fields.
 */
class PrivateSettingActivity : BaseMvpActivity<PrivacyView, SettingsPresenter>(), PrivacyView, CommonSwitchLayout.OnClickSwitchListener {

    /**
     * The JVM setter for this property is named setTitleBarView instead of the default
     * setTitleBar.
     */
    @set:JvmName("setTitleBarView")
    lateinit var titleBar: TitleBarWhite
    lateinit var roomSwitch: CommonSwitchLayout
    lateinit var rankSwitch: CommonSwitchLayout
    lateinit var inChatroomSwitch: CommonSwitchLayout
    lateinit var distanceSwitch: CommonSwitchLayout
    lateinit var nearbySwitch: CommonSwitchLayout
    lateinit var guardRankSwitch: CommonSwitchLayout
    lateinit var recommendSwitch: CommonSwitchLayout

    /**
     * Holds the privacy values from the last load that returned data. It is null before then and
     * after a load with no data, and while it is null, clicks on the five server switches save
     * nothing. In each field, 1 means on and any other value, including null, counts as off.
     */
    var setting: PrivacySwitches? = null

    /**
     * Redraws only the five server-backed switches and does nothing while setting is null; the
     * room and rank icons are left alone.
     */
    fun applySwitchStates() {
        val s = setting ?: return
        // A value of 1 shows the switch as on; anything else shows it as off
        fun iconState(value: Int?): Int {
            return if (value != null && value == 1) R.drawable.switch_on else R.drawable.switch_off
        }
        inChatroomSwitch.setShowSwitch(iconState(s.showChatroom))
        distanceSwitch.setShowSwitch(iconState(s.showDistance))
        nearbySwitch.setShowSwitch(iconState(s.showNear))
        guardRankSwitch.setShowSwitch(iconState(s.showShb))
        recommendSwitch.setShowSwitch(iconState(s.showPersonalRecUser))
    }

    @SuppressLint("CheckResult")
    fun loadPrivateSetting() {
        // The user id sent is the session's id converted with ValueOf.toLong.
        val body = BaseModel.JsonMap()
                .p("user_id", ValueOf.toLong(UserSession.getHxUserId()))
                .body()
        ServiceHolder.getInstance().getService(PlayApi::class.java)
                .getPrivacyConfig(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoadingObserver(this@PrivateSettingActivity, object : PresenterCallbacks.ResultListener<Any> {
                    override fun onResult(result: Any) {
                        // The response is cast to BaseHttpResult and its data to a nullable
                        // PrivacySwitches; a result of another type throws ClassCastException
                        // here.
                        setting = (result as BaseHttpResult<*>).data as PrivacySwitches?
                        if (setting == null) {
                            inChatroomSwitch.setVisibility(View.GONE)
                            distanceSwitch.setVisibility(View.GONE)
                            nearbySwitch.setVisibility(View.GONE)
                            guardRankSwitch.setVisibility(View.GONE)
                            recommendSwitch.setVisibility(View.GONE)
                        } else {
                            inChatroomSwitch.setVisibility(View.VISIBLE)
                            distanceSwitch.setVisibility(View.VISIBLE)
                            nearbySwitch.setVisibility(View.VISIBLE)
                            guardRankSwitch.setVisibility(View.VISIBLE)
                            recommendSwitch.setVisibility(View.VISIBLE)
                            // Runs after setting has been stored, since applySwitchStates reads
                            // the field rather than taking a parameter.
                            applySwitchStates()
                        }
                    }
                }, object : PresenterCallbacks.ErrorListener {
                    // On an API error the five switches are hidden, but setting keeps whatever
                    // value it held before.
                    override fun onApiError(e: ApiException?) {
                        inChatroomSwitch.setVisibility(View.GONE)
                        distanceSwitch.setVisibility(View.GONE)
                        nearbySwitch.setVisibility(View.GONE)
                        guardRankSwitch.setVisibility(View.GONE)
                        recommendSwitch.setVisibility(View.GONE)
                    }
                } )
                )
    }
    /**
     * Sends all five values, not only the one that changed. The caller has already flipped the
     * value inside setting. Icons are redrawn only on success; on error the settings are loaded
     * again from the server.
     */
    fun savePrivateSetting(setting:PrivacySwitches) {
        // Each value is sent exactly as it is currently held in setting.
        val body = BaseModel.JsonMap()
                .p("is_show_chatroom", setting.showChatroom)
                .p("is_show_distance", setting.showDistance)
                .p("is_show_near", setting.showNear)
                .p("is_show_shb", setting.showShb)
                .p("is_show_personal_rec_user", setting.showPersonalRecUser)
                .body()
        ServiceHolder.getInstance().getService(PlayApi::class.java)
                .setPrivacyConfig(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(QuietObserver(this, object : PresenterCallbacks.ResultListener<Any> {
                    override fun onResult(result: Any) {
                        // Redraws from the activity's setting field rather than the parameter;
                        // when onClickSwitch makes the call, both refer to the same object.
                        applySwitchStates()
                    }
                }, PresenterCallbacks.ErrorListener { _ -> loadPrivateSetting() }))
    }

    override fun dismissLoading() {
        dismissLoadingDialog()
    }

    override fun getContext(): Context {
        return this
    }

    override fun getResourceId(): Int {
        return R.layout.activity_setting_private
    }

    override fun immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(
            this,
            ResUtil.getColor(AppMaster.getInstance().appContext, R.color.dark_bg),
            ResUtil.getColor(AppMaster.getInstance().appContext, R.color.dark_bg),
            false
        )
    }

    /**
     * View setup happens in initView, which onCreate calls, rather than here.
     */
    override fun initWidgets() {

    }

    fun initView() {
        // The title bar id comes from the com.evmebex.reactnative R class, not from this module's
        // R.
        titleBar = findViewById<TitleBarWhite>(com.evmebex.reactnative.R.id.fragment_container_TB)
        titleBar.setDarkStyle(true)
        titleBar.setLineVisibility(View.VISIBLE)
        roomSwitch = findViewById(R.id.room_private)
        roomSwitch.setPaddingLineShow(false)
        rankSwitch = findViewById(R.id.rank_private)
        rankSwitch.setPaddingLineShow(false)
        inChatroomSwitch = findViewById(R.id.in_chatroom_private)
        inChatroomSwitch.setPaddingLineShow(false)
        distanceSwitch = findViewById(R.id.distance_private)
        distanceSwitch.setPaddingLineShow(false)
        nearbySwitch = findViewById(R.id.nearby_private)
        nearbySwitch.setPaddingLineShow(false)
        guardRankSwitch = findViewById(R.id.guard_rank_private)
        guardRankSwitch.setPaddingLineShow(false)
        recommendSwitch = findViewById(R.id.recommend_private)
        recommendSwitch.setPaddingLineShow(false)
        titleBar.setTitleBarWithLeftImage(ResUtil.getString(AppMaster.getInstance().appContext, R.string.s_0105), LeftClickFilter )

        // The rank switch is shown only with nobility power 23, and its first icon is on when
        // isNobilityRankVisible is true.
        if (UserSession.hasNobilityPower23()) {
            rankSwitch.setVisibility(View.VISIBLE)
            rankSwitch.refreshLayout(
                ResUtil.getString(AppMaster.getInstance().appContext, R.string.s_0107),
                getString(R.string.privacy_rank_desc)
            )
            rankSwitch.setOnClickSwitch(this@PrivateSettingActivity)
            rankSwitch.setShowSwitch(if (UserSession.isNobilityRankVisible()) R.drawable.switch_on else R.drawable.switch_off)
        } else {
            rankSwitch.setVisibility(View.GONE)
        }

        // The room switch follows the same pattern, gated by nobility power 21 and drawn from
        // isNobilityRoomVisible.
        if (UserSession.hasNobilityPower21()) {
            roomSwitch.setVisibility(View.VISIBLE)
            roomSwitch.refreshLayout(
                ResUtil.getString(AppMaster.getInstance().appContext, R.string.s_0106),
                getString(R.string.privacy_room_desc)
            )
            roomSwitch.setOnClickSwitch(this@PrivateSettingActivity)
            roomSwitch.setShowSwitch(
                if (UserSession.isNobilityRoomVisible()) R.drawable.switch_on else R.drawable.switch_off
            )
        } else {
            roomSwitch.setVisibility(View.GONE)
        }

        inChatroomSwitch.refreshLayout(
            getString(R.string.privacy_in_chatroom_title),
            getString(R.string.privacy_in_chatroom_desc)
        )
        distanceSwitch.refreshLayout(
            getString(R.string.privacy_distance_title),
            getString(R.string.privacy_distance_desc)
        )
        nearbySwitch.refreshLayout(
            getString(R.string.privacy_nearby_title),
            getString(R.string.privacy_nearby_desc)
        )
        guardRankSwitch.refreshLayout(
            getString(R.string.privacy_guard_rank_title),
            getString(R.string.privacy_guard_rank_desc)
        )
        recommendSwitch.refreshLayout(
            getString(R.string.privacy_recommend_title),
            getString(R.string.privacy_recommend_desc)
        )

        // The five server switches start off until loadPrivateSetting redraws them; a null or
        // failed load hides them instead.
        inChatroomSwitch.setShowSwitch(R.drawable.switch_off)
        distanceSwitch.setShowSwitch(R.drawable.switch_off)
        nearbySwitch.setShowSwitch(R.drawable.switch_off)
        guardRankSwitch.setShowSwitch(R.drawable.switch_off)
        recommendSwitch.setShowSwitch(R.drawable.switch_off)

        // Listeners are attached while setting may still be null; until a load returns data,
        // clicks on these switches change nothing.
        inChatroomSwitch.setOnClickSwitch(this@PrivateSettingActivity)
        distanceSwitch.setOnClickSwitch(this@PrivateSettingActivity)
        nearbySwitch.setOnClickSwitch(this@PrivateSettingActivity)
        guardRankSwitch.setOnClickSwitch(this@PrivateSettingActivity)
        recommendSwitch.setOnClickSwitch(this@PrivateSettingActivity)

    }

    /**
     * The view counts as alive until finish has been called.
     */
    override fun isAlived(): Boolean {
        return !isFinishing
    }

    override fun isOpenImmersive(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView binds the lateinit fields before loadPrivateSetting can reach them from its
        // callbacks.
        initView()
        loadPrivateSetting()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is reached with a safe call, so a null mPresenter skips the cancel.
        mPresenter?.cancelRequestOnDestroy()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Errors reported by the presenter are not shown to the user.
     */
    override fun showError(errMes: String) {
    }

    override fun showLoading() {
        showLoadingDialog(true)
    }

    override fun showPrivateSetting(setting: PrivateSetting) {
        // Here an invisible setting maps to state 1, which setSwitchIcon draws as off. For example,
        // isCurrentInVisable() true gives 1 and then switch_off.
        setSwitchIcon(roomSwitch, if (setting.isCurrentInVisable()) 1 else 2)
        // Keeps the session's nobility info in step: the room is visible when isCurrentInVisable
        // is false. The info is written back even when getNobilityInfo returned null.
        val nobilityInfo = UserSession.getNobilityInfo()
        nobilityInfo?.setRoomVisible(!setting.isCurrentInVisable())
        UserSession.setNobilityInfo(nobilityInfo)
    }

    override fun showPrivateSettingSaved(setting: PrivateSetting) {
        // Uses the same mapping for the rank switch and rank flag: isCurrentInVisable true gives
        // state 1, a switch_off icon and a rank visibility of false.
        setSwitchIcon(rankSwitch, if (setting.isCurrentInVisable()) 1 else 2)
        val nobilityInfo = UserSession.getNobilityInfo()
        nobilityInfo?.setRankVisible(!setting.isCurrentInVisable())
        UserSession.setNobilityInfo(nobilityInfo)
    }

    override fun showSaveFailure() {

    }

    override fun showSaveSuccess() {

    }

    override fun createPresenter(): SettingsPresenter? {
        return PrivateSettingPresenter()
    }

    override fun onClickSwitch(switchLayout: CommonSwitchLayout, mShowSwitch: ImageView) {
        // When offline, a toast is shown and nothing changes, neither the presenter call nor
        // setting.
        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().appContext)) {
            ToastUtil.showToast(this, getResources().getString(R.string.a_0210))
            return
        }
        // Room and rank clicks are handed to the presenter and do not change any field of setting.
        if (switchLayout == roomSwitch) {
            mPresenter?.saveSettings()
        } else if (switchLayout == rankSwitch) {
            mPresenter?.loadSettings()
        }
        // Every click made while setting is loaded ends in a save of all five values. That
        // includes room and rank clicks, which send the five values unchanged.
        setting?.run {
            if (switchLayout == inChatroomSwitch) {
                // Toggles between 1 and 2: 1 becomes 2 (off), while 2, null or any other value
                // becomes 1 (on). For example, null becomes 1, and the switch draws as switch_on
                // once the save succeeds.
                showChatroom = if (showChatroom != null && showChatroom == 1) 2 else 1
            } else if (switchLayout == distanceSwitch) {
                showDistance = if (showDistance != null && showDistance == 1) 2 else 1
            } else if (switchLayout == nearbySwitch) {
                showNear = if (showNear != null && showNear == 1) 2 else 1
            } else if (switchLayout == guardRankSwitch) {
                showShb = if (showShb != null && showShb == 1) 2 else 1
            } else if (switchLayout == recommendSwitch) {
                showPersonalRecUser = if (showPersonalRecUser != null && showPersonalRecUser == 1) 2 else 1
            }
            savePrivateSetting(this)
        }
    }

    /**
     * Used only for the room and rank switches; any state other than 1, including 2, draws
     * switch_on.
     */
    fun setSwitchIcon(layout: CommonSwitchLayout, state: Int) {
        if (state == 1) {
            layout.setShowSwitch(R.drawable.switch_off)
        } else {
            layout.setShowSwitch(R.drawable.switch_on)
        }
    }

}
