/*
 * List adapter over GiftEntity items whose rows are NormalGiftHolder controllers, some with a
 * countdown view. Attaching a row starts its countdown from a shared expiry time, and detaching
 * stops it if it is visible. release stops the countdown of the most recently created holder and
 * drops the ready listener. The listener is held weakly, so notifyReady does nothing once it has
 * been collected.
 */
package app.gift.factory;

import android.view.View;

import androidx.annotation.NonNull;

import com.evmebex.android.gift.GiftEntity;

import app.chatroom.ui.tabs.ChatRoomTabManager;
import app.gift.holder.NormalGiftHolder;
import app.main.widget.recycler.GiftAdapterBase;
import app.main.widget.recycler.controller.ItemViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Description: 礼物面板的礼物列表adapter
 */
public class GiftListAdapter extends GiftAdapterBase<GiftEntity> {

    /**
     * Starts at -1; it is only stored and never checked against the data size.
     */
    public int selectedIndex = -1;
    /**
     * Each createViewHolderController call overwrites this, so only the last holder created is
     * kept, and release reaches only that one.
     */
    public NormalGiftHolder controller = null;
    public WeakReference<ReadyListener> readyListenerRef = null;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @NonNull
    @Override
    public ItemViewHolder createViewHolderController(Object tag) {
        controller = new NormalGiftHolder(this);
        return controller;
    }

    /**
     * Clears any earlier reference before wrapping the new listener, so at most one is held.
     * Passing null leaves a reference whose get returns null.
     */
    public void setReadyListener(ReadyListener readyListener) {
        if (null != readyListenerRef) {
            readyListenerRef.clear();
            readyListenerRef = null;
        }
        readyListenerRef = new WeakReference<ReadyListener>(readyListener);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getController() instanceof NormalGiftHolder) {
            NormalGiftHolder controller = (NormalGiftHolder) holder.getController();
            List<GiftEntity> data = getData();
            // Stops early when the row has no countdown view, the data is null, or the adapter
            // position falls outside the list, as with -1 for a row being removed.
            if (null == controller.getCountdownView() || null == data) {
                return;
            }
            if (holder
                    .getAdapterPosition() < 0 || holder.getAdapterPosition() >= data
                    .size()) {
                return;
            }
            GiftEntity dataItem = data.get(holder.getAdapterPosition());
            if (null == dataItem) {
                return;
            }
            // The remaining time is the expiry from ChatRoomTabManager minus the current clock.
            // For example, an expiry 60000 ms ahead starts a 60000 ms countdown, while an expiry
            // already past gives a negative duration.
            if (dataItem.getActionList().contains(7)) {  //需要倒计时
                long fixTime = ChatRoomTabManager.getInstance().getExpireTime();
                controller.startCountdown(
                        fixTime - System.currentTimeMillis());
            }
        }
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getController() instanceof NormalGiftHolder) {
            NormalGiftHolder controller = (NormalGiftHolder) holder.getController();
            // Only rows whose countdown view is visible are stopped; both the view and the
            // holder's own countdown are stopped.
            if (null == controller.getCountdownView() || controller
                    .getCountdownView().getVisibility() != View.VISIBLE) {
                return;
            }
            controller.getCountdownView().stop();
            controller.stopCountdown();
        }
    }

    /**
     * After this call, notifyReady returns without calling anything until setReadyListener is
     * called again.
     */
    public void release() {
        if (null != controller) {
            controller.stopCountdown();
            controller = null;
        }

        if (null != readyListenerRef) {
            readyListenerRef.clear();
            readyListenerRef = null;
        }
    }

    /**
     * Checks the reference, then its target twice, because a weak target can be collected between
     * the calls. Only a listener that is still alive receives onReady.
     */
    public void notifyReady() {
        if (null == readyListenerRef) {
            return;
        }
        if (null == readyListenerRef.get()) {
            return;
        }
        ReadyListener readyListener = readyListenerRef.get();
        if (null == readyListener) {
            return;
        }
        readyListener.onReady();
    }

    public interface ReadyListener {
        void onReady();
    }

}
