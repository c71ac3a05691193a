/*
 * Full-screen preview of a list of media paths passed in the launching Intent. It shows either a
 * swipeable image pager or, when the isVideo extra is set, a single VideoView playing the first
 * path. initIntentData fills the shared state (mode, currentPosition, videoMode, imagePaths),
 * which onCreate, the delete handler and the page listener then read and change. Deleting removes
 * the current path from imagePaths, broadcasts its index and rebuilds the pager pages; leaving
 * returns the edited list when mode is 0. Video playback follows the lifecycle: onStart loads and
 * starts, onPause saves the position, onStop stops and onResume seeks back.
 */
package com.luck.preview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.dialog.CustomDialog;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.widgets.TitleBarWhite;
import com.luck.picture.lib.R;

import app.image.loader.glide.GlideRequestManager;
import app.common.utils.FileTypeUtils;

import java.io.File;
import java.util.ArrayList;

public class MDycPreviewActivity extends MPreviewBaseActivity implements
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {

    public PhotoViewPager viewPager;
    public TitleBarWhite titleBar;
    public ImagePagerAdapter adapter;

    /**
     * Index of the page shown; seeded from the position extra and updated on page selection and
     * after a deletion.
     */
    public int currentPosition;
    /**
     * The adapter is built with this same list object, so a removal here also shrinks what the
     * pager counts and shows.
     */
    public ArrayList<String> imagePaths;
    public boolean videoMode;
    /**
     * Copied from the mode extra, default 0; only the value 0 makes leaving return the list as a
     * result.
     */
    public int mode;
    public CustomDialog confirmDialog;

    public RelativeLayout videoLayout;
    public VideoView videoView;
    public MediaController mediaController;
    public ProgressBar progressBar;
    public String videoPath;

    /**
     * Playback position in milliseconds saved by onPause; -1 means there is nothing to restore.
     */
    public int savedPosition = -1;

    /**
     * Wraps the base context so that only the audio service lookup is redirected; every other
     * service name falls through to the wrapped base.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new ContextWrapper(newBase) {
            // Serve the audio service from the application context
            @Override
            public Object getSystemService(@NonNull String name) {
                if (Context.AUDIO_SERVICE.equals(name))
                    return getApplicationContext().getSystemService(name);
                return super.getSystemService(name);
            }
        });
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ContextCompat.getColor(this, R.color.lyg_colorPrimary), Color.WHITE, false);
    }

    @Override
    public void onBackPressed() {
        // Only when mode is 0 is the possibly shortened list returned under multi_images with
        // RESULT_OK; for any other mode no result is set here.
        if (mode == 0) {
            Intent i = new Intent();
            i.putExtra("multi_images", imagePaths);
            setResult(Activity.RESULT_OK, i);
        }
        finish();
        // Uses no entering animation and R.anim.aa_out for this screen leaving.
        overridePendingTransition(0, R.anim.aa_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_dyc_preview);
        viewPager = findViewById(R.id.viewPager);
        titleBar = findViewById(R.id.titleBar);
        videoLayout = findViewById(R.id.rlVideo);
        videoView = findViewById(R.id.video_view);
        progressBar = findViewById(R.id.progressBar);
        // Must run after titleBar is found, because it writes the initial title.
        initIntentData();
        titleBar.setRightImage(ResUtil.getDrawable(R.drawable.ic_mp_delete));
        titleBar.setLeftImage(ResUtil.getDrawable(R.drawable.btn_title_back));
        titleBar.setLeftOnClickListener(v -> {
            onBackPressed();
        });
        titleBar.setRightImageOnClickListener(v -> {
            // Dismisses any dialog still showing before the field is overwritten, so only one
            // confirmation is on screen at a time.
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            // The dialog is three quarters of the screen width wide, e.g. 1080 px gives 810 px,
            // and wraps its content in height.
            confirmDialog = new CustomDialog(MDycPreviewActivity.this, DeviceUtils.getScreenWidth(AppMaster.getInstance().getAppContext()) * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.dialog_layout_confim, R.style.Theme_dialog);
            TextView contentMessageView = confirmDialog.findViewById(R.id.dialog_content_message);
            String message = videoMode ? getString(R.string.app_mp_del_video_msg) : getString(R.string.app_mp_del_photo_msg);
            contentMessageView.setText(message);
            confirmDialog.findViewById(R.id.dialog_left_button).setOnClickListener(v1 -> {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.findViewById(R.id.dialog_right_button).setOnClickListener(v1 -> {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                // Removes the page shown, broadcasts its index under ACTION_DELETE_MEDIA so
                // listeners can drop the same entry, and closes the preview once the list is
                // empty. Example: paths [a, b, c] with page 1 shown become [a, c], and the title
                // reads 2 of 2.
                if(imagePaths != null && imagePaths.size() > 0){
                    int index = viewPager.getCurrentItem();
                    imagePaths.remove(index);
                    BroadcastCenter.getInstance().intent(new Intent().putExtra("deleteIndex", index)).action("ACTION_DELETE_MEDIA").broadcast();
                    if(imagePaths.size() == 0){
                        onBackPressed();
                        return;
                    }
                    titleBar.setTitle(getString(R.string.app_preview_image_num, index + 1, imagePaths.size()));
                    currentPosition = index;
                    if (adapter != null) {
                        // Cached views are keyed by position, so after a removal they would still
                        // show the old paths. Clearing them, together with POSITION_NONE from
                        // getItemPosition, makes every page inflate again from the shortened list.
                        adapter.views.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            confirmDialog.show();
        });
        viewPager.setVisibility(videoMode ? View.GONE : View.VISIBLE);
        videoLayout.setVisibility(videoMode ? View.VISIBLE : View.GONE);
        if (videoMode) {
            // Video mode plays only the first path; an empty path makes onStart skip playback.
            videoPath = (imagePaths != null && imagePaths.size() > 0) ? imagePaths.get(0) : "";
            initVideoPlayer();

        } else {
            adapter = new ImagePagerAdapter(imagePaths);
            viewPager.setAdapter(adapter);
            // The pager opens on the page given by the position extra.
            viewPager.setCurrentItem(currentPosition);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the title and currentPosition in step with the swiped page; e.g. page
                    // index 2 of 5 paths shows 3 of 5.
                    int num = getImagePaths(MDycPreviewActivity.this) != null ?
                            getImagePaths(MDycPreviewActivity.this).size() : 0;
                    getTitleBar(MDycPreviewActivity.this).setTitle(getString(R.string.app_preview_image_num,
                            position + 1,
                            num));
                    getViewPager(MDycPreviewActivity.this).setCurrentItem(position);
                    setCurrentPosition(MDycPreviewActivity.this, position);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
    }

    /**
     * Reads the launch extras. A missing imagePaths extra leaves the list null, which is counted
     * as 0 in the title.
     */
    public final void initIntentData() {
        Intent intent = getIntent();
        mode = intent.getIntExtra("mode", 0);
        currentPosition = intent.getIntExtra("position", 0);
        videoMode = intent.getBooleanExtra("isVideo", false);
        imagePaths = intent.getStringArrayListExtra("imagePaths");
        int num = imagePaths != null ? imagePaths.size() : 0;
        titleBar.setTitle(getString(R.string.app_preview_image_num,
                currentPosition + 1,
                num));
    }

    public final void initVideoPlayer() {
        // A black background covers the view until the first video frame renders, when the info
        // listener set in onPrepared clears it.
        videoView.setBackgroundColor(Color.BLACK);
        mediaController = new MediaController(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setMediaController(mediaController);
    }

    @Override
    public void onDestroy() {
        // Drops the video view references before super.onDestroy, then empties the adapter's view
        // cache.
        mediaController = null;
        videoView = null;
        super.onDestroy();
        if (adapter != null) {
            adapter.clear();
        }
    }

    @Override
    public void onPause() {
        if (videoMode) {
            // Saving the position before pausing lets onResume continue from the same spot,
            // for example 12000 ms.
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (videoMode) {
            // stopPlayback releases the player, which is why onStart loads the path again instead
            // of only resuming.
            videoView.stopPlayback();
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        // If onStart ran, it has already set the path and started playback by this point, so
        // seeking here applies to the new playback. Otherwise the paused playback resumes here.
        if (videoMode && savedPosition >= 0) {
            videoView.seekTo(savedPosition);
            videoView.start();
            savedPosition = -1;
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        if (videoMode && !TextUtils.isEmpty(videoPath)) {
            // The progress bar stays visible until the info listener sees the first rendered
            // frame.
            progressBar.setVisibility(View.VISIBLE);
            videoView.setVideoPath(videoPath);
            videoView.start();
        }
        super.onStart();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returns false, reporting the error as not handled here.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The info listener is attached once the player is prepared. Only
        // MEDIA_INFO_VIDEO_RENDERING_START is consumed; it hides the progress bar and sets the
        // background to 0, which is transparent, so the video shows. Other info codes return
        // false.
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                boolean result = false;
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    progressBar.setVisibility(View.INVISIBLE);
                    videoView.setBackgroundColor(0);
                    result = true;
                }
                return result;
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    /**
     * Pager adapter over the shared paths list. It caches one inflated page per position in a
     * SparseArray and reuses that page when the position comes back.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        public SparseArray<View> views;
        public ArrayList<String> paths;

        public ImagePagerAdapter(ArrayList<String> paths) {
            this.paths = paths;
            views = new SparseArray<>();
        }

        public void clear() {
            if (views != null) {
                views.clear();
                views = null;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Cached pages are dropped only once more than 10 are held, so recently seen pages are
            // reused without another download.
            if (views != null && views.size() > 10) {
                views.remove(position);
            }
        }

        @Override
        public int getCount() {
            return paths != null ? paths.size() : 0;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Reuses the cached page for this position if there is one; otherwise it inflates a
            // page, starts its download and caches it.
            View view = views.get(position);
            if (view == null) {
                view = LayoutInflater.from(container.getContext()).inflate(R
                        .layout.item_image_photo_layout, container, false);
                final PhotoView photoView = view.findViewById(R.id.photoView);
                final SubsamplingScaleImageView longImageView = view.findViewById(R.id.iv_long_image);
                final ProgressBar loadingBar = view.findViewById(R.id.loading);
                String imagePath = paths.get(position);
                // downloadOnly fetches the file through Glide and hands back a local File. The
                // loading bar shows from the start of the load until it succeeds or fails.
                GlideRequestManager.with(container.getContext()).downloadOnly().load(imagePath)
                        .into(new SimpleTarget<File>() {
                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                super.onLoadStarted(placeholder);
                                loadingBar.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                loadingBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                loadingBar.setVisibility(View.GONE);
                                // The file path check picks the view. A file judged a video goes
                                // to the SubsamplingScaleImageView and any other file goes to the
                                // PhotoView, so only one of them is visible; both load from a file
                                // Uri.
                                final boolean isVideo = FileTypeUtils.isVideo(resource.getAbsolutePath());
                                photoView.setVisibility(isVideo ? View.GONE : View.VISIBLE);
                                longImageView.setVisibility(isVideo ? View.VISIBLE : View.GONE);
                                if (isVideo) {
                                    final ImageSource source = ImageSource.uri(Uri.fromFile(new File(resource.getAbsolutePath())));
                                    longImageView.setImage(source);
                                } else {
                                    photoView.setImageURI(Uri.fromFile(new File(resource.getAbsolutePath())));
                                }

                            }
                        });
                // Tapping either view leaves through onBackPressed, so the list is returned just
                // as with the back button.
                photoView.setOnPhotoTapListener(new OnPhotoTapListener() {

                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        onBackPressed();
                    }
                });

                longImageView.setOnClickListener(v -> MDycPreviewActivity.this.onBackPressed());
                views.put(position, view);
            }
            container.addView(view, 0);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that no existing page keeps its place, so
            // notifyDataSetChanged rebuilds all visible pages.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the inflated view itself, so an identity comparison is enough.
            return view == object;
        }
    }

    /**
     * Static accessors used by the page listener to reach the activity's fields. The returned list
     * is raw-typed and is the activity's own list.
     */
    public static ArrayList getImagePaths(MDycPreviewActivity activity) {
        return activity.imagePaths;
    }

    public static TitleBarWhite getTitleBar(MDycPreviewActivity activity) {
        return activity.titleBar;
    }

    public static PhotoViewPager getViewPager(MDycPreviewActivity activity) {
        return activity.viewPager;
    }

    /**
     * Stores the position and returns the same value.
     */
    public static int setCurrentPosition(MDycPreviewActivity activity, int position) {
        activity.currentPosition = position;
        return position;
    }

}
