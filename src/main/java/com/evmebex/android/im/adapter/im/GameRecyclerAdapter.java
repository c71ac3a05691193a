/*
 * Binds a list of game entries into items that show an icon, a name and a download progress
 * overlay; the base adapter holds the entries and getData reads them. onCreateViewHolder inflates
 * the item layout, and GameViewHolder looks up its four views once. onBindViewHolder then fills
 * those views for each position and wires the tap handler. Taps go to the public listener field,
 * which callers assign directly, unless the drama room manager reports that it is enabled.
 */
package com.evmebex.android.im.adapter.im;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.game.entity.EgretGameEntity;
import com.evmebex.android.lib.adapter.BaseRecyclerViewAdapter;
import com.evmebex.chat.R;
import com.evmebex.widgets.progress.CircularProgressBar;

import app.chat.drama.DramaRoomManager;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public class GameRecyclerAdapter extends BaseRecyclerViewAdapter<EgretGameEntity, GameRecyclerAdapter.GameViewHolder> {

    /**
     * Stays null until a caller assigns it, and taps are ignored while it is null.
     */
    public OnItemClickListener listener;


    public GameRecyclerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_chat_game_item_layout, viewGroup, false);
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder viewHolder, final int position) {
        EgretGameEntity game = getData(position);
        // The status picks the icon source: 1 loads getImageUrl, 2 loads getExpectIcon, and any
        // other value shows only the local default background drawable with no URL load.
        if (game.getStatus() == 1) {
            ImageRequestBuilder loader = ImageManager.loadUrl(game.getImageUrl())
                    .getStyleBuilder();
            loader.setEnterAnim(R.drawable.game_default_bg_f6f6f6);
            loader.build().load3(viewHolder.iconView);
        } else if (game.getStatus() == 2) {
            ImageRequestBuilder loader = ImageManager.loadUrl(game.getExpectIcon())
                    .getStyleBuilder();
            loader.setEnterAnim(R.drawable.game_default_bg_f6f6f6);
            loader.build().load3(viewHolder.iconView);
        } else {
            ImageManager.loadResource(R.drawable.game_default_bg_f6f6f6)
                    .load(viewHolder.iconView);
        }

        viewHolder.nameView.setText(getData(position).getName());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the drama room manager is enabled, a tap does nothing, even when a
                // listener is set.
                if (DramaRoomManager.getInstance().isEnabled()) {
                    return;
                }
                if (listener != null) {
                    listener.onItemClick(position, getData(position));
                }
            }
        });

        // A ratio of exactly 0 or 1 hides the overlay. Any other value shows it, scaled to percent
        // and truncated by the int cast, so 0.456 becomes 45.
        if (getData(position).getDownloadRatio() == 0 || getData(position).getDownloadRatio() == 1) {
            viewHolder.downloadLayout.setVisibility(View.GONE);
        } else {
            viewHolder.downloadLayout.setVisibility(View.VISIBLE);
            viewHolder.progressView.setProgress((int) (getData(position).getDownloadRatio() * 100));
        }
    }

    /**
     * Keeps references to the item's views so that binding does not repeat findViewById on every
     * scroll.
     */
    public class GameViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public CircularProgressBar progressView;
        public FrameLayout downloadLayout;


        public GameViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.gameImageIV);
            nameView = itemView.findViewById(R.id.gameNameTV);
            progressView = itemView.findViewById(R.id.downloadView);
            downloadLayout = itemView.findViewById(R.id.downloadFL);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, EgretGameEntity item);
    }
}
