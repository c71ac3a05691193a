/*
 * Shows a four-column grid of games anchored to the bottom of the screen, built from a
 * GameListEntity, and passes the tapped game to a listener unless a different game is already
 * running. newInstance stores the entity in the arguments under "gameListEntity". onViewCreated
 * reads it back, copies its gameList into the adapter and gives the adapter the current gamingId
 * as filterKeyword. The click handler either shows playStatusErrMsg or calls onGameSelected, then
 * dismisses in every case. A listener has to be set through setOnGameSelectedListener before a
 * tap, or the selection is dropped.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.lib.utils.ValueOf
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.GameListEntity
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.adapter.GameListAdapter
import com.valrodex.android.game.R

class PersonGameListDialogFragment : BasicDialogFragment() {
    private var gameSelectedListener: OnGameSelectedListener? = null
    private lateinit var recyclerView: RecyclerView
    private var gameListEntity: GameListEntity?=null
    private val gameList: ArrayList<GameListEntity.GameListDTO> = ArrayList<GameListEntity.GameListDTO>()
    private val gameListAdapter: GameListAdapter by lazy {
        GameListAdapter()
    }

    override fun getFragmentTag(): String {
        return PersonGameListDialogFragment::class.java.simpleName
    }

    override fun getResourceId(): Int {
        return R.layout.dialog_fragment_person_game_list
    }

    /**
     * Runs from onActivityCreated, once the dialog and its window exist. It makes the window full
     * width and wrap-content height, anchors it to the bottom, and lets taps outside cancel it.
     */
    fun initDialogStyle() {
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            dialog.setCanceledOnTouchOutside(true)
            if (window != null) {
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.dialogFragmentAnim)
            }
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        recyclerView = findViewById(R.id.recyclerView)
        // The second argument is the span count, so the games are laid out four per row.
        recyclerView.layoutManager = GridLayoutManager(context,4)
        recyclerView.adapter = gameListAdapter
        gameListAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            var freeGamingObj = gameListAdapter.getItem(position)
            freeGamingObj?.let {
                // A game is already running when gamingId is set and not "0"
                val isPlaying = !StringUtils.isEmptyOrNullStr(gameListEntity?.gamingId) && !gameListEntity?.gamingId.equals("0")
                val selectedGame = it.gameID
                // With gamingId "12", tapping gameID 7 only shows the error toast, while tapping
                // gameID 12 calls the listener with (12, "12"). When gamingId is null, empty or
                // "0", isPlaying is false and every tap reaches the listener.
                if (isPlaying && !gameListEntity?.gamingId.equals(ValueOf.toString(selectedGame))) {
                    ToastUtil.s(gameListEntity?.playStatusErrMsg)
                } else {
                    gameSelectedListener?.onGameSelected(it.gameID, gameListEntity?.gamingId)
                }
            }
            // This sits outside the let, so the dialog also closes when getItem returns null for
            // the position.
            dismissAllowingStateLoss()
        })

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initDialogStyle()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            com.evmebex.chatroom.R.style.Dialog_FullScreen
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            gameListEntity = it.getParcelable("gameListEntity")
        }
        // Clearing first keeps items from being duplicated when the view is created again on the
        // same fragment instance.
        gameList.clear()
        gameListEntity?.let {
            gameList.addAll(it.gameList)
        }
        // Falls back to an empty string when there is no entity or no gamingId.
        gameListAdapter.filterKeyword = gameListEntity?.gamingId ?: ""
        gameListAdapter.setNewData(gameList)
    }

    fun setOnGameSelectedListener(listener: OnGameSelectedListener) {
        this.gameSelectedListener = listener
    }


    companion object {
        @JvmStatic
        fun newInstance(gameListEntity: GameListEntity?): PersonGameListDialogFragment {
            val dialog = PersonGameListDialogFragment()
            val bundle = Bundle()
            // The key must match the one read in onViewCreated. A null entity is stored as is and
            // leaves the grid empty.
            bundle.putParcelable("gameListEntity", gameListEntity)
            dialog.arguments = bundle
            return dialog
        }
    }

    interface OnGameSelectedListener {
        fun onGameSelected(selectedGameId: Int, gamingId: String?)
    }
}
