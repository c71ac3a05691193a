/*
 * Concrete headline banner with a highlighted description, a background image, a circular progress
 * ring that dismisses the banner when tapped, and an action icon whose image and tag depend on the
 * headline type. On attach it records the source as the layout's tag, tracks an exposure event and
 * fills the ring over the base class's hold time. Tapping the icon either asks for confirmation in
 * a dialog (type 1) or goes straight to requestGift (type 2), then tracks a click event.
 */
package com.evmebex.chatroom.headlines

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.main.entity.HeadlineEntity
import com.evmebex.base.activity.BaseMvpActivity
import com.evmebex.chatroom.R
import com.evmebex.dialog.CommonDialog
import com.evmebex.widgets.progress.CircularProgressBar

import analytics.SensorsTracker
import app.chatroom.ChatRoomSeatManager
import app.image.ImageManager
import app.social.control.ModuleHolder

class AppHeadlineLayout : AbsHeadlineLayout {

    lateinit var mTvHeadlineDescription: TextView
    lateinit var iv_headline_background: ImageView
    lateinit var mCircleProgressBar: CircularProgressBar
    lateinit var mIvAction: ImageView
    var mAnimator: ValueAnimator? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    override val layoutId: Int get() = R.layout.holder_headline_app_layout

    override fun initWidgets() {
        mTvHeadlineDescription = findViewById(R.id.tv_headline_description)
        iv_headline_background = findViewById(R.id.iv_headline_background)
        mCircleProgressBar = findViewById(R.id.progressBar)
        // Tapping the progress ring dismisses the banner at once through hideView.
        mCircleProgressBar.setOnClickListener {
            hideView()
        }
        mIvAction = findViewById(R.id.iv_action)
        mIvAction.setOnClickListener(View.OnClickListener { view ->
            val headlineEntity: HeadlineEntity = this.mHeadlineEntity ?: return@OnClickListener
            if (headlineEntity.type == 1) {
                var content = ResUtil.getString(R.string.a_1000091)
                var leftBtnText = ResUtil.getString(R.string.a_1352)
                var rightBtnText = ResUtil.getString(R.string.a_2409)
                // In game-template rooms with role2 of 2 only the dialog content changes;
                // otherwise, holding a seat swaps the content and both button labels.
                if (ChatRoomSeatManager.getInstance().isGameTemplateRoom()
                        && ChatRoomSeatManager.getInstance().role2 == 2) {
                    content = ResUtil.getString(R.string.a_10000911)
                } else if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                    content = ResUtil.getString(R.string.room_headline_jump_warning)
                    leftBtnText = ResUtil.getString(R.string.room_jump_confirm_text)
                    rightBtnText = ResUtil.getString(R.string.room_jump_cancel_text)
                }
                // The Activity is either the context itself or the base of one ContextWrapper
                // layer. If the context is neither, the click ends here with no dialog and no
                // tracking; a wrapper whose base is not an Activity passes null to the builder.
                val activity: Activity? = if( context is Activity){
                     context as Activity
                }else if(context !is ContextWrapper){
                    return@OnClickListener
                }else{
                    (context as? ContextWrapper)?.baseContext as? Activity
                }
                // Declared before the buttons so their listeners can dismiss it; builder.show
                // assigns it before any button can be pressed.
                var dialog: CommonDialog? = null
                val builder = CommonDialog.Builder(activity)
                builder.setTitle(ResUtil.getString(R.string.a_1000090))
                builder.setContent(content)

                builder.setPositiveButton(leftBtnText, View.OnClickListener {
                    if (activity is BaseMvpActivity<*, *>) {
                        activity.setNeedAnim(false)
                    }
                    // view is the action icon, whose tag fillContent set to urlScheme; a tag that
                    // is not a String becomes an empty roomId. When requestGift returns false,
                    // removeGift is called with the same value.
                    val roomId = (view.tag as? String) ?: ""
                    val giftModule = ModuleHolder.getInstance().giftModule
                    if (null != giftModule) {
                        val jump: Boolean = giftModule.requestGift(context, roomId, null)
                        if (!jump) {
                            giftModule.removeGift(roomId)
                        }
                    }
                    dialog?.dismiss()
                })
                builder.setNegativeButton(rightBtnText, View.OnClickListener {
                    dialog?.dismiss()
                })
                dialog = builder.show()
            } else if (headlineEntity.type == 2) {
                val roomId = (view.tag as? String) ?: ""
                val giftModule = ModuleHolder.getInstance().giftModule
                if (null != giftModule) {
                    val jump: Boolean = giftModule.requestGift(context, roomId, null)
                    if (!jump) {
                        giftModule.removeGift(roomId)
                    }
                }
            }
            // This is the layout's own tag, which holds the source set in onNewAttach, not the
            // icon's tag read above; click events are tracked only when it is a String.
            val source: String? = tag as? String
            if(null != source){
                val properties = SensorsTracker()
                properties.setEventName("ClickToutiao")
                properties.addProperty("ToutiaoPage", source)
                properties.addProperty("chatroomID", headlineEntity.roomId.toString())
                properties.addProperty("chatroomName", headlineEntity.basicData?.roomName)
                properties.addProperty("ToutiaoType", "浮窗")
                properties.addProperty("ToutiaoID", headlineEntity.id)
                properties.addProperty("giftAmount", headlineEntity.basicData?.gouliang)
                properties.addProperty("triggerCondition", "送礼")
                properties.track()
            }
        })
    }

    /**
     * The super call runs first because it cancels the previous progress animator through
     * onAutoAnimationEnd; creating the new animator afterwards keeps that cancel from stopping it.
     */
    override fun onNewAttach(entity: HeadlineEntity, source: String) {
        super.onNewAttach(entity, source)
        tag = source
        val properties = SensorsTracker()
                properties.setEventName("ExposureToutiao")
        properties.addProperty("ToutiaoPage", source)
        properties.addProperty("ToutiaoType", "浮窗")
        properties.addProperty("ToutiaoID", entity.id)
        properties.addProperty("giftAmount", entity.basicData?.gouliang)
        properties.addProperty("triggerCondition", "送礼")
        properties.track()
        val circleProgressBar = mCircleProgressBar
        // Starting after 500 ms and running for 10000 ms, the ring fills during the base class's
        // hold phase, right after its 500 ms slide-in. Each frame sets progress to fraction ×
        // progressMax, so 0.25 × 100 gives 25.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.setDuration(10000L)
        animator.startDelay = 500L
        // The listener cancels once progress reaches progressMax, on the last frame of this
        // single pass.
        animator.setRepeatCount(0)
        animator.addUpdateListener {
            val animatedFraction = animator.animatedFraction
            val progressMax: Float = circleProgressBar.getProgressMax()
            val currentProgress: Float = animatedFraction * progressMax
            circleProgressBar.setProgress(currentProgress)
            if (progressMax == currentProgress) {
                animator.cancel()
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }
        })
        animator.start()
        mAnimator = animator
    }

    /**
     * The base calls this before each new slide animation, on release and from hideView; nulling
     * mAnimator makes repeat calls do nothing.
     */
    override fun onAutoAnimationEnd() {
        super.onAutoAnimationEnd()
        mAnimator?.cancel()
        mAnimator = null
    }

    override fun fillContent(entity: HeadlineEntity) {
        if (!StringUtils.isEmptyOrNullStr(entity.content)) {
            // Empty or null content leaves the previous text in place; otherwise the text is set
            // with the contentStyles highlights applied through formatDescription.
            StringUtils.fillSafeContent(mTvHeadlineDescription, formatDescription(entity.content, entity.contentStyles))
        }
        // Only types 1 and 2 set the icon image and tag; other types keep whatever the previous
        // headline set.
        if (entity.type == 1){
            mIvAction.setImageResource(R.drawable.ic_headline_enter)
            mIvAction.tag = entity.urlScheme
        }else if(entity.type == 2){
            mIvAction.setImageResource(R.drawable.ic_headline_redpacket)
            mIvAction.tag = entity.urlScheme
        }
        // The background is loaded only when newsBg is non-empty; otherwise the earlier image
        // stays.
        if(!StringUtils.isEmptyOrNullStr(entity.newsBg)) {
            val options = ImageManager.loadUrl(entity.newsBg).styleBuilder
            options.setBorderColor(R.drawable.bg_headline_app)
            options.build().load3(iv_headline_background)
        }
    }
}
