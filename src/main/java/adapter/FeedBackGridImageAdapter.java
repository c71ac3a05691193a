/*
 * mData holds the chosen pictures. getItemCount adds one trailing slot while fewer than MAX_COUNT
 * are chosen, getItemViewType marks that slot TYPE_ADD, and onCreateDefViewHolder inflates the add
 * layout for it. convert binds each picture and wires its delete button. The button removes the
 * picture from mData, redraws the whole grid and reports the new count to the listener.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.customer.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

import app.image.ImageManager;

/**
 * The feedback dialog's pictures: one cell a picture, with a button that takes it out, and after them
 * an "add" cell (view type 1) while fewer than four are chosen.
 */
public class FeedBackGridImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public static final int TYPE_PICTURE = 0;
    public static final int TYPE_ADD = 1;
    private static final int MAX_COUNT = 4;

    /** Told the number of pictures after one is taken out. */
    public interface OnImageCountChangedListener {
        void onImageCountChanged(int imageNum);
    }

    private OnImageCountChangedListener onImageCountChangedListener;

    public FeedBackGridImageAdapter() {
        super(R.layout.item_feed_back_image, null);
    }

    public void setOnImageCountChangedListener(OnImageCountChangedListener listener) {
        this.onImageCountChangedListener = listener;
    }

    @Override
    public int getItemCount() {
        // Three pictures give 4 items, the last being the add cell. Four pictures give 4 items and
        // no add cell.
        return mData.size() < MAX_COUNT ? mData.size() + 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The only position at or past mData.size() is the trailing add slot.
        return position < mData.size() ? TYPE_PICTURE : TYPE_ADD;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType == TYPE_ADD ? R.layout.item_feed_back_add : R.layout.item_feed_back_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        // The add cell has no picture behind it, so there is nothing to bind.
        if (item == null) {
            return;
        }
        // The compressed file is shown once compression has run; otherwise the original path is
        // used.
        String path = item.isCompressed() ? item.getCompressPath() : item.getPath();
        ImageManager.loadFile(new File(path)).load((ImageView) helper.getView(R.id.iv_feed_back_image));
        helper.getView(R.id.iv_feed_back_delete).setOnClickListener(v -> {
            // The index is looked up when the button is clicked, not when the cell is bound,
            // because earlier removals shift the positions.
            int position = mData.indexOf(item);
            if (position >= 0) {
                mData.remove(position);
                // The whole grid is redrawn because a removal can change the last cell's type.
                // Going from 4 pictures to 3 keeps 4 items, but the fourth item becomes the add
                // cell.
                notifyDataSetChanged();
                if (onImageCountChangedListener != null) {
                    onImageCountChangedListener.onImageCountChanged(mData.size());
                }
            }
        });
    }
}
