/*
 * Shows a voice clip as a duration label between two effect images, and starts or stops it through
 * the process-wide voice player singleton. playVoice works as a toggle. It stores the clip's voice
 * id in the player's seekPosition, and a later call made while the player is busy resets the
 * player instead of playing. PlayStateListener turns the player's result into room mute changes
 * for room admins and into a PlaybackCallback report. displayPlaying and displayPaused only swap
 * the images, and only the reset path calls one of them itself.
 */
package com.evmebex.android.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageManager
import app.social.control.ModuleHolder as ModuleMaster
import app.config.UserSession
import app.voice.IjkVoicePlayer as PlayVoiceManager
import app.media.audio.AudioMuteManager
import com.evmebex.android.lib.framework.SourceWrapper
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.play.R

class VoiceView : FrameLayout {

    lateinit var ivVoiceActiveEffectLeft: ImageView
    lateinit var ivVoiceActiveEffectRight: ImageView
    /**
     * Only setDuration assigns this, and always with a non-null value. The label built at
     * construction uses its initial 0, so it first reads "0s".
     */
    var mDuration: Long? = 0
    lateinit var tvDuration: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_voice, this, true)
        tvDuration = view.findViewById(R.id.tvDuration)
        ivVoiceActiveEffectLeft = view.findViewById(R.id.ivVoiceActiveEffectLeft)
        ivVoiceActiveEffectRight = view.findViewById(R.id.ivVoiceActiveEffectRight)
        tvDuration.text = "${mDuration}s"
    }

    fun displayPaused() {
        ivVoiceActiveEffectLeft.setImageResource(R.drawable.icon_chatroom_voice_pause)
        ivVoiceActiveEffectRight.setImageResource(R.drawable.icon_chatroom_voice_pause)
    }

    fun displayPlaying() {
        // Each image gets its own fit-centered request for the same animated webp asset, so the
        // two sides animate independently.
        val leftBuilder = ImageManager.loadUrl(SourceWrapper.assets("anim_voice_active_effect.webp")).styleBuilder
        leftBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER)
        val leftRequest = leftBuilder.build()
        leftRequest.chain()
        leftRequest.load3(ivVoiceActiveEffectLeft)

        val rightBuilder = ImageManager.loadUrl(SourceWrapper.assets("anim_voice_active_effect.webp")).styleBuilder
        rightBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER)
        val rightRequest = rightBuilder.build()
        rightRequest.chain()
        rightRequest.load3(ivVoiceActiveEffectRight)
    }

    fun pauseVoice() {
        PlayVoiceManager.getInstance().pause()
    }

    /**
     * voiceId defaults to -1, and that value is stored in seekPosition like any other id, so two
     * clips played without an id count as the same clip in the checks below.
     */
    fun playVoice(voiceUrl: String, voiceId: Int = -1, callback: PlaybackCallback? = null) {
        // During an active call nothing plays. The user gets a toast and no player or view state
        // changes.
        if (ModuleMaster.getInstance().bannerModule != null) {
            if (ModuleMaster.getInstance().bannerModule!!.isCallActive()) {
                ToastUtil.s(R.string.in_voice_call)
                return
            }
        }
        // Switching to a different clip first reports the previously stored id through
        // onVoiceIdChanged and pauses the player. Example: clip 5 was last played and clip 8 is
        // tapped, so onVoiceIdChanged(5) fires.
        if (PlayVoiceManager.getInstance().seekPosition != voiceId) {
            callback?.onVoiceIdChanged(PlayVoiceManager.getInstance().seekPosition)
            PlayVoiceManager.getInstance().pause()
        }
        // While the player is busy, this call stops playback instead of starting it. An admin's
        // room is unmuted again, which undoes the mute applied in onResult.
        if (PlayVoiceManager.getInstance().isBusy) {
            PlayVoiceManager.getInstance().reset()
            val module = ModuleMaster.getInstance().chatRoomManager
            if (module != null && module.isRoomAdmin(UserSession.getHxUserId()))
                module.setRoomMuted(false)
            displayPaused()
            return
        }
        // The id must be stored before play, because the listener's reports and the next playVoice
        // call read it back from seekPosition.
        PlayVoiceManager.getInstance().setSeekPosition(voiceId)
        PlayVoiceManager.getInstance().initialize(context, voiceUrl, "", UserSession.getHxUserId())
        PlayVoiceManager.getInstance().play(PlayStateListener(callback))
    }

    fun setDuration(duration: Long) {
        mDuration = duration
        tvDuration.text = "${duration}s"
    }

    private class PlayStateListener(private val callback: PlaybackCallback?) : PlayVoiceManager.PlayerCallback {

        /**
         * A false flag reports state 0 and a true flag reports state 1. Both reports carry the id
         * that playVoice stored.
         */
        override fun onResult(flag: Boolean) {
            val module = ModuleMaster.getInstance().chatRoomManager
            if (!flag) {
                if (module != null && module.isRoomAdmin(UserSession.getHxUserId()))
                    module.setRoomMuted(false)
                callback?.onPlaybackResult(0, PlayVoiceManager.getInstance().seekPosition)
                return
            }
            AudioMuteManager.mute()
            if (module != null && module.isRoomAdmin(UserSession.getHxUserId()))
                module.setRoomMuted(true)
            callback?.onPlaybackResult(1, PlayVoiceManager.getInstance().seekPosition)
        }

        override fun onLoading(flag: Boolean) {
        }

        override fun onError(msg: String) {
            ToastUtil.s(msg)
        }

    }

    interface PlaybackCallback {

        /**
         * state is 1 after a successful start and 0 otherwise, as sent by PlayStateListener.
         */
        fun onPlaybackResult(state: Int, myId: Int)

        fun onVoiceIdChanged(playId: Int)
    }
}
