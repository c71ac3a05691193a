/*
 * Builds the decoration prefix of a chat message off the main thread. Placeholder characters are
 * inserted at the front of the given SpannableStringBuilder, and the images for them are loaded
 * and offered to a MedalSpan. When MedalSpan reports completion, each image becomes a span over
 * its placeholder. executeTaskAsync hands the work to an RxUtils io task, and the caller's
 * OnExecuteComplete is posted to the UI handler once the completion listener runs. bitmapCache and
 * drawableCallbacks are shared by every call and are accessed under synchronization.
 */
package com.evmebex.chatroom.factory.helper.play

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.evmebex.android.lib.app.AppMaster
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.RxUtils
import com.evmebex.android.lib.utils.UIHandler
import com.evmebex.android.vip.DecorateInfo
import com.evmebex.chatroom.R
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgParams
import com.evmebex.factory.enumbean.Gender
import com.evmebex.utils.DrawableUtil
import chatroom.medal.SizedDrawable
import app.config2.ChatroomSettings
import app.vip.display.VipResourceHelper
import com.bumptech.glide.Glide as GlideApp
import com.bumptech.glide.RequestManager as RequestManagerWrapper
import app.span.medal.MedalSpan
import app.widget.PaddedDrawableSpan
import app.widget.TextImageSpan
import java.util.Collections
import java.util.WeakHashMap

/**
 * Receives the same builder that was passed in, after spans have been attached, and runs on the UI
 * handler.
 */
typealias OnExecuteComplete = (msgSpan: SpannableStringBuilder) -> Unit

object PlayRoomUserMedalTask {
    /**
     * Returns at once. The builder is mutated on the io thread before call runs, so the caller
     * leaves it untouched until then.
     */
    fun executeTaskAsync(builder: SpannableStringBuilder, position:Int, info: DecorateInfo?, params: ChatRoomMsgParams?, type: Int, provider: TextViewProvider?, call: OnExecuteComplete) {
        RxUtils.io(null, ExecuteTaskJob(builder,info,params,position,type,provider,call))
    }

    /**
     * The constructor takes info and params before position, which is a different order from
     * executeTaskAsync's parameters.
     */
    private class ExecuteTaskJob(private val builder: SpannableStringBuilder, private val info: DecorateInfo?, private val params: ChatRoomMsgParams?, private val position: Int, private val type: Int, private val provider: TextViewProvider? , private val call:OnExecuteComplete) : RxUtils.RxSimpleTask<Unit>() {
        override fun doSth(vararg objects: Any?) {
             executeTask(builder,info,params,position,type,provider,call)
        }

        /**
         * Failures from executeTask are only logged here, and nothing in this method invokes call.
         */
        override fun onError(t: Throwable) {
            super.onError(t)
            LogUtils.e("ChatRoomMedal","rx io : ${t?.message}")
        }
    }

