/*
 * Submits a gift combine request taken from the fragment arguments, shows a loading image while
 * waiting, and then fills the result view from the returned entity. onViewCreated builds the
 * horizontal result list, starts the loading loop and passes callback to GiftModel.submitCombine.
 * onResult stores the entity, renders it if a view exists, and clears GiftCombineManager's list
 * and selection. The entity field is the only state that the callback and showLoadingAnimation
 * share: the loop keeps checking it, and once it is set the loop swaps the loading image for the
 * result container and enables Continue. onDestroyView removes a pending poll, and onDestroy
 * cancels the callback.
 */
package com.evmebex.android.gift.fragments.combine

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evmebex.android.gift.R
import com.evmebex.android.gift.adapters.GiftCombineResultAdapter
import com.evmebex.android.gift.bean.combine.GiftCombineRequestData
import com.evmebex.android.gift.bean.combine.GiftCombineResultBean
import com.evmebex.android.gift.bean.combine.GiftCombineResultEntity
import com.evmebex.android.lib.base.BasicFragment
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.lib.utils.UIHandler
import com.evmebex.widgets.chatroom.GiftCombineProgressBar

import app.mvp.observer.PresenterCallbacks
import app.mvp.observer.QuietObserver
import app.asset.ChatRoomResourceManager
import app.image.DrawableCallback
import app.image.ImageManager
import app.gift.model.GiftModel
import app.gift.combine.GiftCombineManager

class GiftCombineResultFragment : BasicFragment() {

    companion object {
        /**
         * Packs the request under "obj"; onViewCreated reads it back from the same key and submits
         * nothing if it is missing.
         */
        fun newInstance(resultEntity: GiftCombineRequestData): GiftCombineResultFragment {
            return GiftCombineResultFragment().apply {
                val bundle = Bundle().apply {
                    putParcelable("obj", resultEntity)
                }
                arguments = bundle
            }
        }
    }

    override fun getFragmentTag(): String = javaClass.name

    override fun getResourceId(): Int = R.layout.fragment_gift_combine_result

    /**
     * Assigned afresh in each onViewCreated and handed to the adapter; renderResult later gives
     * the adapter the result's gift list through setNewData.
     */
    private lateinit var beans: MutableList<GiftCombineResultBean>

    private var adapter: GiftCombineResultAdapter? = null

    /**
     * Null until a result arrives; showLoadingAnimation checks it to decide between staying on the
     * loading image and revealing the result.
     */
    var entity: GiftCombineResultEntity? = null

    /**
     * Success goes to onResult below; API errors go to ApiErrorCallback, which clears the same
     * manager state and broadcasts result-out.
     */
    private var callback: QuietObserver<GiftCombineResultEntity>? = QuietObserver<GiftCombineResultEntity>(null, object : PresenterCallbacks.ResultListener<GiftCombineResultEntity> {
        override fun onResult(result: GiftCombineResultEntity?) {
            entity = result
            // With no view, the entity is still stored but nothing is drawn from here.
            if (view != null) {
                renderResult()
            }
            // Clears the shared combine selection after any successful result, as ApiErrorCallback
            // does on error.
            GiftCombineManager.setGiftList(null)
            GiftCombineManager.getSelectedBeans()?.clear()
        }
    }, ApiErrorCallback)

    private val loadingPoll = Runnable { showLoadingAnimation() }

    override fun onDestroyView() {
        // Drops a queued 500 ms poll so it does not run after the view is gone.
        UIHandler.get().removeCallbacks(loadingPoll)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        callback?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        beans = ArrayList()
        adapter = GiftCombineResultAdapter(R.layout.item_gift_combine_result, beans)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Continue broadcasts result-out; showLoadingAnimation disables it while loading and
        // enables it along with the result.
        requireView().findViewById<TextView>(R.id.tvContinue).setOnClickListener(
                ExitClickListener
        )
        // Started before submitting, so the loading state shows while the request is outstanding.
        showLoadingAnimation()
        arguments?.let {
            val requestData = it.getParcelable<GiftCombineRequestData>("obj")
            requestData?.let {
                // callback is set at construction and not reassigned in this class, so the
                // non-null assertion holds here.
                GiftModel.submitCombine(it.isStrengthen, it.roomId, it.selectedList, callback!!)
            }
        }
    }

