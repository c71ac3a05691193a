/*
 * Grid adapter for choosing up to maxCount photos: each cell shows a thumbnail, a GIF marker and a
 * badge with the photo's place in the selection. The selection lives in selectedMap, an
 * insertion-ordered map from image id to item, so badge numbers follow the order in which photos
 * were picked. Tapping the badge toggles selection and reports the whole map to SelectionListener;
 * tapping the thumbnail opens an ActionSheet preview over the full list with the same map and
 * limit. setSelectedMap and clearSelection let the host push a new state and redraw every cell.
 */
package app.chat.message.card;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chat.R;
import com.luck.preview.PhotoImageItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.image.ImageManager;
import app.image2.ImageUtils;
import app.widget.sheet.ActionSheet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImageChooseAdapter extends RecyclerView.Adapter<ImageChooseAdapter.ImageViewHolder> {

    public Activity activity;
    public ArrayList<PhotoImageItem> items;
    public SelectionListener listener;
    /**
     * The default of 9 is always replaced by the constructor argument.
     */
    public int maxCount = 9;
    /**
     * Must keep insertion order, because selectionNumber derives badge numbers from iteration
     * order.
     */
    public HashMap<String, PhotoImageItem> selectedMap = new LinkedHashMap<>();

    public interface SelectionListener {
        void onSelectionChanged(HashMap<String, PhotoImageItem> hashMap);
    }

    /**
     * Drops the map itself, not just its entries; getOrCreateSelectedMap builds a fresh empty one
     * afterwards.
     */
    public void clear() {
        if(null != selectedMap) {
            selectedMap.clear();
            selectedMap = null;
        }
    }


    public ImageChooseAdapter(Activity activity, ArrayList<PhotoImageItem> items, int maxCount, SelectionListener listener) {
        this.items = items;
        this.activity = activity;
        this.maxCount = maxCount;
        this.listener = listener;
    }

    /**
     * Returns null past the end of the list or when there is no list.
     */
    public Object getItem(int position) {
        if (null != items && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public HashMap<String, PhotoImageItem> getOrCreateSelectedMap() {
        if (null == selectedMap) {
            selectedMap = new LinkedHashMap<>();
        }
        return selectedMap;
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.multi_image_choose_rv_item, parent, false);
        return new ImageViewHolder(itemView);
    }

    /**
     * Acts only while a map exists. A LinkedHashMap argument replaces the map by reference, so
     * later changes made here show in the caller's map; any other map is copied in its own
     * iteration order.
     */
    public void setSelectedMap(HashMap<String, PhotoImageItem> selected) {
        if (null != selectedMap) {
            if (selected instanceof LinkedHashMap) {
                selectedMap = selected;
            } else {
                selectedMap.clear();
                selectedMap.putAll(selected);
            }
            notifyDataSetChanged();
        }
    }

    public void clearSelection() {
        if (null != selectedMap) {
            selectedMap.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageViewHolder holder, final int position) {
        final PhotoImageItem item = (PhotoImageItem) getItem(position);
        // Only items with a non-empty image id are bound; the id is the selection key.
        if (null != item && !StringUtils.isEmpty(item.getImageId())) {
            holder.selectedContainer.setVisibility(View.VISIBLE);
            if (selectedMap.containsKey(item.getImageId())) {//选中
                holder.selectedNumberText.setBackgroundResource(R.drawable.icon_selected_green);
                String selectionNumber = selectionNumber(item.getImageId());
                holder.selectedNumberText.setText(selectionNumber);
            } else {//未选中状态
                holder.selectedNumberText.setBackgroundResource(R.drawable.icon_no_selected_gray);
                holder.selectedNumberText.setText("");
            }
            boolean isGIF = ImageUtils.isGif(item.getImagePath());
            holder.gifIcon.setVisibility(isGIF ? View.VISIBLE : View.GONE);
            holder.selectedContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tapping a selected photo removes it and clears its badge; otherwise it is
                    // added only while below the limit.
                    if (selectedMap.containsKey(item.getImageId())) {//之前已经选中，再次点击置为未选中状态
                        selectedMap.remove(item.getImageId());
                        holder.selectedNumberText.setBackgroundResource(R.drawable.icon_no_selected_gray);
                        holder.selectedNumberText.setText("");
                    } else {
                        // At the limit the tap only shows a toast built from a_0953 with maxCount,
                        // e.g. with 9 of 9 chosen a tenth tap changes nothing.
                        if (selectedMap.size() >= maxCount) {
                            String saf = String.format(activity.getResources().getString(R.string.a_0953), "" + maxCount);
                            ToastUtil.show(activity, R.drawable.icon_warnning, saf);
                        } else {
                            selectedMap.put(item.getImageId(), item);
                            holder.selectedNumberText.setBackgroundResource(R.drawable.icon_selected_green);
                            String selectionNumber = selectionNumber(item.getImageId());
                            holder.selectedNumberText.setText(selectionNumber);
                        }
                    }
                    // The listener gets the live map, not a copy, after every tap, including
                    // refused ones.
                    listener.onSelectionChanged(selectedMap);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != items && items.size() > 0) {
                        ActionSheet actionSheet = ActionSheet.create(activity);
                        actionSheet.setItems(items, position);
                        // The same map object is handed to the sheet, cast to LinkedHashMap,
                        // together with the whole list, the tapped position and maxCount.
                        actionSheet.setSelectedMap((LinkedHashMap) selectedMap);
                        actionSheet.setMode(3);
                        actionSheet.setMaxCount(maxCount);
                        actionSheet.startForResult(100);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            ImageManager.loadUrl(item.getImagePath()).getStyleBuilder().build().load3(holder.imageView);
        }
    }

    /**
     * 选中角标序号
     */
    public final String selectionNumber(String imageId) {
        // Returns the 1-based place of imageId in selection order, e.g. picks A, B, C give B the
        // badge "2"; returns an empty string when it is not selected.
        int index = 1;
        for (Map.Entry<String, PhotoImageItem> entry : selectedMap.entrySet()) {
            if (entry.getKey().equals(imageId)) {
                return String.valueOf(index);
            }
            index++;
        }
        return "";
    }


    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public View selectedContainer;
        public TextView selectedNumberText;
        public View gifIcon;

        /**
         * The four child views are resolved once per holder and reused on every bind.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image_choose_item_img);
            selectedContainer = itemView.findViewById(R.id.rl_selected_number);
            selectedNumberText = (TextView) itemView.findViewById(R.id.tv_selected_number);
            gifIcon = itemView.findViewById(R.id.gif_icon);
        }
    }
}
