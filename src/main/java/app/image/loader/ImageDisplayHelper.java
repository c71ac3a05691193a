/*
 * Shows images and avatars in ImageView targets and loads bitmaps, reusing AvatarManager's URL
 * building and default-avatar choice. Some methods build Glide requests directly through
 * GlideRequestManager, while others pass ImageLoaderOptions to the ImageManager engine. initialize
 * sets up that engine together with the Universal Image Loader configuration. Static helpers read
 * and rewrite a size suffix after the last "@" of a URL, where "_"-joined tokens ending in "w" or
 * "h" carry width and height. Callers share one instance from getInstance, and initialize must run
 * before the engine-backed methods do anything or getContext returns a value.
 */
package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.UserSession;
import app.config2.StoragePaths;
import app.image.ImageLoader2;
import app.image.transform.ImageCropTransformation;
import app.image.loader.listener.BitmapLoadListener;
import app.image.loader.glide.GlideRequestBuilder;
import app.image.loader.glide.GlideRequestManager;
import app.privacy2.PrivacyPrefs;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.evmebex.android.lib.app.AppMaster;
import apng.cache.Md5Util;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.image.ImageLoaderOptions;
import com.evmebex.image.R;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * @Description 图片显示辅助
 */
@Deprecated
public class ImageDisplayHelper extends AvatarManager {

    /**
     * Holder idiom: the instance is created when the holder class is first initialized, that is on
     * the first getInstance call, and class initialization keeps that to one object across
     * threads.
     */
    public static class SingletonHolder {
        public static final ImageDisplayHelper instance = new ImageDisplayHelper();

        public static ImageDisplayHelper getInstance() {
            return instance;
        }
    }

    /**
     * Hides AvatarManager.getInstance(); this returns a separate ImageDisplayHelper object, while
     * the inherited path builders still read the prefix from the AvatarManager singleton.
     */
    public static final ImageDisplayHelper getInstance() {
        return SingletonHolder.getInstance();
    }


    /**
     * Returns {width, height, widthTokenIndex, heightTokenIndex}. For "img@abc_100w_200h" the
     * tokens are abc, 100w and 200h, giving {100, 200, 1, 2}. An empty URL, a URL without "@" or
     * one ending in "@" gives all zeros, indices included, and a kind with no token keeps 0 and
     * index -1. A token whose number fails to parse is skipped silently, and a later token of the
     * same kind replaces an earlier one.
     */
    public synchronized static int[] parseSizeSuffix(String filePathUrl) {
        int[] sizes = new int[4];
        if (StringUtils.isEmpty(filePathUrl)) {
            return sizes;
        }
        int suffixIndex = filePathUrl.lastIndexOf("@");
        if (suffixIndex != -1) {
            String imgSize = filePathUrl.substring(suffixIndex + 1, filePathUrl.length());
            if (!StringUtils.isEmpty(imgSize)) {
                String[] fileProperties = imgSize.split("_");
                int w = 0;
                int h = 0;
                int w_index = -1;
                int h_index = -1;
                if (fileProperties != null) {
                    for (int i = 0; i < fileProperties.length; i++) {
                        if (StringUtils.isEmpty(fileProperties[i])) {
                            continue;
                        }
                        try {
                            if (fileProperties[i].endsWith("h")) {
                                String p = fileProperties[i].substring(0, fileProperties[i].length() - 1);
                                if (!StringUtils.isEmpty(p)) {
                                    h = Integer.parseInt(p);
                                    h_index = i;
                                }
                            } else if (fileProperties[i].endsWith("w")) {
                                String p = fileProperties[i].substring(0, fileProperties[i].length() - 1);
                                if (!StringUtils.isEmpty(p)) {
                                    w = Integer.parseInt(p);
                                    w_index = i;
                                }
                            }
                        } catch (Exception e) {
                        }

                    }
                }
                sizes[0] = w;
                sizes[1] = h;
                sizes[2] = w_index;
                sizes[3] = h_index;
            }


        }
        return sizes;
    }

