/*
 * Shows a full-height, centred, transparent dialog with a circular game cover image while the game
 * mode switches. The caller calls setCoverUrl before the view is created, because onViewCreated
 * loads the image once from that URL.
 */
package com.evmebex.chatroom.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.image.ImageManager
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.chatroom.R

class SwitchGameModeLoadingDialog : BasicDialogFragment() {

    override fun getFragmentTag(): String {
        return SwitchGameModeLoadingDialog().javaClass.simpleName
    }

    override fun getResourceId(): Int {
        return R.layout.dialog_switch_game_mode
    }

    /**
     * Runs from onStart. It makes the window full screen width and full height, with its content
     * centred.
     */
    fun initDialogStyle() {
        dialog?.window?.apply {
            this.setLayout(DeviceUtils.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT)
            this.setGravity(Gravity.CENTER)
        }
    }


    private lateinit var coverView: ImageView
    /**
     * Empty until setCoverUrl is called. The load in onViewCreated uses whatever value is held at
     * that moment.
     */
    private var coverUrl: String = ""

    fun setCoverUrl(url: String){
        coverUrl = url
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onStart() {
        super.onStart()

        initDialogStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onViewCreated(view, savedInstanceState)
        coverView = view.findViewById(R.id.ivGameCover)

        // Loads the cover cropped to a circle into ivGameCover. The load happens once per view
        // creation.
        ImageManager.loadUrl(coverUrl)
            .styleBuilder
            .apply {
                asCircle()
            }.build().load3(coverView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