    /**
     * The completion listener is registered before the flags and medals and before complete() at
     * the end. Both placeholders use insert(0), so with both flags set the builder starts with two
     * placeholders: VIP at index 0 and level at index 1.
     */
    private fun executeTask(builder: SpannableStringBuilder, info: DecorateInfo?, params: ChatRoomMsgParams?, position:Int, type: Int, provider: TextViewProvider?, call: OnExecuteComplete) {
        val medalSpan = MedalSpan()
        medalSpan.setOnCompleted { success, drawables ->
            if (success) {
                // Each entry pairs a flag with the SizedDrawable loaded for it.
                for ((key, mDrawable) in drawables) {
                    //*****核心逻辑 start
                    LogUtils.i("span", "start:${medalSpan.countFlagsUpTo(key)}; end = ${medalSpan.positionOf(key)}")

                    val context = AppMaster.getInstance().appContext
                    val resources = context.resources
                    val drawable = mDrawable.drawable
                    // Bounds come from the SizedDrawable's width and height, not the drawable's
                    // intrinsic size. For example, the fallback VIP icon is drawn at 32 by 14 dp
                    // whatever its bitmap size.
                    drawable.setBounds(0, 0, mDrawable.width, mDrawable.height)
                    val verticalAlignment = DynamicDrawableSpan.ALIGN_BASELINE

                    if (key == FLAG_LEVEL && params != null) {
                        val yOffset = DensityUtil.dip2px(12f)
                        val afterDrawablePadding = DensityUtil.dp2px(4f)
                        // The level span draws params.age as text over the gender background, with
                        // 12 dp given as the PointF's first component.
                        val textImageSpan = TextImageSpan(PointF(yOffset.toFloat(), 0f), "${params.age}", drawable, verticalAlignment, 0, afterDrawablePadding)

                        // The span covers countFlagsUpTo(key) through positionOf(key), the range
                        // MedalSpan reports for this flag. EXCLUSIVE_EXCLUSIVE keeps text inserted
                        // at either edge out of the span.
                        builder.setSpan(textImageSpan, medalSpan.countFlagsUpTo(key), medalSpan.positionOf(key), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        val afterDrawablePadding = DensityUtil.dp2px(4f)
                        val paddedDrawableSpan = PaddedDrawableSpan(drawable, verticalAlignment, 0, afterDrawablePadding)
                        if (key == FLAG_PICTURE) {
                            // The picture covers the last character of the builder rather than a
                            // front placeholder, so the builder must be non-empty here.
                            builder.setSpan(paddedDrawableSpan, builder.length - 1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } else {
                            builder.setSpan(paddedDrawableSpan, medalSpan.countFlagsUpTo(key), medalSpan.positionOf(key), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }

                    //处理图片的load循环次数控制
                    if (key == FLAG_PICTURE) {
                        // Collects every PaddedDrawableSpan in the builder, including ones set
                        // earlier in this loop. Only animated drawables get a callback, but a
                        // LoopPlayRunnable is posted for every non-null span drawable.
                        val paddedDrawableSpan = builder.getSpans(0, builder.length, PaddedDrawableSpan::class.java)

                        // The whole block is skipped unless the picture just loaded is a
                        // GifDrawable or WebpDrawable.
                        if (paddedDrawableSpan != null && paddedDrawableSpan.isNotEmpty() && (drawable is GifDrawable || drawable is WebpDrawable)) {
                            for (textSpan in paddedDrawableSpan) {
                                if (textSpan != null) {
                                    val mDrawable = textSpan.drawable
                                    if (mDrawable != null) {
                                        if (mDrawable is GifDrawable || mDrawable is WebpDrawable) {
                                            // Animated drawables request redraws and frame
                                            // scheduling through their callback, and routing these
                                            // to the provider's TextView lets the span animate.
                                            // Each call re-reads provider.textView and does
                                            // nothing when it is null or detached.
                                            val drawableCallback = object : Drawable.Callback {
                                                override fun invalidateDrawable(who: Drawable) {
                                                    if (provider != null) {
                                                        val textView = provider.textView
                                                        if (textView != null && textView.isAttachedToWindow) {
                                                            textView.invalidate(who.bounds)
                                                        }
                                                    }

                                                }

                                                override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
                                                    if (provider != null) {
                                                        val textView = provider.textView
                                                        if (textView != null && textView.isAttachedToWindow) {
                                                            // The `when` argument is an uptimeMillis timestamp,
                                                            // and subtracting the current uptime turns it into
                                                            // the delay postDelayed expects. For example, now
                                                            // plus 40 gives a 40 ms delay.
                                                            textView.postDelayed(what, `when` - SystemClock.uptimeMillis())
                                                        }
                                                    }

                                                }

                                                override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                                                    if (provider != null) {
                                                        val textView = provider.textView
                                                        if (textView != null && textView.isAttachedToWindow) {
                                                            textView.removeCallbacks(what)
                                                        }
                                                    }
                                                }
                                            }
                                            // The entry is keyed weakly by the drawable, so it
                                            // goes away once the drawable is collected.
                                            drawableCallbacks[mDrawable] = drawableCallback
                                            mDrawable.callback = drawableCallback
                                        }
                                        // Starting playback is posted to the UI handler because
                                        // this loop runs on the io thread.
                                        UIHandler.get().post(LoopPlayRunnable(mDrawable, drawable))
                                    }
                                }
                            }
                        }
                    }

                    //*****核心逻辑 end
                }
            }

            // Posted whether or not success is true, so the caller may receive the builder with
            // bare placeholders and no image spans.
            UIHandler.create().post {
                call(builder)
            }
        }

        // The gender/age placeholder goes in first, so the VIP one inserted before it keeps index 0.
        if (params != null && params.age > 0 && (Gender.fromType(params.gender) == Gender.MEN || Gender.fromType(params.gender) == Gender.WOMEN)) {
            // A placeholder is added only for age above zero and gender MEN or WOMEN, the same
            // test used later before offering the background.
            builder.insert(0, "#")
            medalSpan.addFlag(FLAG_LEVEL)
        }
        //vip 图标先加入
        if (info != null && info.vipIconId !=0) {
            // Inserting at 0 shifts any level placeholder to index 1.
            builder.insert(0, "#") //站位符
            medalSpan.addFlag(FLAG_VIP_ICON)
        }

        /*************************
         * 勋章梯子 vip
         ********************************/
        //2.1 加载 vip 图标
        if (info != null && info.vipIconId != 0) {
            val vipId = info.vipIconId.toLong()
            val loadBitmap = VipResourceHelper.loadBitmap(AppMaster.getInstance().appContext, vipId)
            // Without a loaded VIP resource, the cached default bitmap is used at a fixed 32 by 14
            // dp. A loaded bitmap keeps its own pixel size.
            if (loadBitmap == null) {
                val vipBitmap = getVipBitmap(1)
                val width = DensityUtil.dip2px(32f)
                val height = DensityUtil.dip2px(14f)
                medalSpan.offerMedal(FLAG_VIP_ICON, SizedDrawable(BitmapDrawable(vipBitmap), width, height))

            } else {
                val width = loadBitmap.width
                val height = loadBitmap.height
                medalSpan.offerMedal(FLAG_VIP_ICON, SizedDrawable(BitmapDrawable(loadBitmap), width, height))
                LogUtils.i("span", "加载到vip资源素材${loadBitmap.hashCode()}")
            }
        }

        /*************************
         * 勋章梯子 徽章
         ********************************/
        //1.1  默认勋章
        if (medalSpan.hasFlag(FLAG_BADGE)) {

        }

        /*************************
         * 勋章梯子 性别年龄
         ********************************/
        //4 性别年龄icon
        if (medalSpan.hasFlag(FLAG_LEVEL) && params != null) {
            //1 判断性别
            val sex = Gender.fromType(params.gender)
            //3 性别背景图
            if (params.age > 0 && (sex == Gender.MEN || sex == Gender.WOMEN)) {
                if (sex == Gender.MEN) {
                    // mutate() separates this instance's state from other drawables loaded from
                    // the same resource.
                    val newDrawable = ResUtil.getDrawable(AppMaster.getInstance().appContext, R.drawable.ic_sex_male_bg).mutate()
                    medalSpan.offerMedal(FLAG_LEVEL, SizedDrawable(newDrawable, newDrawable.intrinsicWidth, newDrawable.intrinsicHeight))
                } else {
                    val newDrawable = ResUtil.getDrawable(AppMaster.getInstance().appContext, R.drawable.ic_sex_female_bg).mutate()
                    medalSpan.offerMedal(FLAG_LEVEL, SizedDrawable(newDrawable, newDrawable.intrinsicWidth, newDrawable.intrinsicHeight))
                }
            }
        }

        /*************************
         * 勋章梯子 图片
         ********************************/
        //5 gif/webp 图片, 只有 type 为 8 时才有
        if (type == 8 && params != null && medalSpan.hasFlag(FLAG_PICTURE)) {
            // x86 devices get the still image from params.static. Other devices load
            // params.content with the memory cache skipped. Both are sized 30 dp square.
            if (ChatroomSettings.isX86Device()){
                //6 x86 用静态图片
                val drawable = loadDrawable(provider?.textView, params.static)
                medalSpan.offerMedal(FLAG_PICTURE, SizedDrawable(drawable, DensityUtil.dip2px(30f), DensityUtil.dip2px(30f)))
            }else{
                //7 其他设备加载动图, 跳过内存缓存
                val drawable = loadDrawable(provider?.textView, params.content, true)
                medalSpan.offerMedal(FLAG_PICTURE, SizedDrawable(drawable, DensityUtil.dip2px(30f), DensityUtil.dip2px(30f)))
            }
        }
        // Signals that every medal has been offered, which lets MedalSpan run the listener
        // registered above.
        medalSpan.complete()
    }

    /**
     * 根据类型获取 vip 默认 icon, 并缓存
     */
    private fun getVipBitmap(type: Int): Bitmap {
        // Lookup, decode and put all happen under the lock, so concurrent tasks do not decode the
        // same type twice. The put runs even on a cache hit.
        return synchronized(bitmapCache) {
        var bitmap = bitmapCache.get(type)
        if (bitmap == null) {
            if (type == 1) {
                bitmap = BitmapFactory.decodeResource(AppMaster.getInstance().appContext.resources, R.drawable.ic_vip_default)
            } else {
                bitmap = BitmapFactory.decodeResource(AppMaster.getInstance().appContext.resources, R.drawable.ic_vip_default)
            }
        }
        bitmapCache.put(type, bitmap)
        bitmap
        }
    }

    /**
     * 动图只播放一次
     */
    private class LoopPlayRunnable(private val spanDrawable: Drawable, private val sizedDrawable: Drawable?) : Runnable {

        /**
         * A loop count of 1 plays the animation once and then stops. spanDrawable picks the
         * branch, but the cast and start act on sizedDrawable.
         */
        override fun run() {

            if (spanDrawable is GifDrawable) {
                (sizedDrawable as GifDrawable).setLoopCount(1)
                sizedDrawable.start()
            }

            if (spanDrawable is WebpDrawable) {
                (sizedDrawable as WebpDrawable).setLoopCount(1)
                sizedDrawable.start()
            }

        }
    }

    /**
     * Blocks the calling thread on submit().get(), which Glide does not allow on the main thread;
     * executeTask calls it from the io task. A failed load returns an empty border drawable with
     * 30 dp square bounds instead of throwing.
     */
    fun loadDrawable(view: View?, path: String?, skipCache: Boolean = false): Drawable {
        val context = AppMaster.getInstance().appContext
        var glideRequestManager: RequestManagerWrapper? = null
        if (view != null) {
            // With a view, the request is tied to that view's host. Without one, the application
            // context is used instead.
            glideRequestManager = GlideApp.with(view)
        }
        glideRequestManager = if (null != glideRequestManager) glideRequestManager else GlideApp.with(context)
        var drawable: Drawable
        try {
            val result = glideRequestManager.asDrawable().skipMemoryCache(skipCache).load(path).submit().get()
            drawable = (result as Drawable).mutate()

        } catch (e: Exception) {
            e.printStackTrace()
            drawable = DrawableUtil.createBorderDrawable(0, 0, 0)
            drawable.setBounds(0, 0, DensityUtil.dip2px(30f), DensityUtil.dip2px(30f))
        }

        return drawable
    }


    /**
     * Indexed by the type given to getVipBitmap, and holds the decoded default bitmaps for the
     * life of the object.
     */
    private val bitmapCache: SparseArray<Bitmap>  = SparseArray()

    /**
     * Drawables keep their callback only weakly, so each callback is held here for as long as
     * its drawable lives.
     */
    private val drawableCallbacks: MutableMap<Drawable, Drawable.Callback> = Collections.synchronizedMap(WeakHashMap())

    /**
     * The flags are distinct powers of two, so they can be combined as bits. FLAG_PICTURE has the
     * same value, 8, as the message type checked before loading a picture.
     */
    private const val FLAG_VIP_ICON = 1
    private const val FLAG_BADGE = 2
    private const val FLAG_LEVEL = 4
    private const val FLAG_PICTURE = 8

    /**
     * The TextView is read on each callback call rather than captured, so redraws go to whichever
     * view the provider returns at that moment.
     */
    interface TextViewProvider {
        val textView: TextView?
    }
}