    /**
     * Drops everything from the last "@", so "img@100w_200h" becomes "img"; empty input or input
     * with no "@" comes back as given.
     */
    public static String stripSizeSuffix(String filePathUrl) {

        if (StringUtils.isEmpty(filePathUrl)) {
            return filePathUrl;
        }
        int suffixIndex = filePathUrl.lastIndexOf("@");
        if (suffixIndex == -1) {
            return filePathUrl;
        }
        String basePath = filePathUrl.substring(0, suffixIndex);
        return basePath;
    }

    /**
     * Rescales the width and height tokens to fit the requested box, keeping their ratio and all
     * other tokens. The scale comes from the longer stored side: for "img@abc_100w_200h" and a
     * 50x80 box, h is longer, so scale = 80/200 = 0.4, giving w = 40, h = 80 and
     * "img@abc_40w_80h". The URL comes back unchanged when the box is not positive, there is no
     * "@" or a size is missing.
     */
    public synchronized static String buildSizedUrl(String filePathUrl, int imgWidth, int imgHeight) {
        if (StringUtils.isEmpty(filePathUrl) || imgWidth <= 0 || imgHeight <= 0) {
            return filePathUrl;
        }
        int suffixIndex = filePathUrl.lastIndexOf("@");
        if (suffixIndex == -1) {
            return filePathUrl;
        }
        String basePath = filePathUrl.substring(0, suffixIndex);
        String imgSize = filePathUrl.substring(suffixIndex + 1, filePathUrl.length());

        if (!StringUtils.isEmpty(imgSize)) {
            String[] fileProperties = imgSize.split("_");
            if (fileProperties != null) {
                int w = 0;
                int h = 0;
                int w_index = -1;
                int h_index = -1;
                int[] sizes = parseSizeSuffix(filePathUrl);
                if (sizes.length == 4) {
                    w = sizes[0];
                    h = sizes[1];
                    w_index = sizes[2];
                    h_index = sizes[3];
                }
                // An index of 0 is refused as well as -1, because the rebuild loop below always
                // writes token 0 as it stands and would not rescale it.
                if (h <= 0 || w <= 0 || imgHeight <= 0 || imgWidth <= 0 || h_index <= 0 || w_index <= 0) {
                    return filePathUrl;
                }


                float wh = w >= h ? imgWidth / (float) w : imgHeight / (float) h;
                if (wh <= 0) {
                    wh = 1;
                }
                // The casts truncate, so 100 * 0.333 gives 33; a side that truncates to 0 makes
                // the method keep the original URL.
                w = (int) (w * wh);
                h = (int) (h * wh);

                if (h <= 0 || w <= 0) {
                    return filePathUrl;
                }


                // Rebuilds in token order, dropping empty tokens left by doubled "_".
                for (int i = 0; i < fileProperties.length; i++) {
                    if (StringUtils.isEmpty(fileProperties[i])) {
                        continue;
                    }
                    if (i == 0) {
                        basePath += "@" + fileProperties[0];
                    } else {
                        if (i == h_index) {//h
                            basePath += "_" + h + "h";
                        } else if (i == w_index) {//w
                            basePath += "_" + w + "w";
                        } else {
                            basePath += "_" + fileProperties[i];
                        }
                    }

                }
                return basePath;
            }
        }
        return filePathUrl;

    }


    /**
     * Stores the context and creates the engine through ImageManager. It then sets up the
     * Universal Image Loader singleton with three threads two steps below normal priority,
     * last-in-first-out order so the newest request loads first, weak memory caching and a disk
     * cache under the app's base directory.
     */
    public void initialize(Context context) {
        this.context = context;

        // Must come before any engine-backed display call, because those do nothing until
        // ImageManager holds an engine.
        ImageManager.getInstance().initEngine(context);

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                // 设置加载线程池线程数
                .threadPoolSize(3)
                // 设置内存中不存储多张大小不同图片
                .denyCacheImageMultipleSizesInMemory()
                // 设置线程加载策略为后进先出
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                // 内存缓存机制
                .memoryCache(new WeakMemoryCache())
                // 限制内存缓存中图片的最大宽高
                .memoryCacheExtraOptions(480, 800)
                // 内存缓存占可用内存的60%
                .memoryCacheSizePercentage(60)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                // 设置缓存文件的名字产生器
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                // 设置图片文件磁盘缓存大小为50M
                .diskCacheSize(50 * 1024 * 1024)
                // 设置硬盘存放缓存的目录
                .diskCache(new UnlimitedDiskCache(new File(StoragePaths.getBaseDirPath() + "/cache/imageloader/")))
                // 为缓存文件设定最大文件数
                .diskCacheFileCount(100)
                .denyCacheImageMultipleSizesInMemory()
                // 设置图片下载器的连接超时和读取超时
                .imageDownloader(new BaseImageDownloader(context, 5000, 30000))
                .memoryCacheExtraOptions(480, 800)
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .build();

        ImageLoader.getInstance().init(config);

        // 关闭ImageLoader日志
        L.writeLogs(false);
    }

