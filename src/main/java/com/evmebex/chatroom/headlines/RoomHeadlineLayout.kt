/*
 * Shows one room headline: it supplies its layout resource, binds two text views, fills them from
 * a HeadlineEntity and sends an exposure event when a new entity attaches. initWidgets must run
 * before fillContent, because fillContent reads the lateinit views that initWidgets assigns.
 */
package com.evmebex.chatroom.headlines

import analytics.SensorsTracker as EventTracker
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.main.entity.HeadlineEntity
import com.evmebex.chatroom.R

class RoomHeadlineLayout : AbsHeadlineLayout {
    /**
     * Assigned only in initWidgets; reading either view before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTvRoomName: TextView
    lateinit var mTvHeadlineDescription: TextView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override val layoutId: Int get() {
        return R.layout.holder_headline_room_layout
    }

    override fun initWidgets() {
        mTvRoomName = findViewById(R.id.tv_room_name)
        mTvHeadlineDescription = findViewById(R.id.tv_headline_description)
    }

    override fun fillContent(entity: HeadlineEntity) {

        if (!StringUtils.isEmptyOrNullStr(entity.title)) {
            // A present title shows the room name each time.
            mTvRoomName.visibility = View.VISIBLE
            StringUtils.fillSafeContent(mTvRoomName, entity.title)
        } else {
            // GONE rather than INVISIBLE, so an empty or null title takes up no space in the
            // layout.
            mTvRoomName.visibility = View.GONE
        }

        // The description is filled whether or not there is a title, from the room content and its
        // room styles.
        StringUtils.fillSafeContent(
            mTvHeadlineDescription,
            formatDescription(entity.contentRoom, entity.contentStylesRoom)
        )
    }

    override fun onNewAttach(entity: HeadlineEntity, source: String) {
        // The base attach handling runs first, then exactly one exposure event is sent for this
        // attach.
        super.onNewAttach(entity, source)
        EventTracker().apply {
            setEventName("ExposureToutiao")
            addProperty("ToutiaoPage", source)
            addProperty("ToutiaoType", "横幅")
            addProperty("ToutiaoID", entity.id)
            // The gift amount is null when basicData is null.
            addProperty("giftAmount", entity.basicData?.gouliang)
            addProperty("triggerCondition", "送礼")
        }.track()
    }

}
