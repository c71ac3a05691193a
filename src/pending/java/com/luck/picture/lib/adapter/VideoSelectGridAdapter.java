/*
 * Drives a grid of local media thumbnails in which a tap adds a cell to a selection list or
 * removes it, up to a configured maximum. Settings are copied from the PictureSelectionConfig at
 * construction. The data list and the PictureHeaderAndFooterWrapper arrive together through
 * bindImagesData, which must run before any tap, because selection changes refresh cells through
 * that wrapper. A tap runs three steps in order: isSelectionVideo may block it, radioVideo may
 * drop or clear earlier picks when config.mimeType is 0, and changeCheckboxState adds or removes
 * the item, tells the listener and animates the check mark. Membership is matched by file path,
 * not by object.
 */
package com.luck.picture.lib.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evmebex.android.lib.utils.StringUtils;
import com.luck.picture.lib.ImageLoaderOptions;
import com.luck.picture.lib.R;
import com.luck.picture.lib.anim.OptAnimationLoader;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.PictureHeaderAndFooterWrapper;
import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoSelectGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Length in milliseconds of the thumbnail zoom-in and zoom-out animations.
     */
    public static final int DURATION = 450;
    public Animation animation;
    public List<LocalMedia> images = new ArrayList<>();
    /**
     * Items picked so far, in pick order. The first entry's picture type chooses the limit message
     * and steers radioVideo.
     */
    public List<LocalMedia> selectImages = new ArrayList<>();
    public Context context;
    public OnPhotoSelectChangedListener imageSelectChangedListener;
    public int maxSelectNum;
    public int selectMode = 2;
    public boolean zoomAnim;
    public boolean enablePreview;
    public int overrideWidth, overrideHeight;
    /**
     * Set from outside through setMaxSelect. When true, unselected cells are dimmed and disabled
     * on bind.
     */
    public boolean isMaxSelect;
    public PictureSelectionConfig config;
    public PictureHeaderAndFooterWrapper wrapper;

    public VideoSelectGridAdapter(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config;
        selectMode = config.selectionMode;
        maxSelectNum = config.maxSelectNum;
        enablePreview = config.enablePreview;
        overrideWidth = config.overrideWidth;
        overrideHeight = config.overrideHeight;
        zoomAnim = config.zoomAnim;
        // The check-mark pop animation is loaded once and shared by every cell.
        animation = OptAnimationLoader.loadAnimation(context, R.anim.modal_in);
    }

    /**
     * The check view's selected state decides whether a tap selects or deselects, not
     * selectImages. If the list is full and the cell is unchecked, a limit toast is shown and
     * nothing changes. The message comes from the first pick's type, and with no picks pictureType
     * stays "", so for example a maxSelectNum of 0 shows the video message.
     */
    private void changeCheckboxState(ViewHolder contentHolder, LocalMedia image) {
        boolean isChecked = contentHolder.check.isSelected();
        String pictureType = "";
        if (selectImages.size() > 0) {
            pictureType = selectImages.get(0).getPictureType();
        }
        if (selectImages.size() >= maxSelectNum && !isChecked) {
            String app_max = "";
            if (pictureType.startsWith("image"))
                app_max = context.getString(R.string.picture_message_max_num, maxSelectNum);
            else app_max = context.getString(R.string.picture_message_video_max_num, maxSelectNum);
            Toast.makeText(context, app_max, Toast.LENGTH_LONG).show();
            return;
        }
        if (isChecked) {
            // Removes the first entry with the same non-empty path and breaks at once. Continuing
            // the for-each after remove would throw ConcurrentModificationException.
            for (LocalMedia media : selectImages) {
                if (StringUtils.isEmptyOrNullStr(media.getPath()))
                    continue;
                if (media.getPath().equals(image.getPath())) {
                    selectImages.remove(media);
                    disZoom(contentHolder.iv_picture);
                    break;
                }
            }
        } else {
            selectImages.add(image);
            // The number stored on the item is its 1-based rank at the moment it is added, so the
            // third pick gets 3.
            image.setNum(selectImages.size());
            zoom(contentHolder.iv_picture);
        }
        if (imageSelectChangedListener != null) {
            imageSelectChangedListener.onChange(selectImages);
        }
        // Animates the check mark to the opposite of its old state, then has the wrapper rebind
        // this cell so the mask and enabled state follow.
        selectImageAnim(contentHolder, !isChecked);
        wrapper.notifyItemChanged(contentHolder.getAdapterPosition());
    }

    private void disZoom(ImageView iv_img) {
        // Runs only when zoomAnim is on and mimeType is non-zero. It scales from 1.12 back to 1
        // over 450 ms.
        if (zoomAnim && config.mimeType != 0) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(iv_img, "scaleX", 1.12F, 1F),
                    ObjectAnimator.ofFloat(iv_img, "scaleY", 1.12F, 1F)
            );
            set.setDuration(DURATION);
            set.start();
        }
    }

    /**
     * Blocks the tap, after a short toast, only when mimeType is 0, the item's type starts with
     * "video" and config.selectionVideoNum is at least 3. In every other case it returns false.
     */
    private boolean isSelectionVideo(LocalMedia image) {
        if (config.mimeType == 0) {
            String pictureType = image.getPictureType();
            boolean isVideo = false;
            if (!TextUtils.isEmpty(pictureType)) {
                isVideo = pictureType.startsWith("video");
            }
            if (isVideo && config.selectionVideoNum > 0 && config.selectionVideoNum >= 3) {
                Toast.makeText(context, "视频最多可选3个", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    private void zoom(ImageView iv_img) {
        if (zoomAnim && config.mimeType != 0) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(iv_img, "scaleX", 1F, 1.12F),
                    ObjectAnimator.ofFloat(iv_img, "scaleY", 1F, 1.12F)
            );
            set.setDuration(DURATION);
            set.start();
        }
    }

    /**
     * Stores the list and the wrapper by reference and refreshes through the wrapper, so the
     * wrapper must not be null. changeCheckboxState and radioVideo later notify this same wrapper.
     */
    public void bindImagesData(List<LocalMedia> images, PictureHeaderAndFooterWrapper wrapper) {
        this.images = images;
        this.wrapper = wrapper;
        wrapper.notifyDataSetChanged();
    }

    /**
     * Copies the items into a new list, so later changes to selectImages leave the caller's list
     * untouched. It then reports the new selection to the listener.
     */
    public void bindSelectImages(List<LocalMedia> images) {
        List<LocalMedia> medias = new ArrayList<>();
        for (LocalMedia image : images) {
            medias.add(image);
        }
        this.selectImages = medias;
        if (imageSelectChangedListener != null) {
            imageSelectChangedListener.onChange(selectImages);
        }
    }

    public List<LocalMedia> getImages() {
        // A null list is replaced by an empty one, so callers never receive null.
        if (null == images) {
            images = new ArrayList<>();
        }
        return images;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }


    public List<LocalMedia> getSelectedImages() {
        if (null == selectImages) {
            selectImages = new ArrayList<>();
        }
        return selectImages;
    }

    /**
     * Entries with a null or empty path are skipped, so an item without a path is never reported
     * as selected.
     */
    public boolean isSelected(LocalMedia image) {
        for (LocalMedia media : selectImages) {
            if (StringUtils.isEmptyOrNullStr(media.getPath()))
                continue;
            if (media.getPath().equals(image.getPath())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder contentHolder = (ViewHolder) viewHolder;
        final LocalMedia image = images.get(position);
        // Records the cell's current adapter position on the item. radioVideo compares these
        // stored positions to decide whether two picks are the same cell.
        image.position = contentHolder.getAdapterPosition();
        final String path = image.getPath();
        final String pictureType = image.getPictureType();
        // selectMode 1 hides the check area, and any other value shows it.
        contentHolder.ll_check.setVisibility(selectMode == 1 ? View.GONE : View.VISIBLE);
        selectImage(contentHolder, isSelected(image));
        boolean contentEnable = true;
        float maskAlpha = 0f;
        // When the cap is reached, unselected cells get a 0.5 mask and stop taking taps. Selected
        // cells stay enabled so they can still be deselected.
        if (isMaxSelect && !isSelected(image)) {
            contentEnable = false;
            maskAlpha = 0.5f;
        }
        contentHolder.v_mask.setAlpha(maskAlpha);
        contentHolder.contentView.setEnabled(contentEnable);
        contentHolder.ll_check.setEnabled(contentEnable);
        // The code treats type code 2 from PictureMimeType.isPictureType as video. Videos cache
        // only source data on disk, and other media also cache transformed results.
        final boolean isVideo = PictureMimeType.isPictureType(pictureType) == 2;

        DiskCacheStrategy diskCacheStrategy = isVideo ? DiskCacheStrategy.DATA : DiskCacheStrategy.ALL;

        // Only reload the thumbnail when the view is not already showing this path
        String oldUrl = (String) contentHolder.iv_picture.getTag(R.id.picture_item_url_tag);
        if (TextUtils.isEmpty(oldUrl) || !oldUrl.equals(path)) {
            ImageLoaderOptions imageLoaderOptions = new ImageLoaderOptions.Builder()
                    .override(new ImageLoaderOptions.ImageSize(overrideWidth, overrideHeight))
                    .diskCacheStrategy(diskCacheStrategy)
                    .placeholder(R.drawable.video_loading)
                    .centerCrop()
                    .build();
            Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .apply(imageLoaderOptions.getOptions())
                    .into(contentHolder.iv_picture);
            // The path is stored under its own tag key, so the check above can skip reloading when
            // a recycled view already shows it.
            contentHolder.iv_picture.setTag(R.id.picture_item_url_tag, path);
        }
        contentHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (isSelectionVideo(image)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // A missing file shows an error toast. The tap is then dropped for an unselected
                // item but goes on for a selected one, so it can still be removed.
                File file = new File(path);
                if (!file.exists()) {
                    Toast.makeText(context, context.getString(isVideo ? R.string.picture_video_error : R.string.picture_error), Toast.LENGTH_LONG).show();
                    if (!isSelected(image)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }
                // radioVideo must run before changeCheckboxState, because it may remove picks and
                // so changes both the limit check and the numbering.
                radioVideo(image);
                changeCheckboxState(contentHolder, image);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void selectImage(ViewHolder holder, boolean isChecked) {
        holder.check.setSelected(isChecked);
    }

    /**
     * Same as selectImage, but also plays the shared pop animation on the check mark.
     */
    public void selectImageAnim(ViewHolder holder, boolean isChecked) {
        holder.check.setSelected(isChecked);
        holder.check.startAnimation(animation);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View contentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_select_grid_item, viewGroup, false);
        return new ViewHolder(contentView);
    }

    public void setOnPhotoSelectChangedListener(OnPhotoSelectChangedListener imageSelectChangedListener) {
        this.imageSelectChangedListener = imageSelectChangedListener;
    }

    public void setMaxSelect(boolean maxSelect) {
        isMaxSelect = maxSelect;
    }

    /**
     * 注释：文件类型、选择类型切换单选处理
     */
    public void radioVideo(LocalMedia media) {
        // Acts only when config.mimeType is 0, and it only ever inspects the first pick.
        if (config.mimeType != 0)
            return;
        boolean isCleanSelContainer = false;    // 是否整体刷新
        // getPictureType must not be null here, because startsWith is called on it directly.
        boolean isSingleCheckVideo = media.getPictureType().startsWith("video");//该条目是否是视频类型
        String type = selectImages.size() > 0 ? selectImages.get(0).getPictureType() : "";
        LocalMedia lastSelectionPosition = null;

        if (isSingleCheckVideo) {
            //添加的是视频
            if (selectImages.size() > 0) {
                lastSelectionPosition = selectImages.get(0);
            }

            // Video tapped: with no picks, or when the first pick is this same cell, the whole
            // grid is refreshed. Otherwise the first pick's cell is refreshed and that pick is
            // removed, so with a first pick at position 4, tapping a video at 7 drops it.
            if (!(lastSelectionPosition != null && lastSelectionPosition.getPosition() != media.getPosition())) {
                //之前没有选择或选择的是同一条目
                isCleanSelContainer = true;
            } else {
                wrapper.notifyItemChanged(lastSelectionPosition.getPosition());
                selectImages.remove(lastSelectionPosition);
            }
        } else {
            //添加的是图片
            if (selectImages.size() > 0) {
                lastSelectionPosition = selectImages.get(0);
            }
            // Image tapped: if the first pick is an image, a full refresh happens only when it is
            // a lone pick at this same position. With no picks, or a first pick that is not an
            // image, the selection is emptied and the grid refreshed.
            if (type.startsWith("image")) {
                if (selectImages.size() == 1 && lastSelectionPosition != null && lastSelectionPosition.getPosition() == media.getPosition())
                    isCleanSelContainer = true;
            } else {
                //清空视频
                selectImages.clear();
                isCleanSelContainer = true;
            }
        }
        if (isCleanSelContainer) {
            wrapper.notifyDataSetChanged();
        }
    }

    /**
     * Receives the live selectImages list itself after each change, not a copy.
     */
    public interface OnPhotoSelectChangedListener {
        void onChange(List<LocalMedia> selectImages);
    }

    /**
     * contentView is the whole item view and takes the tap. The selected state of check mirrors
     * whether the item is in the selection.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public SquareRelativeLayout rl_container;
        public TextView check;
        public ImageView iv_picture;
        public View contentView;
        public LinearLayout ll_check;
        public View v_mask;

        public ViewHolder(View itemView) {
            super(itemView);
            this.contentView = itemView;
            rl_container = (SquareRelativeLayout) itemView.findViewById(R.id.rl_container);
            iv_picture = (ImageView) itemView.findViewById(R.id.iv_picture);
            check = (TextView) itemView.findViewById(R.id.check);
            ll_check = (LinearLayout) itemView.findViewById(R.id.ll_check);
            v_mask = itemView.findViewById(R.id.v_mask);
        }
    }
}