    /**
     * 获取context
     */
    public Context getContext() {
        // Null until initialize has run.
        return context;
    }

    public void displayUserAvatarDefault(ImageView targetImageView, String userId, String time) {
        // An empty userId makes getRoomPath return null, which displayWithError turns into the
        // unlogin_avatar image without starting a request.
        String userImagePath = getRoomPath(userId, time);
        int defaultResId = R.drawable.unlogin_avatar;
        displayWithError(userImagePath, targetImageView, defaultResId, defaultResId);
    }

    public void displayUserAvatar(ImageView targetImageView, String userId, String time) {
        // userId is passed as both ids, so any non-empty id takes the self branch and the
        // non-original URL builder; only an error image is given, no placeholder.
        String userImagePath = getUserPathForSelfAlt(userId, userId, time);
        int defaultResId = getDefaultSmallAvatar(userId);
        displayWithErrorOnly(userImagePath, targetImageView, defaultResId);
    }

    public void displayOwnedAvatar(ImageView targetImageView, String filePath, String ownedId) {
        // An explicit filePath wins; otherwise the URL is built with the session user as self and
        // an empty time. The default image is set before the request so it shows at once.
        String userImagePath = StringUtils.isEmptyOrNullStr(filePath) ? getUserPathForSelfAlt(ownedId, UserSession.getHxUserId(), "") : filePath;
        int defaultResId = getDefaultSmallAvatar(ownedId);
        targetImageView.setImageResource(defaultResId);
        displayImage(userImagePath, targetImageView, defaultResId, defaultResId);
    }

    /**
     * As below, with the session user as self.
     */
    public void displayOwnedAvatarWithDefault(ImageView targetImageView, String ownedId, String time) {
        displayOwnedAvatarWithDefault(targetImageView, ownedId, UserSession.getHxUserId(), time);
    }

    public void displayOwnedAvatarWithDefault(ImageView targetImageView, String ownedId, String selfId, String time) {
        // Goes through the engine rather than Glide directly, so nothing loads before initialize;
        // an empty URL shows the default image.
        String userImagePath = getUserPathForSelfAlt(ownedId, selfId, time);
        int defaultResId = getDefaultSmallAvatar(ownedId);
        displayWithOptions(userImagePath, targetImageView, defaultResId, defaultResId);
    }

    public void displayUserImage(ImageView targetImageView, String userId, String time) {
        // The session user decides between the self and other-user URL builders.
        String userImagePath = getUserPathForSelfAlt(userId, UserSession.getHxUserId(), time);
        int defaultResId = getDefaultSmallAvatar(userId);
        displayWithError(userImagePath, targetImageView, defaultResId, defaultResId);
    }


    /** The same with no avatar update time (the call screens, which know none). */
    public void displayUserImageOrDefault(ImageView targetImageView, String filePathUrl, String userId) {
        displayUserImageOrDefault(targetImageView, filePathUrl, userId, "");
    }

    public void displayUserImageOrDefault(ImageView targetImageView, String filePathUrl, String userId, String time) {
        // Same flow as displayOwnedAvatar, but with the caller's time value passed to the URL
        // builder.
        String userImagePath = StringUtils.isEmptyOrNullStr(filePathUrl) ? getUserPathForSelfAlt(userId, UserSession.getHxUserId(), time) : filePathUrl;
        int defaultResId = getDefaultSmallAvatar(userId);
        targetImageView.setImageResource(defaultResId);
        displayImage(userImagePath, targetImageView, defaultResId, defaultResId);
    }

