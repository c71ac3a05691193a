/*
 * Builds a row of medal icons in front of a chat-room user's name. It inserts one "#" placeholder
 * per medal that applies, then loads a bitmap for each medal and turns each placeholder into an
 * image span. Both public entry points hand the work to an RxUtils io task, which calls
 * executeTask. That method flags each medal in a MedalCollector, offers the loaded bitmaps, and
 * calls complete(); the completion callback sets the spans and posts the caller's callback to the
 * UI thread. Icons that fail to load fall back to default drawables, which are decoded once per
 * medal flag and then cached.
 */
package com.evmebex.chatroom.factory.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.SparseArray
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.evmebex.android.lib.app.AppMaster
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.lib.utils.RxUtils
import com.evmebex.android.lib.utils.UIHandler
import com.evmebex.android.vip.DecorateInfo
import com.evmebex.chatroom.R
import com.evmebex.chatroom.cmd.ChatRoomUserExt
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean
import app.chatroom.ChatRoomSeatManager as ChatRoomHolder
import app.chatroom.launch.ChatRoomViewUtils as ViewUtils
import app.vip.display.VipResourceHelper
import app.widget.PaddedDrawableSpan
import chatroom.medal.MedalCollector
import chatroom.medal.MedalSource
import chatroom.medal.SizedBitmap

object UserMedalTask {

    /**
     * Fallback bitmaps keyed by medal flag (2, 4, 8, 16, 32, 64); several io tasks can reach it at
     * once, so it is only touched inside the synchronized getDefaultMedalBitmap.
     */
    private val bitmapCache = SparseArray<Bitmap>()
    //加载并设置用户标签
    fun loadMedalsAsync(
        builder: SpannableStringBuilder,
        type: Int,
        info: DecorateInfo?,
        index: Int,
        ext: ChatRoomUserExt?,
        call: (SpannableStringBuilder) -> Unit
    ) {
        // Runs executeTask on a background thread, which it needs because the icon loads there
        // block until the image arrives.
        RxUtils.io(null, MedalDrawTask(builder, type, info, index, ext, call))
    }

    @Synchronized
    private fun getDefaultMedalBitmap(type: Int): Bitmap {
        var bitmap = bitmapCache.get(type)
        if (bitmap == null) {
            // Flags without their own case fall to the VIP default, so the fans (8) and cbzs (16)
            // fallbacks also show ic_vip_default.
            var resId = when (type) {
                2 -> R.drawable.ic_vip_default
                4 -> R.drawable.ic_vip_default
                32 -> R.drawable.ic_nobility_default
                64 -> R.drawable.ic_medal_default
                else -> R.drawable.ic_vip_default
            }
            bitmap = BitmapFactory.decodeResource(AppMaster.getInstance().appContext.resources, resId)
        }
        bitmapCache.put(type, bitmap)
        return bitmap
    }

    /**
     * Bean of the most recent loadMedals call; executeTask takes the bean of each call as a
     * parameter, so the fans and cbzs icons come from that call's bean.
     */
    private var roomIntoOutBean: ChatRoomIntoOutBean? = null

    fun loadMedals(
        builder: SpannableStringBuilder,
        type: Int,
        bean: ChatRoomIntoOutBean?,
        index: Int,
        ext: ChatRoomUserExt?,
        call: (SpannableStringBuilder) -> Unit
    ) {
        roomIntoOutBean = bean
        // The task passes the bean along, and the bean's decorateInfo becomes the info used for
        // the VIP, nobility and personal medals.
        RxUtils.io(null, MedalBeanDrawTask(builder, type, bean, index, ext, call))
    }

    /**
     * Variant with no bean, so no fans or cbzs medal can be placed.
     */
    private fun executeTask(
        builder: SpannableStringBuilder,
        type: Int,
        info: DecorateInfo?,
        index: Int,
        ext: ChatRoomUserExt?,
        call: (SpannableStringBuilder) -> Unit
    ) = executeTask(builder, type, info, index, ext, call, null)

