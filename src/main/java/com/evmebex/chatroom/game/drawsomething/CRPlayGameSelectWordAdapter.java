/*
 * Lists the words offered in a draw-and-guess round and reports which one the player taps. Each
 * bind resets a word to the normal look. A tap repaints only that word's view as selected and
 * passes its layout position to the WordSelectListener set on the adapter.
 */
package com.evmebex.chatroom.game.drawsomething;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomGameWords;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CRPlayGameSelectWordAdapter extends BaseQuickAdapter<ChatRoomGameWords.WordBean, BaseViewHolder> {

    public WordSelectListener selectListener;

    public CRPlayGameSelectWordAdapter() {
        super(R.layout.play_game_word_list);
    }

    @Override
    public void convert(final BaseViewHolder helper, final ChatRoomGameWords.WordBean item) {
        final TextView wordView = helper.getView(R.id.game_word);
        if(wordView != null) {
            // The normal background and text colour are set on every bind because rows are
            // recycled, and a view may still carry the selected look from an earlier item.
            wordView.setBackgroundResource(R.drawable.chatroom_game_word_list_normal_bg);
            wordView.setTextColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(),R.color.color_0a8dff));
            wordView.setText(item.getWord());
            wordView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Only the tapped view is repainted here; other words keep their current look
                    // until they are bound again.
                    wordView.setBackgroundResource(R.drawable.chatroom_game_word_list_selected_bg);
                    wordView.setTextColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.white));
                    if (selectListener != null) {
                        // The listener receives the row's layout position, not the word itself, so
                        // it must look the word up in its own data.
                        selectListener.onWordSelected(helper.getLayoutPosition());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setSelectListener(WordSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface WordSelectListener{
        void onWordSelected(int position);
    }

}
