/*
 * Shows up to eight picture URLs in a four-column draggable grid, with an extra add cell at the
 * end while fewer than eight are held. The view and its inner adapter share one URL list, so drag
 * reordering changes what getDatas returns. The mutators only edit the list; callers must then
 * call notifyDataSetChange. On first use that call also builds the adapter, grid layout and touch
 * helper. A tap on any cell, including the add cell, goes to the OnItemClickListener with that
 * cell's position.
 */
package com.evmebex.android.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.adapter.drag.DragItemAdpapter;
import com.evmebex.android.lib.adapter.drag.SimpleItemTouchHelperCallback;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.mobile.auth.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PicAddView extends FrameLayout {

    public RecyclerView content;

    public PicAddAdapter adapter;

    /**
     * Holds URLs in display order; entries past the eighth are kept in the list but never shown.
     */
    public final List<String> mDatas = new ArrayList<>();

    public PicAddView(@NonNull Context context) {
        this(context, null);
    }


    public PicAddView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_pic_add, this);
        content = (RecyclerView) findViewById(R.id.content);
    }

    public PicAddView addData(String url) {
        mDatas.add(url);
        return this;
    }

    public PicAddView addDatas(List<String> urls) {
        mDatas.addAll(urls);
        return this;
    }

    public PicAddView clear() {
        mDatas.clear();
        return this;
    }

    public List<String> getDatas() {
        return mDatas;
    }

    /**
     * Depends on the adapter, which exists only after notifyDataSetChange has run at least once.
     */
    public boolean isAddEnable() {
        return adapter.canAdd();
    }

    public PicAddView notifyDataSetChange() {
        if (adapter == null) {
            Context context = getContext();
            adapter = new PicAddAdapter(context);
            content.setLayoutManager(new GridLayoutManager(context, 4));
            content.setAdapter(adapter);
            SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(content);
        }
        // Scroll state 0 means idle. The refresh is skipped only while the grid is both scrolling
        // and computing a layout, and in that case a later call must refresh it.
        if (content.getScrollState() == 0 || !content.isComputingLayout()) {
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    public PicAddView setDatas(List<String> urls) {
        mDatas.clear();
        mDatas.addAll(urls);
        return this;
    }

    public void setOnItemClick(OnItemClickListener click) {
        this.onItemClick = click;
    }

    public OnItemClickListener onItemClick;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public class PicAddAdapter extends DragItemAdpapter<String> {

        /**
         * Each cell is a square 75 dp image with a 5 dp margin above and below.
         */
        public int itemSize = DeviceUtils.dip2px(AppMaster.getInstance().getAppContext(), 75);

        public PicAddAdapter(Context context) {
            super(context);
        }

        @Override
        public DragViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(PicAddView.this.getContext());
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(itemSize, itemSize);
            params.topMargin = params.bottomMargin = DeviceUtils.dip2px(AppMaster.getInstance().getAppContext(), 5);
            imageView.setLayoutParams(params);
            return new ImageViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(DragItemAdpapter.DragViewHolder holder, final int position) {
            if (holder instanceof ImageViewHolder) {
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                imageHolder.imageView.setOnClickListener(clickListener);
                // Stores the bound position as a tag so the single shared click listener can
                // report which cell was tapped.
                imageHolder.imageView.setTag(com.evmebex.oss.R.id.a, position);
                // the last cell is the "add" button while more pictures can be added
                if (position == getItemCount() - 1 && canAdd()) {
                    imageHolder.imageView.setImageResource(R.drawable.icon_pic_add);
                } else {
                    // Picture cells load their URL by position. This is valid because only
                    // positions below the URL count reach this branch.
                    ImageRequestBuilder builder = ImageManager.loadUrl(mDatas.get(position)).getStyleBuilder();
                    builder.setBorderColor(com.evmebex.reactnative.R.drawable.img_ketai_default);
                    builder.build().load3(imageHolder.imageView);
                }
            }
        }

        public View.OnClickListener clickListener = new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                try {
                    // A view without this tag throws here; the exception is only logged, and the
                    // click is still tracked below.
                    int position = (int) v.getTag(com.evmebex.oss.R.id.a);
                    if (onItemClick != null) {
                        onItemClick.onItemClick(position, v);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };

        @Override
        public int getItemCount() {
            // Gives one more cell than there are URLs, for the add button, capped at eight: 3 URLs
            // give 4 cells, 7 give 8, and 8 or more give 8 with no add cell.
            return Math.min(8, mDatas.size() + 1);
        }

        @Override
        public List<String> getDatas() {
            return mDatas;
        }

        public boolean canAdd() {
            // True only when a spare cell exists: with 3 URLs the count is 4, so adding is
            // allowed; with 8 URLs the count is 8, so it is not.
            return mDatas.size() != getItemCount() && mDatas.size() < 8;
        }

        @Override
        public void onItemMove(@NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            int position = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Counts only picture cells and leaves out the add cell, so with 3 URLs and 4 cells
            // any drag to or from position 3 is ignored.
            int tempSize = canAdd() ? getItemCount() - 1 : getItemCount();
            if (position < tempSize && toPosition < tempSize) {
                // Removing and then inserting shifts the items between the two positions by one;
                // for example, moving 0 to 2 in [a, b, c] gives [b, c, a].
                getDatas().add(toPosition, getDatas().remove(position));
                notifyItemMoved(position, toPosition);
            }
            // Calls onItemClear whether or not the move was applied.
            onItemClear(source);
        }
    }

    public final class ImageViewHolder extends DragItemAdpapter.DragViewHolder {

        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always builds the holder around an
            // ImageView.
            this.imageView = (ImageView) itemView;
        }
    }
}
