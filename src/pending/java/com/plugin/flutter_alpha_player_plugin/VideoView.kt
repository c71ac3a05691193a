/*
 * Embeds a player controller's output in a full-size RelativeLayout and serves as the controller's
 * own lifecycle host. initPlayer must run before any other player method, because they all use the
 * controller it creates. playFile splits a path into directory and file name and builds a
 * VideoSource. startPlayback validates that source, attaches the container once and starts the
 * video. Window attach, detach and visibility changes drive the lifecycle registry.
 */
package com.plugin.flutter_alpha_player_plugin

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

import app.geom.PlayerConfig
import app.geom.VideoSource
import app.geom.ViewType

import action.PlayerActionListener
import action.PlayerMonitor

import controller.DefaultPlayerController
import controller.PlayerController

import player.DefaultVideoPlayer

import java.io.File

import owner.LifecycleHost

@SuppressLint("ResourceType")
class VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleHost {
    /**
     * Set only by initPlayer; any playback call before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playerController: PlayerController
    private var containerLayout = RelativeLayout(context)
    /**
     * Lets start attach the container only once, until removePlayerView clears it.
     */
    private var isStarted = false
    private val lifecycleRegistry = LifecycleRegistry(this)
    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    companion object {
        const val TAG = "VideoView"
    }

    init {
        containerLayout.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Leaves the container as the only child, so every player view goes inside it.
        removeAllViews()
        addView(containerLayout)
    }

    /**
     * 渲染前的准备工作
     * 1、创建播放器
     * 2、设置相关监听
     */
    fun initPlayer(
        context: Context,
        playerAction: PlayerActionListener,
        monitor: PlayerMonitor
    ) {
        // The config gets this view as its lifecycle host, and the player renders through a GL
        // texture view.
        val builder = PlayerConfig(context,this)
        builder.setViewType(ViewType.GL_TEXTURE_VIEW)
        playerController = DefaultPlayerController.create(
            builder,
            DefaultVideoPlayer()
        )
        playerController.setPlayerAction(playerAction)
        playerController.setMonitor(monitor)
    }

    /**
     * 开始渲染
     */
    fun start() {
        if (!isStarted) {
            isStarted = true
            playerController.attachView(containerLayout)
        }
    }

    fun removePlayerView() {
        // Clearing the flag lets the next start attach the container again.
        isStarted = false
        playerController.detachView(containerLayout)
    }

    fun release() {
        playerController.detachView(containerLayout)
        playerController.release()
    }

    fun reset() {
        playerController.reset()
    }

    fun stop() {
        playerController.stop()
        removePlayerView()
    }

    fun startPlayback(body: VideoSource) {
        // Validates the source before any view is attached or playback begins.
        body.validate()
        start()
        playerController.startVideo(body)
    }

    fun playFile(
        fileName: String?,
        startMode: Int = 2,
        fps: Int = 8,
        loop: Boolean? = false
    ) {
        // A null or empty path is reported as error 1001 to the action listener, if one is set,
        // and nothing plays.
        if (TextUtils.isEmpty(fileName)) {
            playerController.getPlayerAction()?.onError(1001, "filePath is empty or null.")
            return
        }
        val file = File(fileName!!)
        // For "/sdcard/gift/a.mp4" the directory is "/sdcard/gift" and the name is "a.mp4"; a bare
        // "a.mp4" has no parent and is rejected.
        val dir = file.parent
        if (dir == null) {
            playerController.getPlayerAction()?.onError(1001, "filePath has no directory.")
            return
        }
        val fileName = file.name
        // The same file name is given as both primary path, with startMode, and secondary path,
        // with fps; a null loop counts as false.
        val body = VideoSource()
            .setDirectory(dir!!)
            .setPrimaryPath(fileName, startMode)
            .setSecondaryPath(fileName, fps)
            .setLoop(loop ?: false)
        startPlayback(body)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Visible moves the registry through start then resume, hidden through pause then stop;
        // other values change nothing.
        when (visibility) {
            View.VISIBLE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            View.INVISIBLE, View.GONE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }
}