    private fun executeTask(
        builder: SpannableStringBuilder,
        type: Int,
        info: DecorateInfo?,
        index: Int,
        ext: ChatRoomUserExt?,
        call: (SpannableStringBuilder) -> Unit,
        roomIntoOutBean: ChatRoomIntoOutBean?
    ) {
        val collector = MedalCollector()
        // The callback runs when complete() is called. Spans are applied only when the collector
        // reports hasFirstReal, but the caller's callback is posted in either case.
        collector.setOnCompleted { hasFirstReal, medals ->
            if (hasFirstReal) {
                medals.forEach {
                    val intType = it.key
                    LogUtils.e("span", "start:${collector.countFlagsBefore(intType)}; end = ${collector.positionOf(intType)}")
                    val draw = BitmapDrawable(AppMaster.getInstance().appContext.resources, it.value.bitmap)
                    // Bounds come from the SizedBitmap, so the span draws at the size chosen when
                    // the bitmap was offered, not at the bitmap's own pixel size.
                    draw.setBounds(0, 0, it.value.width, it.value.height)
                    val span = PaddedDrawableSpan(draw, 1, 0, DensityUtil.dp2px(4f))
                    // The collector turns each flag into a placeholder index, using the set of
                    // flags added, to get a one-character range over that flag's "#".
                    builder.setSpan(span,collector.countFlagsBefore(intType),collector.positionOf(intType), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // The builder is handed back on the UI thread because this callback fires on the io
            // thread that called complete().
            UIHandler.create().post{ call.invoke(builder) }
        }
        // A result of 0 means the user gets no role or system icon.
        val iconRes = getMedalIconRes(index, type, collector, builder)
        // 标记位：1 角色图标，2 pnf图标，4 vip，8 粉丝勋章，16 cbzs，32 贵族，64 个人勋章
        var showMedalSize = 0
        if (iconRes != 0) {
            // Every placeholder is inserted at index 0, so later medals end up to the left. With
            // role, VIP and fans icons, the text starts "###": fans, then VIP, then role.
            builder.insert(0,"#")
            collector.addFlags(1)
            showMedalSize++
        }
        val manager = ChatRoomHolder.getInstance()
        // Read once so both phases test the same template value; the pnf medal appears only when
        // it equals 20.
        var pnfIconTemplate = manager.template2
        // Type 4 gets at most the role icon.
        if (type != 4) {
            if (ext != null && !TextUtils.isEmpty(ext.pnfIcon) && pnfIconTemplate == 20) {
                showMedalSize++
                builder.insert(0,"#")
                collector.addFlags(2)
            }
            if (info != null && info.vipIconId != 0) {
                showMedalSize++
                builder.insert(0,"#")
                collector.addFlags(4)
            }
            if (roomIntoOutBean != null && !TextUtils.isEmpty(roomIntoOutBean?.fansIcon4ChatRoomFans)) {
                showMedalSize++
                builder.insert(0,"#")
                collector.addFlags(8)
            }
            // The cbzs, nobility and personal medals are added only while fewer than 4 are shown.
            // For example, role + pnf + VIP + fans already makes 4, so all three are skipped.
            if (showMedalSize < 4) {
                if (roomIntoOutBean != null && !TextUtils.isEmpty(roomIntoOutBean?.cbzsIcon4ChatRoomFans)) {
                    showMedalSize++
                    builder.insert(0, "#")
                    collector.addFlags(16)
                }
            }
            if (showMedalSize < 4 && info != null && info.nobilityIconId != 0) {
                showMedalSize++
                builder.insert(0,"#")
                collector.addFlags(32)
            }

            // No increment here, since no later medal checks the count.
            if (showMedalSize < 4 && info != null && info.personalIconId != 0) {
                builder.insert(0,"#")
                collector.addFlags(64)
            }
        }

        // This second phase repeats the first phase's conditions in the same order and with the
        // same count of 4. That way each flag added above receives exactly one offer, which
        // completion depends on.
        var totalTypeCount = 0
        if (collector.hasFlag(1) && (iconRes != 0)) {
            totalTypeCount++
            val bitmap = BitmapFactory.decodeResource(AppMaster.getInstance().appContext.resources, iconRes)
            collector.offer(1, SizedBitmap(bitmap))
        }
        // With no info, the method completes the collector and returns here. When type is 4,
        // complete() is reached after the skipped block.
        info ?: return collector.complete()
        if (type != 4) {
            if (ext != null && !TextUtils.isEmpty(ext.pnfIcon) && pnfIconTemplate == 20) {
                totalTypeCount++
                val bitmap = try { Glide.with(AppMaster.getInstance().appContext).asBitmap().load(ext.pnfIcon).submit().get() } catch (e: Exception) { null }
                if (bitmap == null) {
                    val defaultBitmap = getDefaultMedalBitmap(2)
                    // Fallbacks and pnf icons are drawn at a fixed 41×14 dp, even when the
                    // download succeeds.
                    collector.offer(2, SizedBitmap(defaultBitmap, DensityUtil.dip2px(41f), DensityUtil.dip2px(14f)))
                } else {
                    collector.offer(2, SizedBitmap(bitmap, DensityUtil.dip2px(41f), DensityUtil.dip2px(14f)))
                }
            }
            if (info.vipIconId != 0) {
                totalTypeCount++
                val bitmap = VipResourceHelper.loadBitmap(
                    AppMaster.getInstance().appContext,
                    info.vipIconId.toLong()
                )
                if (bitmap == null) {
                    val defaultBitmap = getDefaultMedalBitmap(4)
                    // The VIP fallback is narrower, 32×14 dp, while a loaded VIP bitmap keeps its
                    // own pixel size.
                    collector.offer(4, SizedBitmap(defaultBitmap, DensityUtil.dip2px(32f), DensityUtil.dip2px(14f)))
                } else {
                    collector.offer(4, SizedBitmap(bitmap, bitmap.width, bitmap.height))
                    LogUtils.i("span", "加载到vip资源素材" + bitmap.hashCode())
                }
            }

            if (roomIntoOutBean != null && !TextUtils.isEmpty(roomIntoOutBean?.fansIcon4ChatRoomFans)) {
                totalTypeCount++
                val bitmap = try { Glide.with(AppMaster.getInstance().appContext).asBitmap().load(roomIntoOutBean?.fansIcon4ChatRoomFans).submit().get() } catch (e: Exception) { null }
                if (bitmap == null) {
                    val bitmap = getDefaultMedalBitmap(8)
                    collector.offer(8, SizedBitmap(bitmap, DensityUtil.dip2px(41f), DensityUtil.dip2px(14f)))
                } else {
                    collector.offer(8, SizedBitmap(bitmap, bitmap.width, bitmap.height))
                }
            }

            // Same cap as the placeholder phase. Here totalTypeCount has reached the value
            // showMedalSize had at the same point.
            if (totalTypeCount < 4) {
                if (roomIntoOutBean != null && !TextUtils.isEmpty(roomIntoOutBean?.cbzsIcon4ChatRoomFans)) {
                    totalTypeCount++
                    val bitmap = try { Glide.with(AppMaster.getInstance().appContext).asBitmap().load(roomIntoOutBean?.cbzsIcon4ChatRoomFans).submit().get() } catch (e: Exception) { null }
                    if (bitmap == null) {
                        val bitmap = getDefaultMedalBitmap(16)
                        collector.offer(16, SizedBitmap(bitmap, DensityUtil.dip2px(41f), DensityUtil.dip2px(14f)))
                    } else {
                        collector.offer(16, SizedBitmap(bitmap, bitmap.width, bitmap.height))
                    }
                }
            }

            if (totalTypeCount < 4 && info.nobilityIconId != 0) {
                totalTypeCount++
                val bitmap = VipResourceHelper.loadBitmap(
                    AppMaster.getInstance().appContext,
                    info.nobilityIconId.toLong()
                )
                if (bitmap == null) {
                    val defaultBitmap = getDefaultMedalBitmap(32)
                    collector.offer(32, SizedBitmap(defaultBitmap, DensityUtil.dip2px(41f), DensityUtil.dip2px(14f)))
                } else {
                    collector.offer(32, SizedBitmap(bitmap, bitmap.width, bitmap.height))
                    LogUtils.i("span", "加载到贵族资源素材" + bitmap.hashCode())
                }
            }
            if (totalTypeCount < 4 && info.personalIconId != 0) {
                val bitmap = VipResourceHelper.loadBitmap(
                    AppMaster.getInstance().appContext,
                    info.personalIconId.toLong()
                )
                if (bitmap == null) {
                    val defaultBitmap = getDefaultMedalBitmap(64)
                    collector.offer(64, SizedBitmap(defaultBitmap, DensityUtil.dip2px(41f), DensityUtil.dip2px(14f)))
                } else {
                    collector.offer(64, SizedBitmap(bitmap, bitmap.width, bitmap.height))
                    LogUtils.i("span", "加载到个人勋章素材" + bitmap.hashCode())
                }
            }

        }
        // Fires the completion callback once every offer for this call has been made.
        collector.complete()
    }

    /**
     * 获取用户等级图标
     */
    @DrawableRes
    private fun getMedalIconRes(
        index: Int,
        type: Int,
        medalSource: MedalSource,
        builder: SpannableStringBuilder
    ): Int {
        val manager = ChatRoomHolder.getInstance()
        // Room status 9 shows only the small system icon, and only for index 5 with type 4. Every
        // other combination in that status gets no icon.
        var iconRes: Int = when (manager.roomStatus) {
            9 -> {
                if (index == 5) {
                    if (type == 4) {
                        R.drawable.chatroom_icon_xitong_small
                    } else
                        0
                } else 0
            }
            else -> {
                val roleIcon = ViewUtils.getRoleIconOrSystem(type)
                // A role icon result of 1 is treated as "no icon" and becomes 0.
                if (roleIcon != 1) {
                    roleIcon
                } else
                    0
            }
        }
        return iconRes
    }

    /**
     * Task for loadMedalsAsync. It holds the call's arguments so that doSth can run executeTask on
     * the io thread with no bean.
     */
    private class MedalDrawTask(
        private val builder: SpannableStringBuilder,
        private val type: Int,
        private val info: DecorateInfo?,
        private val index: Int,
        private val ext: ChatRoomUserExt?,
        private val call: (SpannableStringBuilder) -> Unit
    ) : RxUtils.RxSimpleTask<Unit>() {
        override fun doSth(vararg objects: Any?) {
            UserMedalTask.executeTask(builder, type, info, index, ext, call)
        }
    }
    /**
     * Task for loadMedals. It keeps the bean so that fans and cbzs medals come from this call's
     * own bean.
     */
    private class MedalBeanDrawTask(
        private val builder: SpannableStringBuilder,
        private val type: Int,
        private val bean: ChatRoomIntoOutBean?,
        private val index: Int,
        private val ext: ChatRoomUserExt?,
        private val call: (SpannableStringBuilder) -> Unit
    ) : RxUtils.RxSimpleTask<Unit>() {
        override fun doSth(vararg objects: Any?) {
            // A null bean gives null info, so only the role icon can be offered before the
            // collector completes.
            UserMedalTask.executeTask(builder, type, bean?.decorateInfo, index, ext, call, bean)
        }
    }
}
