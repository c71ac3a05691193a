/*
 * Shows media folders as rows, each with a thumbnail of the folder's first image and the folder's
 * name, and highlights the folder whose checked flag is set. The caller hands over the list
 * through bindFolder, and each bind reads that flag to dim or highlight the row. A tap clears the
 * flag on every folder, sets it on the tapped one, rebinds all rows and passes the folder's name
 * and media list to the registered listener. The flags live on the folder objects, so the list's
 * owner sees the same state.
 */
package com.luck.picture.lib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.ImageLoaderOptions;
import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PictureFolderVideoAdapter extends RecyclerView.Adapter<PictureFolderVideoAdapter.ViewHolder> {
    public List<LocalMediaFolder> folders = new ArrayList<>();

    /**
     * Keeps the caller's list by reference, so later edits to it show up here after a notify.
     * Passing null makes getItemCount throw on the next layout.
     */
    public void bindFolder(List<LocalMediaFolder> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final LocalMediaFolder folder = folders.get(position);
        boolean isChecked = folder.isChecked();
        viewHolder.tv_name.setSelected(isChecked);
        String firstImagePath = folder.getFirstImagePath();
        // A chosen row shows its thumbnail unmasked (alpha 0), and every other row sits under a
        // half-transparent mask (0.5).
        viewHolder.v_mask.setAlpha(isChecked ? 0f : 0.5f);
        viewHolder.tv_name.setText(folder.getName());
        // Thumbnails are decoded as bitmaps at 180x180 and center-cropped. Only the source data is
        // cached on disk.
        ImageLoaderOptions imageLoaderOptions = new ImageLoaderOptions.Builder()
                .placeholder(R.drawable.ic_placeholder)
                .centerCrop().override(new ImageLoaderOptions.ImageSize(180, 180))
                .diskCacheStrategy(DiskCacheStrategy.DATA).build();
        Glide.with(viewHolder.itemView.getContext())
                .asBitmap()
                .load(firstImagePath)
                .apply(imageLoaderOptions.getOptions())
                .into(viewHolder.iv_image);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With no listener set, a tap changes no flags and only reaches the analytics call
                // below.
                if (onItemClickListener != null) {
                    // Clearing every folder first leaves the tapped one as the only checked
                    // folder. notifyDataSetChanged then rebinds all rows, so the old choice loses
                    // its highlight and the new one gains it.
                    for (LocalMediaFolder item : folders) {
                        item.setChecked(false);
                    }
                    folder.setChecked(true);
                    notifyDataSetChanged();
                    // position is the value captured when this row was last bound.
                    onItemClickListener.onItemClick(position, folder.getName(), folder.getImages());
                }
                // Reports the click to the Sensors analytics helper whether or not a listener
                // handled it.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    public PictureFolderVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.picture_album_folder_video_item, viewGroup,
                false);

        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String folderName, List<LocalMedia> images);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_container;
        public ImageView iv_image;
        public TextView tv_name;
        public View v_mask;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_container = (RelativeLayout) itemView.findViewById(R.id.rl_container);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            v_mask = itemView.findViewById(R.id.v_mask);
        }
    }
}