    /**
     * 显示图片, 加载时以默认图作为缩略图
     *
     * @param url
     * @param targetImageView
     */
    public void displayImage(String url, ImageView targetImageView, int defaultResId, int errorResId) {
        // The default image is loaded as its own request and used as the thumbnail, so it shows
        // until the full image arrives. An empty url puts the error image in the view before the
        // request is built.
        if (targetImageView == null) {
            return;
        }
        if (StringUtils.isEmptyOrNullStr(url)) {
            targetImageView.setImageResource(errorResId);
        }
        GlideRequestBuilder<Drawable> target = GlideRequestManager.with(AppMaster.getInstance().getAppContext()).load(defaultResId);
        GlideRequestManager.with(AppMaster.getInstance().getAppContext()).load(url)
                .error(errorResId)
                .thumbnail(target)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(targetImageView);
    }

    public void displayWithErrorOnly(String url, ImageView targetImageView, int errorResId) {
        // No placeholder or thumbnail here, only an error image; an empty url sets that image
        // before the request is built.
        if (targetImageView == null) {
            return;
        }
        if (StringUtils.isEmptyOrNullStr(url)) {
            targetImageView.setImageResource(errorResId);
        }
        GlideRequestManager.with(AppMaster.getInstance().getAppContext()).load(url)
                .error(errorResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(targetImageView);
    }


    public void displayWithOptions(String filePathUrl, ImageView targetImageView, int defaultDrawableResId, int errorDrawableResId) {
        // Routes through ImageManager with center crop off; an empty URL shows the default image
        // and returns without a request.
        if (targetImageView == null) {
            return;
        }
        if (StringUtils.isEmptyOrNullStr(filePathUrl)) {
            targetImageView.setImageResource(defaultDrawableResId);
            return;
        }
        ImageManager.getInstance().loadImage(
                new ImageLoaderOptions.Builder(targetImageView, filePathUrl)
                        .setErrorResId(errorDrawableResId)
                        .setPlaceholderResId(defaultDrawableResId)
                        .setCenterCrop(false)
                        .build()
        );
    }

    public void loadBitmap(Context context, String filepath, final ImageLoader2.DownloadCallback callback) {
        // Forwarded only when the engine is an ImageLoader2; otherwise the callback is never
        // called.
        ImageManager.getInstance().loadBitmap(context, filepath, callback);
    }

    public void pauseLoading(Context context) {
        // Forwards only while PrivacyPrefs.isPrivacyStatus() is true; otherwise the call does
        // nothing.
        if (PrivacyPrefs.isPrivacyStatus()) {
            ImageManager.getInstance().pauseLoading(context);
        }
    }

    public void loadBitmapWithCallback(final String imagePath, final BitmapLoadListener listener) {
        // Delivers the bitmap or the error drawable to listener, with the memory cache skipped; a
        // null listener simply drops the result.
        ImageManager.getInstance().preloadImage(
                new ImageLoaderOptions.Builder(imagePath)
                        .setSkipMemoryCache(true)
                        .setTarget(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                if (listener != null) {
                                    listener.onLoadFailed(errorDrawable);
                                }
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (listener != null) {
                                    listener.onBitmapReady(resource);
                                }
                            }
                        })
                        .build()
        );
    }

    public void resumeLoading(Context context) {
        // No privacy check here: resume is forwarded whenever it is called.
        ImageManager.getInstance().resumeLoading(context);
    }

    public void loadBitmapSized(String url, int width, int height, final BitmapLoadListener listener) {
        // Same as loadBitmapWithCallback, but the bitmap is requested at width x height.
        ImageManager.getInstance().preloadImage(
                new ImageLoaderOptions.Builder(url)
                        .setOverrideSize(width, height)
                        .setSkipMemoryCache(true)
                        .setTarget(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                if (listener != null) {
                                    listener.onLoadFailed(errorDrawable);
                                }
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (listener != null) {
                                    listener.onBitmapReady(resource);
                                }
                            }
                        })
                        .build());
    }

    public void displayImageWithDefault(String filePathUrl, ImageView targetImageView, int defaultDrawableResId, int errorDrawableResId) {
        // Plain pass-through to displayWithError with the same arguments.
        displayWithError(filePathUrl, targetImageView, defaultDrawableResId, errorDrawableResId);
    }

    public void displayWithError(String filePathUrl, ImageView targetImageView, int defaultDrawableResId, int errorDrawableResId) {
        // An empty URL shows the error image, not the default, and starts no request; otherwise
        // Glide shows the default while loading and caches both the source and the decoded result
        // on disk.
        if (targetImageView == null) {
            return;
        }
        if (StringUtils.isEmptyOrNullStr(filePathUrl)) {
            targetImageView.setImageResource(errorDrawableResId);
            return;
        }
        GlideRequestManager.with(AppMaster.getInstance().getAppContext()).load(filePathUrl).placeholder(defaultDrawableResId).error(errorDrawableResId).diskCacheStrategy(DiskCacheStrategy.ALL).into(targetImageView);
    }

    public void displayFile(File file, ImageView targetImageView, int errorDrawableResId, int defaultDrawableResId) {
        // The parameter order differs from displayWithError, with the error id before the default
        // id. A null file shows the error image; otherwise the file loads through the engine with
        // disk caching set to NONE.
        if (targetImageView == null) {
            return;
        }
        if (null == file) {
            targetImageView.setImageResource(errorDrawableResId);
            return;
        }
        ImageManager.getInstance().preloadImage(
                new ImageLoaderOptions.Builder(targetImageView, file)
                        .setErrorResId(errorDrawableResId)
                        .setCenterCrop(false)
                        .setPlaceholderResId(defaultDrawableResId)
                        .setDiskCacheStrategy(ImageLoaderOptions.DiskCacheStrategy.NONE)
                        .build()
        );
    }

    public void displayUrlWithSize(ImageView targetImageView, String groupId, String time, int defaultDrawableResId, int errorDrawableResId) {
        // Builds the group avatar URL from groupId and time and shows it through displayWithError;
        // no size is passed on.
        String filePathUrls = getGroupPath(groupId, time);
        ImageDisplayHelper.this.displayWithError(filePathUrls,
                targetImageView,
                defaultDrawableResId, errorDrawableResId
        );
    }

    public void displayUrl(String url, ImageView targetImageView) {
        // A null view or an empty URL does nothing, leaving whatever the view already shows.
        if (targetImageView == null || StringUtils.isEmptyOrNullStr(url)) {
            return;
        }
        GlideRequestManager.with(AppMaster.getInstance().getAppContext()).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(targetImageView);
    }

    public void displayWithTransform(String url, ImageView targetImageView, boolean transform, int defaultResId, int errorResId) {
        // An empty url sets the error image before the request. Decoding prefers ARGB_8888,
        // ImageCropTransformation is added only when transform is true, and no disk cache strategy
        // is set, so Glide's default applies.
        if (targetImageView == null) {
            return;
        }
        if (StringUtils.isEmptyOrNullStr(url)) {
            targetImageView.setImageResource(errorResId);
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.format(DecodeFormat.PREFER_ARGB_8888);
        if (transform) {
            requestOptions.transform(new ImageCropTransformation());
        }
        GlideRequestManager.with(AppMaster.getInstance().getAppContext()).load(url)
                .apply(requestOptions)
                .placeholder(defaultResId)
                .error(errorResId)
                .into(targetImageView);
    }

    public void displayThumbnail(String filePathUrl, ImageView targetImageView, int defaultDrawableResId, int errorDrawableResId, boolean limitSize) {
        // With limitSize the image is decoded at 50x50 through the engine; otherwise it is a
        // full-size direct Glide load.
        if (limitSize) {
            this.displayResized(filePathUrl, targetImageView, defaultDrawableResId, errorDrawableResId, 50, 50);
            return;
        }

        this.displayWithError(filePathUrl, targetImageView, defaultDrawableResId, errorDrawableResId);
    }

    public void displayEmptyPhoto(String filePathUrl, ImageView targetImageView, int size) {
        // Uses empty_photo as both placeholder and error image, at a square size.
        this.displayResized(filePathUrl, targetImageView, R.drawable.empty_photo, R.drawable.empty_photo, size, size);
    }


    public void displayResized(String filePathUrl, ImageView targetImageView, int defaultDrawableResId, int errorDrawableResId, int imgWidth, int imgHeight) {
        this.displayResizedOptions(filePathUrl, targetImageView, false, defaultDrawableResId, errorDrawableResId, imgWidth, imgHeight);
    }

    public void displayResizedOptions(String filePathUrl, ImageView targetImageView,
                                      boolean animNotClear,
                                      int defaultDrawableResId, int errorDrawableResId,
                                      int imgWidth, int imgHeight) {
        // animNotClear turns on cross-fade. Only the source data is cached on disk (DATA), and the
        // image is decoded at imgWidth x imgHeight. An empty URL shows the default image and
        // returns.
        if (targetImageView == null) {
            return;
        }
        if (StringUtils.isEmptyOrNullStr(filePathUrl)) {
            targetImageView.setImageResource(defaultDrawableResId);
            return;
        }
        ImageManager.getInstance().preloadImage(new ImageLoaderOptions.Builder(targetImageView, filePathUrl)
                        .setCrossFade(animNotClear)
                        .setErrorResId(errorDrawableResId)
                        .setPlaceholderResId(defaultDrawableResId)
                        .setDiskCacheStrategy(ImageLoaderOptions.DiskCacheStrategy.DATA)
                        .setOverrideSize(imgWidth, imgHeight)
                        .build()
        );
    }

    public void displayWithProgress(String filePathUrl, ImageView targetImageView, int defaultDrawableResId, int errorDrawableResId,
                                    int imgWidth, int imgHeight,
                                    TextView progressTextView,
                                    ProgressBar progressBar) {
        // Only loads when the engine is an ImageLoader2, which receives the text view and the
        // progress bar; an empty URL shows the default image.
        if (targetImageView == null) {
            return;
        }
        if (StringUtils.isEmptyOrNullStr(filePathUrl)) {
            targetImageView.setImageResource(defaultDrawableResId);
            return;
        }
        ImageManager.getInstance().loadWithProgress(new ImageLoaderOptions.Builder(targetImageView, filePathUrl)
                        .setErrorResId(errorDrawableResId)
                        .setPlaceholderResId(defaultDrawableResId)
                        .setOverrideSize(imgWidth, imgHeight)
                        .build(), progressTextView, progressBar
        );
    }


    public void displayFileNoCache(File file, ImageView targetImageView) {
        // A null file leaves the view untouched; there is no placeholder, no error image and no
        // disk caching.
        if (targetImageView == null) {
            return;
        }
        if (null == file) {
            return;
        }
        ImageManager.getInstance().preloadImage(
                new ImageLoaderOptions.Builder(targetImageView, file)
                        .setCenterCrop(false)
                        .setDiskCacheStrategy(ImageLoaderOptions.DiskCacheStrategy.NONE)
                        .build()
        );
    }

    public void displayFileWithSignature(File originFile, String url, boolean fixRotation, ImageView target, String signature, int defaultDrawableResId, int errorDrawableResId) {
        // Loads url instead of the file when there is no file or when fixRotation is set. The
        // signature string is hashed into the cache key, so a new signature makes Glide load again
        // instead of reusing a cached image.
        Object model = (null == originFile || fixRotation) ? url : originFile;
        GlideRequestManager.with(AppMaster.getInstance().getAppContext()).load(model).signature(new ObjectKey(Md5Util.md5(signature))).format(DecodeFormat.PREFER_ARGB_8888).placeholder(defaultDrawableResId).error(errorDrawableResId).into(target);
    }

    /**
     * Set by initialize and read by getContext.
     */
    public Context context;


    public static Bitmap loadBitmapSync(Context context, String url) throws InterruptedException, ExecutionException {
        // Blocks the calling thread until Glide delivers a bitmap fitted to 140x140, so it must
        // not run on the main thread. It returns null for an empty URL and passes on interruption
        // and load failures as exceptions.
        if (StringUtils.isEmptyOrNullStr(url)) return null;
        FutureTarget<Bitmap> futureTarget = GlideRequestManager.with(context).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.ALL).submit(140, 140);
        return futureTarget.get();
    }
}
