/*
 * Shows a dialog sized to the screen width and height that hosts an info page, a rule page and a
 * result page as child fragments, and switches between them when BroadcastCenter delivers one of
 * four actions. The receiver is registered in onCreate and unregistered in onDestroy, which then
 * calls GiftCombineManager.reset(). onViewCreated builds the info and rule pages and shows the
 * info page. Every switch goes through showFragment, which tracks the visible child in
 * currentFragment, and views are read through a cache that onDestroyView clears.
 */
package com.evmebex.android.gift.fragments.combine

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.evmebex.android.gift.R
import com.evmebex.android.gift.bean.combine.GiftCombineRequestData
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.base.BasicFragment
import com.evmebex.android.lib.broadcast.BroadcastCenter
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.UIHandler

import app.gift.combine.GiftCombineManager
import app.esports.prefs.PrefsReader

/**
 * 礼物组合
 */
class GiftCombineFragment : BasicDialogFragment() {

    /**
     * Built in onViewCreated and shown again on either "out" action; null until the view has been
     * created.
     */
    var infoFragment: BasicFragment? = null
        private set

    var ruleFragment: BasicFragment? = null
        private set

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getFragmentTag(): String = GiftCombineFragment::class.java.name

    /**
     * Page currently visible; null until showFragment first adds one, after which every switch
     * hides it before showing the next.
     */
    private var currentFragment: Fragment? = null

    override fun getResourceId(): Int = R.layout.dialog_fragment_container_gift_combine

    fun initDialogStyle() {
        dialog?.apply {
            // Called from onStart, so the dialog and its window are expected to exist by then.
            val window = this.window!!
            window.attributes.let {
                it.dimAmount = 0.6f
                window.attributes = it
            }
            val metrics = DisplayMetrics()
            activity!!.windowManager!!.defaultDisplay!!.getMetrics(metrics)
            //这里可以自定义屏幕的比例，Dialog显示的大小也在变
            this.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceUtils.getScreenHeight()
            )
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(R.style.dialogFragmentAnim)
            // Back presses and outside taps do not close the dialog; the close button wired in
            // onViewCreated does.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    private val combineReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            // Intents with no action return here, and actions other than the four listed are
            // ignored.
            when (intent.action ?: return) {
                "gift_combine_rule_in" -> {
                    showFragment(ruleFragment)
                }
                "gift_combine_rule_out" -> {
                    showFragment(infoFragment)
                }
                "gift_combine_result_in" -> {
                    // With no "obj" extra, resultFragment is null, so showFragment changes no page
                    // but still schedules the guide check.
                    val data =
                        intent.getParcelableExtra<GiftCombineRequestData?>("obj")
                    val resultFragment =
                        when {
                            data == null -> null
                            else -> {
                                GiftCombineResultFragment.newInstance(data)
                            }
                        }
                    showFragment(resultFragment)
                }
                "gift_combine_result_out" -> {
                    showFragment(infoFragment)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style applies before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.Dialog)
        BroadcastCenter.getInstance().registerReceiver(
            combineReceiver,
            "gift_combine_rule_in",
            "gift_combine_rule_out",
            "gift_combine_result_in",
            "gift_combine_result_out",
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Transparent window background leaves only the inflated layout's own background visible.
        dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastCenter.getInstance().unregisterReceiver(combineReceiver)
        // Clears the combine manager's state only after the receiver is gone, so no late broadcast
        // switches pages.
        GiftCombineManager.reset()
    }

    override fun onStart() {
        // Styling runs before super.onStart(), which is where the dialog window is shown.
        initDialogStyle()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.imgClose) as ImageView?)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        infoFragment = GiftCombineInfoFragment.newInstance()
        // Passes an empty description when the manager has no combine entity.
        ruleFragment =
            GiftCombineRuleFragment.newInstance(GiftCombineManager.getCombineEntity()?.description
                ?: "")
        showFragment(infoFragment)
    }

    private fun showFragment(fragment: BasicFragment?) {
        childFragmentManager.beginTransaction().apply {
            if (fragment != null) {
                // Rule in, then rule out: the info page is already added, so the rule page is
                // hidden and the info page shown; the rule page stays attached, hidden.
                if (fragment.isAdded) {
                    hide(currentFragment!!)
                        .show(fragment)
                        .commitAllowingStateLoss()
                } else {
                    // A result page is a new instance on every "result_in", so it always takes
                    // this add path, and earlier result pages remain added but hidden.
                    when (currentFragment == null) {
                        true -> add(fragmentContainerId, fragment)
                        else -> hide(currentFragment!!)
                            .add(fragmentContainerId, fragment)
                    }
                        .commitAllowingStateLoss()
                }
                // Only a non-null page replaces the tracked one.
                currentFragment = fragment
            }
            // This runs on every call, including a null fragment. Until the "gift_combine_guide"
            // flag is true, each page switch schedules another guide dialog one second later,
            // shown only if the page is still attached then.
            UIHandler.get().postDelayed({
                if (!PrefsReader.getBoolean4(
                        "gift_combine_guide",
                        false
                    )
                ) {
                    this@GiftCombineFragment.context?.let { GiftCombineGuideViewDialog(it).show() }
                }
            }, 1000L)
        }
    }

    //viewCache
    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache keeps views from a destroyed hierarchy from being returned after the
        // view is recreated.
        clearViewCache()
    }

    /**
     * Caches lookups by id; with no root view it returns null without caching, and a cached null
     * is looked up again on the next call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        val cache = viewCache!!
        var view = cache[id]
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById<View>(id)
            cache[id] = view
        }
        return view
    }
}