    fun renderResult() {
        entity?.let {
            adapter?.setNewData(it.giftList)
            requireView().findViewById<TextView>(R.id.tvBanner).text = it.banner
            requireView().findViewById<TextView>(R.id.tvOriginalValue).text =
                    "原${it.originalPrice}狗粮"
            // Long price labels use a smaller font
            if (requireView().findViewById<TextView>(R.id.tvOriginalValue).text.length >= 10) {
                requireView().findViewById<TextView>(R.id.tvOriginalValue).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            } else {
                requireView().findViewById<TextView>(R.id.tvOriginalValue).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }

            requireView().findViewById<TextView>(R.id.tvPresentValue).text = "现${it.presentPrice}狗粮"
            // Same size rule as the original price: the prefix and suffix add three characters, so
            // a seven-character price gives length 10 and 10sp, while a six-character one gives 9
            // and 12sp.
            if (requireView().findViewById<TextView>(R.id.tvPresentValue).text.length >= 10) {
                requireView().findViewById<TextView>(R.id.tvPresentValue).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            } else {
                requireView().findViewById<TextView>(R.id.tvPresentValue).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
            requireView().findViewById<TextView>(R.id.tvLevel).text = "等级Lv.${it.level}"

            // The level bar is scaled to initExp and given levelExp and upgradeExp, the same two
            // values the fallback text shows.
            requireView().findViewById<GiftCombineProgressBar>(R.id.progressLevel).max = it.initExp
            requireView().findViewById<GiftCombineProgressBar>(R.id.progressLevel).setAllProgress(it.levelExp, it.upgradeExp)
            // Server-supplied upgrade text wins; otherwise the numbers are formatted, e.g.
            // levelExp 40, upgradeExp 15 and initExp 100 give 40(+15)/100.
            if (!TextUtils.isEmpty(it.upgrade)) {
                requireView().findViewById<TextView>(R.id.tvLevelRate).text = it.upgrade
            } else {
                requireView().findViewById<TextView>(R.id.tvLevelRate).text = "${it.levelExp}(+${it.upgradeExp})/${it.initExp}"
            }
            // The guarantee bar is scaled to initSynthesis with zero as the added amount; e.g.
            // currentSynthesis 3 of 10 shows 3/10.
            requireView().findViewById<GiftCombineProgressBar>(R.id.progressGuarantee).max = it.initSynthesis
            requireView().findViewById<GiftCombineProgressBar>(R.id.progressGuarantee).setAllProgress(it.currentSynthesis, 0)
            requireView().findViewById<TextView>(R.id.tvGuaranteeRate).text = "${it.currentSynthesis}/${it.initSynthesis}"

        }
    }

    // Shows the loading animation until the combine result has arrived, then reveals the result
    private fun showLoadingAnimation() {
        // Without a packaged loading image, the else branch polls every 500 ms through loadingPoll
        // instead.
        var url = ChatRoomResourceManager.getMsPackagePath("gift_combine_loading.webp")
        if (!StringUtils.isEmptyOrNullStr(url)) {
            val request = ImageManager.loadUrl(url).styleBuilder
            request.setPlaceholder(1)
            // Each placeholder callback either reveals the result or restarts this load, so the
            // check repeats until entity is set; onLoaded keeps the loading state.
            request.build().load2(view?.findViewById<ImageView>(R.id.gift_combine_loading), object : DrawableCallback() {
                override fun onLoaded(drawable: Drawable?) {
                    view?.findViewById<ImageView>(R.id.gift_combine_loading)?.visibility = View.VISIBLE
                    view?.findViewById<ConstraintLayout>(R.id.containerResult)?.visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvContinue).isEnabled = false
                }

                override fun onPlaceholder(drawable: Drawable?) {
                    if (entity != null) {
                        view?.findViewById<ImageView>(R.id.gift_combine_loading)?.visibility = View.GONE
                        view?.findViewById<ConstraintLayout>(R.id.containerResult)?.visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvContinue).isEnabled = true
                    } else {
                        // Restarts at once with no delay, unlike the 500 ms fallback below.
                        showLoadingAnimation()
                    }
                }
            })
        } else {
            if (entity != null) {
                view?.findViewById<ImageView>(R.id.gift_combine_loading)?.visibility = View.GONE
                view?.findViewById<ConstraintLayout>(R.id.containerResult)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvContinue).isEnabled = true
            } else {
                view?.findViewById<ImageView>(R.id.gift_combine_loading)?.visibility = View.VISIBLE
                view?.findViewById<ConstraintLayout>(R.id.containerResult)?.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvContinue).isEnabled = false
                // Re-enters this method after 500 ms; loadingPoll is the same Runnable that
                // onDestroyView removes.
                UIHandler.get().postDelayed(loadingPoll, 500)
            }
        }
    }
}
