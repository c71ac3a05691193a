/*
 * Shows a swipeable full-screen gallery of images passed in the launching Intent, with behaviour
 * chosen by an integer mode: 0 lets the user delete pages and returns the remaining list, 1 offers
 * a long-press save to the device gallery, and 3 lets the user tick images into a map keyed by
 * image id and then send or return them. onCreate calls initFromIntent to read the extras before
 * it builds PhotoPagerAdapter. The adapter inflates one page per position, caches it, and picks a
 * Glide loading path for each image. Saving downloads the current image, stores it through
 * MediaStore or a file copy depending on the SDK level, and reports the result to the handler on
 * the main thread. checkedMap holds the selection state; the page listener, the checkbox click and
 * onBackPressed all read it.
 */
package com.luck.preview;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.dialog.CustomDialog;
import com.evmebex.android.lib.utils.DateUtils;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.luck.picture.lib.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.loader.ImageDisplayHelper;
import app.cache3.CachePaths;
import app.image.ImageLoader2;
import app.image.loader.glide.GlideRequestManager;
import app.image2.ImageCacheInitializer;
import app.image2.ImageUtils;
import app.link.OssUrlHelper;
import app.base.media.MediaScanHelper;
import app.support.permission.SignInterceptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class MPreviewActivity extends MPreviewBaseActivity implements View.OnClickListener {

    public TextView rightText;
    public TextView numText;
    public PhotoViewPager photoViewPager;
    public ImageView selectCheckbox;
    /**
     * Paths shown by the pager, one per page. The adapter holds this same list instance, so
     * removals in delete mode appear after notifyDataSetChanged. After initFromIntent the list is
     * never empty, because a single "1" entry is added when the Intent supplies no paths.
     */
    public ArrayList<String> imagePaths;
    public PhotoPagerAdapter adapter;
    /**
     * Only filled in mode 3. It stays parallel to imagePaths index for index, because imagePaths
     * is built from each item's getPath in that mode.
     */
    public ArrayList<PhotoImageItem> imageItems;
    /**
     * Selected items keyed by image id. In mode 3, initFromIntent makes it non-null. When the
     * ordered JSON extra is present, the map is instead assigned inside the RxUtils.io task that
     * parses it.
     */
    public HashMap<String, PhotoImageItem> checkedMap;
    public int mode;//0删除，1保存 3查看大图选择
    /**
     * Defaults to true. Together with mode 1, it enables the long-press save dialog on every page.
     */
    public boolean isSwitch;
    /**
     * Index of the current page. It starts from the Intent extra and is updated by onPageSelected
     * and after a delete.
     */
    public int position;
    public String userId;
    /**
     * Drawable used as the placeholder and error image for head-picture host URLs.
     * saveCurrentImage also saves it as a bitmap. It is chosen per user in initFromIntent.
     */
    public int defaultAvatarRes = 0;
    /**
     * Largest allowed size of checkedMap in mode 3. It defaults to 1 when the extra is absent.
     */
    public int maxImgNum;
    public CustomDialog dialog;
    /**
     * Optional type strings. When the list is non-empty, instantiateItem indexes it by page
     * position, so it must be at least as long as imagePaths.
     */
    public ArrayList<String> mimeTypes;
    /**
     * Set once checkedMap has been parsed from the JSON extra. onBackPressed then returns the map
     * as JSON rather than as a Serializable, so the caller gets back the format it sent.
     */
    public boolean jsonCacheMode = false;

    /**
     * Receives save results so that toasts and MediaStore work run on the main thread. A message
     * with what 0 carries the saved file path; what -1 signals failure. onDestroy clears its
     * pending messages.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    String path = (String) msg.obj;
                    if(!TextUtils.isEmpty(path)){
                        // Below Android Q the copied file is also passed to insertImage.
                        // findRecentImageId then looks for a row added in the last ten seconds
                        // under public Pictures, and if it finds one, deleteImageFromMediaStore is
                        // called with that id. Finally MediaScanHelper registers the copied file
                        // at its own path.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            File appDir = new File(path);
                            try {
                                MediaStore.Images.Media.insertImage(getContentResolver(), appDir.getAbsolutePath(), appDir.getName(), null);
                                int recentImageId = findRecentImageId();
                                if (recentImageId != -1) {
                                    deleteImageFromMediaStore(recentImageId);
                                }
                                new MediaScanHelper(MPreviewActivity.this, appDir.getAbsolutePath());
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        // On Q and later, savePictureAlbumAndroidQ has already written the item
                        // through MediaStore, so only the toast runs here. An empty path shows
                        // nothing at all.
                        ToastUtil.s(ResUtil.getString(R.string.app_save_image_success));
                    }
                    break;
                case -1:
                    ToastUtil.s(ResUtil.getString(R.string.app_save_image_error));
                    break;
            }
        }
    };

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this,
                ContextCompat.getColor(this, R.color.transparent), Color.BLACK, false);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        // initFromIntent must run after the views are found, because it sets text and visibility
        // on numText, rightText and selectCheckbox. It must also run before the adapter is built,
        // because it fills imagePaths and mode.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        photoViewPager = (PhotoViewPager) findViewById(R.id.viewPager);
        numText = (TextView) findViewById(R.id.tv_preview_num);
        rightText = (TextView) findViewById(R.id.tv_preview_right);
        selectCheckbox = (ImageView) findViewById(R.id.select_checkbox);
        rightText.setOnClickListener(this);
        selectCheckbox.setOnClickListener(this);
        initFromIntent();
        adapter = new PhotoPagerAdapter(imagePaths);
        photoViewPager.setAdapter(adapter);
        // The position comes straight from the Intent and is not clamped here.
        photoViewPager.setCurrentItem(position);
        // The listener is added after setCurrentItem, so it is not called for the initial page;
        // the mode 3 block at the end of onCreate covers that page.
        photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int pos) {
                // The counter is 1-based: selecting index 2 of 5 pages formats the string with 3
                // and 5.
                numText.setText(getString(R.string.app_preview_image_num, pos + 1, imagePaths.size()));
                photoViewPager.setCurrentItem(pos);
                position = pos;
                if(mode == 3){
                    updateSelectState(position);
                }
            }

            @Override public void onPageScrollStateChanged(int i) {

            }
        });
        // Sets the checkbox icon for the starting page, because onPageSelected has not fired for
        // it.
        if (mode == 3) {
            updateSelectState(position);
        }
    }

    /**
     * Shows the selected or unselected icon depending on whether the page's image id is in
     * checkedMap. Positions outside the adapter range, and items lacking an id or an image path,
     * leave the icon unchanged. It reads imageItems by the same index as the pager.
     */
    public final void updateSelectState(int position) {
        if(position<0 || position >= adapter.getCount()) {
            return;
        }
        if(imageItems!=null) {
            PhotoImageItem item = imageItems.get(position);
            if(item==null || StringUtils.isEmpty(item.getImageId())||StringUtils.isEmpty(item.getImagePath()))
                return;
            if(checkedMap.containsKey(item.getImageId())){
                selectCheckbox.setImageResource(R.drawable.icon_mp_selected);
            }else{
                selectCheckbox.setImageResource(R.drawable.icon_mp_no_selected);
            }
        }
    }

    /**
     * In mode 3 with at least one selection, the label carries the count; for example, two checked
     * items format app_preview_num_send with 2. Every other case falls back to the plain send
     * label.
     */
    public final void updateSendText(){
        if (mode == 3) {
            if(checkedMap!=null && checkedMap.size() > 0){
                String sendLabel = ResUtil.getString(R.string.app_preview_num_send, checkedMap.size());
                rightText.setText(sendLabel);
                return;
            }
        }
        rightText.setText(getResources().getString(R.string.app_preview_send));
    }

    /**
     * Decodes a drawable resource into a Bitmap. saveCurrentImage uses it to write the default
     * avatar.
     */
    public Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(getResources(), resId);
    }

    @Override public void onDestroy() {
        // Drops the cached page views and any pending save messages, so results posted after
        // teardown are not handled.
        super.onDestroy();
        if(adapter != null){
            adapter.clear();
        }
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onBackPressed() {
        if (mode == 0) {
            Intent intent = new Intent();
            intent.putExtra("multi_images", imagePaths);
            setResult(RESULT_OK, intent);
        }else if(mode == 3){
            // Makes sure the result extra is always a map, even when no selection state was ever
            // created.
            if(checkedMap==null) checkedMap = new HashMap<>();
            if(jsonCacheMode) {
                setResult(101, new Intent().putExtra("select_album_cache_key",new Gson().toJson(checkedMap)));
            }else{
                setResult(101, new Intent().putExtra("select_album_cache_key",checkedMap));
            }
        }
        finish();
        overridePendingTransition(0, R.anim.aa_out);
    }

    /**
     * Keeps a View per position in viewCache, so a page swiped away and back can reuse its already
     * loaded image instead of loading it again.
     */
    public class PhotoPagerAdapter extends PagerAdapter {
        public ArrayList<String> paths;
        public SparseArray<View> viewCache;

        public PhotoPagerAdapter(ArrayList<String> paths) {
            this.paths = paths;
            viewCache = new SparseArray<>();
        }

        /**
         * Leaves viewCache null, so no page may be instantiated afterwards. It is only called from
         * onDestroy.
         */
        public void clear(){
            if(viewCache!=null){
                viewCache.clear();
                viewCache = null;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // A view is evicted only when more than 10 are cached. With 10 or fewer, a destroyed
            // page stays cached and is added back when the user returns to it.
            if(viewCache.size()>10) {
                viewCache.remove(position);
            }
        }

        @Override
        public int getCount() {
            return paths != null ? paths.size() : 0;
        }

        @NonNull @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // On a cache hit, inflation, image loading and listener setup are all skipped, and the
            // same View object is added to the container again.
            View view = viewCache.get(position);
            if(view==null) {
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_image_photo_layout, container, false);
                final PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
                final SubsamplingScaleImageView longImageView = (SubsamplingScaleImageView) view.findViewById(R.id.iv_long_image);
                final ProgressBar loadingBar = (ProgressBar) view.findViewById(R.id.loading);
                final String path = paths.get(position);
                // When mimeTypes is null or empty, the type is an empty string, and only the path
                // decides whether the image is a GIF.
                String mineType = mimeTypes != null && mimeTypes.size() > 0 ? mimeTypes.get(position) : "";
                boolean isGif = ImageUtils.isGif(path) || ".gif".equals(mineType);
                // GIFs load straight into PhotoView with no placeholder and no long-image check;
                // the listeners only hide the progress bar.
                if (isGif) {
                    GlideRequestManager.with(container.getContext())
                            .load(path)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    loadingBar.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    loadingBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(photoView);
                } else if(!StringUtils.isEmptyOrNullStr(path) &&  path.startsWith(OssUrlHelper.getHeadPicHost(MPreviewActivity.this))){
                    loadingBar.setVisibility(View.VISIBLE);
                    BaseRequestOptions<RequestOptions> options = new RequestOptions();
                    options.placeholder(defaultAvatarRes);
                    options.error(defaultAvatarRes);
                    GlideRequestManager.with(container.getContext())
                            .load(path)
                            .apply(options)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    loadingBar.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    photoView.setImageDrawable(resource);
                                    loadingBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(photoView);
                }else {
                    // Ordinary images are checked for shape once loaded, and go to either
                    // PhotoView or the subsampling view.
                    GlideRequestManager.with(container.getContext())
                            .load(path)
                            .listener(new RequestListener<Drawable>() {
                                @Override public boolean onLoadFailed(@Nullable GlideException e,
                                        Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                                    loadingBar.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override public boolean onResourceReady(Drawable resource,
                                        Object model, Target<Drawable> target, DataSource dataSource,
                                        boolean isFirstResource) {
                                    loadingBar.setVisibility(View.GONE);
                                    //垂直方向图片大于横向图片3倍以上视为长图
                                    boolean isLongImage = resource.getMinimumHeight() > resource.getMinimumWidth() * 3;
                                    // Worked example: a 300×1000 drawable gives 1000 > 900, so it
                                    // is shown in the subsampling view; a 400×1000 drawable gives
                                    // 1000 < 1200, so it stays in PhotoView.
                                    photoView.setVisibility(isLongImage ? View.GONE : View.VISIBLE);
                                    longImageView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
                                    if (isLongImage) {
                                        // Only a BitmapDrawable's bitmap is handed to the
                                        // subsampling view; other drawable types are not passed to
                                        // it.
                                        if(resource instanceof  BitmapDrawable){
                                            BitmapDrawable gifDrawable = (BitmapDrawable) resource;
                                            if(gifDrawable!=null) {
                                                Bitmap bitmap = gifDrawable.getBitmap();
                                                if(bitmap!=null){
                                                    longImageView.setImage(ImageSource.bitmap(bitmap));
                                                }
                                            }
                                        }
                                    } else {
                                        photoView.setImageDrawable(resource);
                                    }
                                    // Returning false lets Glide also deliver the resource to the
                                    // photoView target passed to into().
                                    return false;
                                }
                            }).into(photoView);
                }
                // Tapping either view goes through onBackPressed, so tap-to-close returns the same
                // result as the back key.
                photoView.setOnPhotoTapListener((view1, x, y) -> MPreviewActivity.this.onBackPressed());
                longImageView.setOnClickListener(view1 -> {
                    MPreviewActivity.this.onBackPressed();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                });
                //mode为1保存，为0删除
                if (mode == 1 && isSwitch) {
                    // A long press opens a bottom sheet. Its save action checks both storage
                    // permissions. If either is missing, it requests both with request code 1, and
                    // onRequestPermissionsResult resumes the save; otherwise it calls
                    // downloadAndSaveImage at once.
                    photoView.setOnLongClickListener(view1 -> {
                        SaveImageBottomDialog dialog = SaveImageBottomDialog.newInstance();
                        dialog.setOnSaveListener(() -> {
                            if (!SignInterceptor.hasPermission(MPreviewActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) ||
                                    !SignInterceptor.hasPermission(MPreviewActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                SignInterceptor.requestPermissions(MPreviewActivity.this,
                                        new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            } else {
                                downloadAndSaveImage();
                            }
                        });
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        // The sheet is shown only while the fragment manager still exists and is
                        // not destroyed.
                        if (fragmentManager != null && !fragmentManager.isDestroyed()) {
                            dialog.show(fragmentManager, "SaveImageBottomDialog");
                        }
                        return true;
                    });
                    // Gives the long-image view the same save flow as PhotoView.
                    longImageView.setOnLongClickListener(view1 -> {
                        SaveImageBottomDialog dialog = SaveImageBottomDialog.newInstance();
                        dialog.setOnSaveListener(() -> {
                            if (!SignInterceptor.hasPermission(MPreviewActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) ||
                                    !SignInterceptor.hasPermission(MPreviewActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                SignInterceptor.requestPermissions(MPreviewActivity.this,
                                        new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            } else {
                                downloadAndSaveImage();
                            }
                        });
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        if (fragmentManager != null && !fragmentManager.isDestroyed()) {
                            dialog.show(fragmentManager, "SaveImageBottomDialog");
                        }
                        return true;
                    });
                }
                // The page is cached only after its listeners are attached, so a reused view keeps
                // them.
                viewCache.put(position, view);
            }
            container.addView(view, 0);
            return view;
        }

        // Forces every page to be rebuilt after notifyDataSetChanged
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * Pages are the inflated Views themselves, so identity comparison is enough.
         */
        @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_preview_right) {
            if(mode == 0) {
                // Any open confirmation is dismissed before the field is replaced, so it does not
                // stay on screen without a reference.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The dialog width is three quarters of the screen width; for example, 1080 px
                // gives 810 px.
                dialog = new CustomDialog(this, DeviceUtils.getScreenWidth(AppMaster.getInstance().getAppContext()) * 3 / 4, -2,
                        R.layout.dialog_layout_confim, R.style.Theme_dialog);
                TextView messageText = (TextView) dialog.findViewById(R.id.dialog_content_message);
                messageText.setText(getString(R.string.app_mp_del_photo_msg));
                dialog.findViewById(R.id.dialog_left_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                dialog.findViewById(R.id.dialog_right_button).setOnClickListener(view -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (imagePaths != null && imagePaths.size() > 0) {
                        int pos = photoViewPager.getCurrentItem();
                        // Removes the current page from the shared list. When it was the last
                        // page, onBackPressed closes the preview and returns the empty list in
                        // mode 0.
                        imagePaths.remove(pos);
                        if (imagePaths.size() == 0) {
                            onBackPressed();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        // The index is kept, so the following image slides into it: deleting index
                        // 1 of 4 shows the counter with 2 and 3.
                        numText.setText(getString(R.string.app_preview_image_num, pos + 1, imagePaths.size()));
                        this.position = pos;
                        // Because getItemPosition returns POSITION_NONE, the pager discards its
                        // current pages and instantiates them again against the shortened list.
                        adapter.notifyDataSetChanged();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                dialog.show();
            }else if(mode == 3){
                // Collects each selected item's getImagePath in map iteration order and returns
                // them under the same key that onBackPressed uses, but with RESULT_OK. With no
                // selection, a toast is shown and the activity stays open.
                if(checkedMap!=null && checkedMap.size()>0){
                    ArrayList<String> selectNames = new ArrayList<>();
                    for (PhotoImageItem item : checkedMap.values()) {
                        selectNames.add(item.getImagePath());
                    }
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_album_cache_key", selectNames));
                    finish();
                }else{
                    ToastUtil.s(ResUtil.getString(R.string.app_mp_photo_error));
                }
            }
        }else if(v.getId() == R.id.select_checkbox){
            int pos = photoViewPager.getCurrentItem();
            // The toggle only runs when imageItems is exactly parallel to the pager, so the index
            // maps to the right item.
            if(pos>=0 && pos < adapter.getCount()
                    && imageItems!=null && imageItems.size() == adapter.getCount()){
                PhotoImageItem item = imageItems.get(pos);
                if(checkedMap.containsKey(item.getImageId())){
                    selectCheckbox.setImageResource(R.drawable.icon_mp_no_selected);
                    checkedMap.remove(item.getImageId());
                }else{
                    // At the limit the tap is refused. For example, with maxImgNum 1 and one item
                    // checked, tapping another page's checkbox shows the max-count toast and
                    // leaves it unselected.
                    if(checkedMap.size()>=maxImgNum){
                        selectCheckbox.setImageResource(R.drawable.icon_mp_no_selected);
                        ToastUtil.s(String.format(ResUtil.getString(R.string.app_mp_photo_max_num),maxImgNum + ""));
                    }else {
                        selectCheckbox.setImageResource(R.drawable.icon_mp_selected);
                        checkedMap.put(item.getImageId(),item);
                    }
                }
            }
            // The label is refreshed after every checkbox tap, whether the tap added, removed or
            // was refused.
            updateSendText();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void initFromIntent() {
        // Defaults when extras are absent: isSwitch true, mode 0, position 0, maxImgNum 1.
        Intent intent = getIntent();
        isSwitch = intent.getBooleanExtra("isSwitch", true);
        mode = intent.getIntExtra("mode", 0);
        userId = intent.getStringExtra("userId");
        position = intent.getIntExtra("position", 0);
        intent.getIntExtra("type", 0);
        maxImgNum = intent.getIntExtra("maxImgNum",1);
        if(mode == 3){
            // In mode 3 the "imagePaths" key carries Parcelable items; other modes read the same
            // key as a String list.
            imageItems = intent.getParcelableArrayListExtra("imagePaths");
            // The ordered JSON extra takes precedence over the Serializable "checkedMap" extra. It
            // is parsed into a LinkedHashMap, so the selection order survives, and it sets
            // jsonCacheMode.
            if (intent.getStringExtra("orderedCheckedMap")!=null){
                String orderedCheckedMap =
                        intent.getStringExtra("orderedCheckedMap");
                RxUtils.io(null, new RxUtils.RxSimpleTask(){
                    @NonNull
                    @Override
                    public Object doSth(Object... objects) {
                        checkedMap = new Gson().fromJson(orderedCheckedMap, new TypeToken<LinkedHashMap<String,PhotoImageItem>>(){}.getType());
                        jsonCacheMode = true;
                        return super.doSth(objects);
                    }
                });
            }else {
                checkedMap = (HashMap<String, PhotoImageItem>) intent.getSerializableExtra("checkedMap");
            }
            // Ensures checkedMap is non-null for the click and selection code, even when neither
            // extra was present.
            if(checkedMap==null) checkedMap = new HashMap<>();
            if(imageItems!=null){
                imagePaths = new ArrayList<>();
                for (int p = 0; p < imageItems.size(); p ++) {
                    PhotoImageItem item = imageItems.get(p);
                    imagePaths.add(item.getPath());
                }
            }
        }else{
            imagePaths = intent.getStringArrayListExtra("imagePaths");
        }
        mimeTypes = intent.getStringArrayListExtra("mimeType");
        // A single "1" entry keeps the pager at one page. The download failure path in
        // downloadAndSaveImage checks for this value and then saves the default avatar.
        if (imagePaths == null || imagePaths.size() == 0) {
            imagePaths = new ArrayList<>();
            imagePaths.add("1");
        }
        numText.setText(getString(R.string.app_preview_image_num, position + 1, imagePaths.size()));
        // The checkbox is hidden here and shown again only in the mode 3 branch below.
        selectCheckbox.setVisibility(View.GONE);
        switch (mode) {
            case 0:
                rightText.setText(getString(R.string.app_preview_delete));
                rightText.setVisibility(View.VISIBLE);
                break;
            case 1:
                rightText.setText(getString(R.string.app_preview_save));
                rightText.setVisibility(View.INVISIBLE);
                break;
            case 3:
                rightText.setText(getString(R.string.app_preview_send));
                rightText.setVisibility(View.VISIBLE);
                selectCheckbox.setVisibility(View.VISIBLE);
                updateSendText();
                break;
        }
        // With a userId, the placeholder comes from ImageDisplayHelper for that user; otherwise a
        // fixed drawable is used.
        if (!TextUtils.isEmpty(userId)) {
            defaultAvatarRes = ImageDisplayHelper.getInstance().getDefaultSmallAvatar(userId);
        }else {
            defaultAvatarRes = R.drawable.img_ketai_default;
        }

    }


    @Override public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only the first grant result is checked, which is the READ_EXTERNAL_STORAGE entry of
            // the request made by the save sheet.
            boolean isAllGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (isAllGranted) {
                downloadAndSaveImage();
            } else {
                ToastUtil.s(ResUtil.getString(R.string.app_setting_msg));
            }
        }
    }

    public final void downloadAndSaveImage() {
        // Saves the image on the page currently shown. The size suffix is stripped from the path
        // before ImageDisplayHelper fetches it as a file.
        String path = imagePaths.get(photoViewPager.getCurrentItem());
        ImageDisplayHelper.getInstance().loadBitmap(this, ImageDisplayHelper.stripSizeSuffix(path), new ImageLoader2.DownloadCallback() {
            @Override public void onSuccess(File downloadedFile) {
                if (downloadedFile != null && downloadedFile.exists()) {
                    // On Q and later, the downloaded file goes through MediaStore insertion via a
                    // file URI; older versions copy it into a gallery folder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Uri uri = Uri.fromFile(downloadedFile);
                        savePictureAlbumAndroidQ(uri);
                    } else {
                        saveFileToAlbum(downloadedFile);
                    }
                } else {
                    ToastUtil.s(getResources().getString(R.string.a_0954));
                }
            }

            @Override public void onFailure() {
                 // When a single-image download fails and the path is the "1" placeholder or a
                 // head-picture URL, the default avatar is saved instead. Any other failure only
                 // shows a toast.
                 if (imagePaths != null &&  imagePaths.size() ==1) {
                     try {
                         String imgUrl = imagePaths.get(0);
                         if(!StringUtils.isEmptyOrNullStr(imgUrl) &&(
                                 imgUrl.equals("1")
                                         ||imgUrl.startsWith(OssUrlHelper.getHeadPicHost(MPreviewActivity.this)))){
                             saveCurrentImage();
                         }
                     } catch (Exception e) {
                         e.printStackTrace();
                     }
                 } else {
                     ToastUtil.s(getResources().getString(R.string.a_0045));
                 }
            }
        });
    }

    public final void saveFileToAlbum(File cacheFile) {
        // Uses DCIM/Camera on mounted external storage. Otherwise it uses the app's external
        // Pictures folder, falling back to Pictures under internal files when that is null. Both
        // branches below copy the file to an IMG_-prefixed .jpeg name and post a what 0 message
        // with its path; the first also creates the folder.
        File appDir;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        } else {
            appDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (appDir == null) {
                appDir = new File(getFilesDir(), Environment.DIRECTORY_PICTURES);
            }
        }
        if (appDir != null && !appDir.exists()) {
            appDir.mkdirs();
        }

        // For example, with storage mounted, the folder is the DCIM path followed by /Camera/;
        // when unmounted, it is the app folder itself.
        String auxDir = !state.equals(Environment.MEDIA_MOUNTED) ? appDir.getAbsolutePath() : appDir.getAbsolutePath() + File.separator + "Camera" + File.separator;
        File auxDirFile = new File(auxDir);
        if (!auxDirFile.exists()) {
            auxDirFile.mkdirs();
            String fileName = DateUtils.getCreateFileName("IMG_") + ".jpeg";
            File destFile = new File(auxDirFile, fileName);
            FileUtils.copyfile(cacheFile, destFile, true);
            Message message = handler.obtainMessage();
            message.what=0;
            message.obj=destFile.getAbsolutePath();
            handler.sendMessage(message);
        }else{
            String fileName = DateUtils.getCreateFileName("IMG_") + ".jpeg";
            File destFile = new File(auxDirFile, fileName);
            FileUtils.copyfile(cacheFile, destFile, true);
            Message message = handler.obtainMessage();
            message.what=0;
            message.obj=destFile.getAbsolutePath();
            handler.sendMessage(message);
        }
    }

    /**
     * Queries MediaStore images whose data path starts with the public Pictures folder, newest id
     * first. It returns the top row's id only when DateUtils.dateDiffer reports at most 10 seconds
     * since its DATE_ADDED. Otherwise, or on any exception, it returns -1.
     */
    public int findRecentImageId() {
        try {
            String pathPrefix = "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES); // 限定从公共 Pictures 目录查询
            String[] selectionArgs = new String[]{pathPrefix + "%"};
            String selection = MediaStore.Images.Media.DATA + " like ?";
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, selection,
                    selectionArgs, MediaStore.Images.Media._ID + " DESC");

            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    int id = cursor.getInt(cursor.getColumnIndex(""));
                    long saveTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                    int seconds = DateUtils.dateDiffer(saveTime);
                    cursor.close();
                    if (seconds <= 10) {
                        return id;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Passes the id as the only selection argument to a delete on the external images table.
     * Exceptions are caught and printed.
     */
    public void deleteImageFromMediaStore(int id) {
        try {
            getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "", new String[]{Long.toString(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    public final void savePictureAlbumAndroidQ(final Uri cacheUri) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, DateUtils.getCreateFileName("IMG_"));
        contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, ValueOf.toString(System.currentTimeMillis()));
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        Uri insertedUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (insertedUri == null) {
            handler.sendEmptyMessage(-1);
            return;
        }
        // The serial executor runs saves one at a time, off the main thread, and the handler
        // brings the result back.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(insertedUri);
                ContentResolver mContentResolver = getContentResolver();
                Bitmap bitmap;
                // Try-with-resources closes the descriptor once the bitmap has been decoded.
                try (ParcelFileDescriptor pfd = mContentResolver.openFileDescriptor(cacheUri, "")) {
                    bitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
                }
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.close();
                    String realFilePath = FileUtils.getPath(MPreviewActivity.this, insertedUri);
                    Message message = handler.obtainMessage();
                    message.what=0;
                    message.obj=realFilePath;
                    handler.sendMessage(message);
                } else {
                    handler.sendEmptyMessage(-1);
                }
            } catch (Exception e) {
                handler.sendEmptyMessage(-1);
                e.printStackTrace();
            } finally {
                // The stream may already have been closed on success; the finally block closes it
                // on error paths as well.
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void saveCurrentImage() {
        // The file name is built from the current time in milliseconds under
        // CachePaths.savedImagesDir, so repeated saves get distinct names.
        String path = CachePaths.savedImagesDir +""+ System.currentTimeMillis() + ".jpg";
        ImageUtils.saveAsPng(loadBitmap(defaultAvatarRes), path, 100);
        // The saved path is then passed to ImageCacheInitializer.initCache, and the success toast
        // follows.
        ImageCacheInitializer.initCache(path, MPreviewActivity.this);
        ToastUtil.s(getResources().getString(R.string.app_preview_save_success));
    }

}
