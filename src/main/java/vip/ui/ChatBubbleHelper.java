/*
 * Applies nine-patch backgrounds (chat bubbles, dialog covers, user dialog backgrounds) to views.
 * An image URL is chosen by screen-width tier and fetched through Universal Image Loader's disk
 * cache, and the file is decoded off the main thread into a NinePatchDrawable. Drawables are
 * cached by path and id in a shared static map. Entry points resolve a URL, then loadBubbleFromUrl
 * either uses the disk-cached file or downloads first; both paths end in setBubbleWithCache, where
 * view tags keep late results off views that have been rebound.
 */
package vip.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.AssetsUtils;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.MapUtils;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.vip.AndroidResource;
import com.evmebex.ninepatch.NinePatchChunk;
import com.evmebex.vip.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import app.chatroom.files.ResourcePaths;
import app.image.ImageManager;
import app.image.ImageLoader3;

import lifecycle.LifecycleProvider;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

public class ChatBubbleHelper {

    /**
     * Soft references let the garbage collector reclaim drawables under memory pressure; keys are
     * path + "_" + bubble id, and setBubbleWithCache trims the map once it passes 50 entries.
     */
    public static ConcurrentHashMap<String, SoftReference<NinePatchDrawable>> bubbleCache = new ConcurrentHashMap<>(80);
    /**
     * When true, the bubble and cover setters decode fixed files under /sdcard/Download instead of
     * loading the resolved URL.
     */
    public static boolean debugLocalBubbles = false;

    /**
     * Falls back to the shape_ff17584b background when no URL resolves. isInGetKVO becomes
     * preferCache, so only a true value reads and fills the drawable cache.
     */
    public static void setSenderBubble(TextView textView, AndroidResource resource, String key, boolean isInGetKVO) {
        if (textView == null) return;
        // This fallback does not return: with a null resource resolveBubbleImage yields null and
        // the empty check below returns, while a null context still resolves the 2x URL.
        if (textView.getContext() == null || resource == null)
            textView.setBackgroundResource(R.drawable.shape_ff17584b);
        String bubbleUrl = resolveBubbleImage(textView.getContext(), resource);
        if (StringUtils.isEmptyOrNullStr(bubbleUrl)) {
            textView.setBackgroundResource(R.drawable.shape_ff17584b);
            return;
        }
        if (debugLocalBubbles)
            applyBubbleFile(textView,"/sdcard/Download/senderBubble.png", "chatSenderBubble", key);
        else
            loadBubbleFromUrl(textView, bubbleUrl, R.drawable.shape_ff17584b,
                    "chatSenderBubble", key, isInGetKVO);
    }

    /**
     * Same flow as setSenderBubble, with the shape_ff30303e fallback and the chatReceiverBubble
     * identifier on the download path.
     */
    public static void setReceiverBubble(TextView textView, AndroidResource resource, String key, boolean isInGetKVO) {
        if (textView == null) return;
        if (textView.getContext() == null || resource == null)
            textView.setBackgroundResource(R.drawable.shape_ff30303e);
        String bubbleUrl = resolveBubbleImage(textView.getContext(), resource);
        if (StringUtils.isEmptyOrNullStr(bubbleUrl)) {
            textView.setBackgroundResource(R.drawable.shape_ff30303e);
            return;
        }
        if (debugLocalBubbles) {
            applyBubbleFile(textView, "/sdcard/Download/receiverBubble.png", "chatSenderBubble", key);
            return;
        }
        loadBubbleFromUrl(textView, bubbleUrl,
                R.drawable.shape_ff30303e, "chatReceiverBubble", key,
                isInGetKVO);
    }

    /**
     * Room bubbles never touch the drawable cache, because loadBubbleDrawable passes preferCache
     * false.
     */
    public static void setChatRoomBubble(View view, AndroidResource resource, String key) {
        if (view == null) return;
        if (view.getContext() == null || resource == null)
            view.setBackgroundResource(R.drawable.chatroom_bg_chat_msg_content_new);
        String bubbleUrl = resolveBubbleImage(view.getContext(), resource);
        if (StringUtils.isEmptyOrNullStr(bubbleUrl)) {
            view.setBackgroundResource(R.drawable.chatroom_bg_chat_msg_content);
            return;
        }
        if (debugLocalBubbles)
            ChatBubbleHelper.applyBubbleFile(view, "/sdcard/Download/roomBubble.png",
                    "chatRoomChatBubble", key);
        else
            ChatBubbleHelper.loadBubbleDrawable(view, bubbleUrl,
                    R.drawable.chatroom_bg_chat_msg_content, "chatRoomChatBubble",
                    key);
    }

    /**
     * Copies the tier-matched asset to a file path once, only when that file is absent, then
     * decodes it with caching on. A null context is replaced by the view's, so at least one of the
     * two must be non-null.
     */
    public static void setUserDialogWhiteBackground(Context context, View view, String key) {
        if (context == null) {
            context = view.getContext();
        }
        String fileName = ChatBubbleHelper.getUserDialogBgName(context);
        String equalFileName = File.separator + fileName;
        String equalFilePath = ResourcePaths.buildFilePath(-1, equalFileName, "assets");
        if (!FileUtils.isFileExists(equalFilePath)) {
            AssetsUtils.copyAssetsFile2SDCardFile(AppMaster.getInstance().getAppContext(), fileName, equalFilePath);
        }
        ChatBubbleHelper.setBubbleWithCache(context, view, equalFilePath,
                "chatRoomUserDialogWhiteBackground", key, true);
    }

    /**
     * Same flow as setUserDialogWhiteBackground, using the bottom-background asset names.
     */
    public static void setUserDialogWhiteBottomBackground(Context context, View view, String key) {
        if (context == null) {
            context = view.getContext();
        }
        String fileName = ChatBubbleHelper.getUserBottomBgName(context);
        String equalFileName = File.separator + fileName;
        String equalFilePath = ResourcePaths.buildFilePath(-1, equalFileName, "assets");
        if (!FileUtils.isFileExists(equalFilePath)) {
            AssetsUtils.copyAssetsFile2SDCardFile(AppMaster.getInstance().getAppContext(), fileName, equalFilePath);
        }
        ChatBubbleHelper.setBubbleWithCache(context, view, equalFilePath,
                "chatRoomUserDialogWhiteBottomBackground", key, true);
    }

    /**
     * Here key is a local file path, not a URL; contextId becomes the cache bubble id, and caching
     * is off.
     */
    public static void applyBubbleFile(View targetView, String key, String identifier, String contextId) {
        setBubbleWithCache(targetView.getContext(), targetView, key, identifier, contextId, false);
    }

    // 图片下载完成后，从磁盘缓存中取出文件并设置为气泡背景
    public static void showDownloadedBubble(View targetView, String key, String identifier, String contextId) {
        applyDiskCachedBubble(targetView, key, identifier, contextId);
    }

    /**
     * Returns silently unless the loader has a disk cache holding an existing file for the URL
     * key; that file's path is then decoded like any local file.
     */
    public static void applyDiskCachedBubble(View targetView, String key, String identifier,
                                              String contextId) {
        if (ImageLoader.getInstance().getDiskCache() == null ||
                ImageLoader.getInstance().getDiskCache().get(key) == null ||
                !ImageLoader.getInstance().getDiskCache().get(key).exists()) {
            return;
        }
        applyBubbleFile(targetView,
                ImageLoader.getInstance().getDiskCache()
                        .get(key).getPath(), identifier, contextId);
    }

    /**
     * Picks the density variant by tier: 0 gives oneX, 1 gives twoX, 2 gives threeX. A null
     * context gives twoX and a null resource gives null. Example: a 1440-pixel-wide screen is tier
     * 2, so getThreeX is returned.
     */
    public static String resolveBubbleImage(Context context, AndroidResource resource) {
        if (resource == null) return null;
        if (context == null) {
            return resource.getTwoX();
        }
        switch (getScreenTier(context)) {
            case 1:
                return resource.getTwoX();
            case 2:
                return resource.getThreeX();
            case 0: {
                return resource.getOneX();
            }
            default:
                return resource.getTwoX();
        }
    }

    /**
     * Buckets the screen width: below 1080 is 0, 1080 to 1439 is 1, and 1440 or more is 2.
     * Example: exactly 1080 gives 1.
     */
    public static int getScreenTier(Context context) {
        int windowWidth = DeviceUtils.getScreenWidth(context);
        if (windowWidth < 1080) {
            return 0;
        } else if (windowWidth >= 1080 && windowWidth < 1440) {
            return 1;
        } else if (windowWidth >= 1440) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Maps the tier to its bottom-background asset name, with the 1080 variant as the default.
     */
    public static String getUserBottomBgName(Context context) {
        switch (getScreenTier(context)) {
            case 1:
                return "chatroom_bg_dialog_user_bottom_1080.9.png";
            case 2:
                return "chatroom_bg_dialog_user_bottom_1440.9.png";
            case 0: {
                return "chatroom_bg_dialog_user_bottom_720.9.png";
            }
            default:
                return "chatroom_bg_dialog_user_bottom_1080.9.png";
        }
    }

    /**
     * Maps the tier to its dialog-background asset name, with the 1080 variant as the default.
     */
    public static String getUserDialogBgName(Context context) {
        switch (getScreenTier(context)) {
            case 1:
                return "chatroom_bg_dialog_user_1080.9.png";
            case 2:
                return "chatroom_bg_dialog_user_1440.9.png";
            case 0: {
                return "chatroom_bg_dialog_user_720.9.png";
            }
            default:
                return "chatroom_bg_dialog_user_1080.9.png";
        }
    }

    /**
     * key is the image URL. If the file is already in the disk cache, it is decoded from there.
     * Otherwise the image is downloaded first. preferCache is passed through.
     */
    public static void loadBubbleFromUrl(View view, String key, @DrawableRes int drawableId,
                                          String identifier, String contextId, boolean preferCache) {
        if (view == null) return;
        if (StringUtils.isEmptyOrNullStr(key)) return;

        // Disk-cache hit: the file already on disk is decoded directly, and the network is
        // skipped.
        if (!StringUtils.isEmptyOrNullStr(key) && ImageLoader.getInstance().getDiskCache() != null &&
                ImageLoader.getInstance().getDiskCache().get(key) != null &&
                ImageLoader.getInstance().getDiskCache().get(key).exists()) {
            // Tagging with the URL lets a download still pending from an earlier bind detect that
            // the view has moved on.
            view.setTag(key);
            setBubbleWithCache(view, ImageLoader.getInstance().getDiskCache()
                    .get(key).getPath(), identifier, contextId, preferCache);
            return;
        }
        if (!StringUtils.isEmptyOrNullStr(key)) {
            view.setTag(key);
            // The placeholder stays visible until the download completes.
            view.setBackgroundResource(drawableId);
            // cacheOnDisk(true) is needed because the completion handler reads the file back from
            // the disk cache instead of using the delivered bitmap.
            ImageLoader.getInstance().loadImage(key, new DisplayImageOptions
                    .Builder().cacheOnDisk(true).build(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View loadedView, Bitmap loadedImage) {
                    // Compares against the method's view, not the listener's parameter. If the
                    // view was rebound to another URL meanwhile the tags differ and the result is
                    // dropped; failures and cancels leave the placeholder.
                    if (imageUri != null && imageUri.equals(view.getTag())) {
                        showDownloadedBubble(view, imageUri, identifier, contextId);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        }

    }

    public static void loadBubbleDrawable(View view, String url, @DrawableRes int placeholder,
                                           String identifier, String contextId) {
        loadBubbleFromUrl(view, url, placeholder, identifier, contextId, false);
    }

    /**
     * Returns the context as a LifecycleProvider so background work can be tied to it; any other
     * context, or null, gives null.
     */
    public static LifecycleProvider asChatActivity(Context context) {
        return context != null && context instanceof LifecycleProvider ? (LifecycleProvider) context : null;
    }

    /**
     * type picks one corner image: names ending in lt, rt, ld or rd map to getLt, getRt, getLd and
     * getRd. A missing resource, dynamic resource or corner URL hides the view, while an unknown
     * type leaves it untouched. type must be non-null, and view must be an ImageView for matched
     * types.
     */
    public static void setDynamicBubble(View view, AndroidResource resource, String key, String type) {
        if (view == null) return;
        if (resource == null) {
            view.setVisibility(View.GONE);
            return;
        }
        AndroidResource.DynamicResource dyBubble = resource.getDy();
        if (dyBubble == null) {
            view.setVisibility(View.GONE);
            return;
        }
        LogUtils.e("dymanicChatBubble=======" + dyBubble.toString());
        switch (type) {
            case "left_dy_lt":
            case "room_dy_lt":
            case "right_dy_lt":
                String lt_url = dyBubble.getLt();
                if (StringUtils.isEmptyOrNullStr(lt_url)) {
                    view.setVisibility(View.GONE);
                    return;
                }
                view.setVisibility(View.VISIBLE);
                ImageLoader3 ltRequest = ImageManager.loadUrl(lt_url).getStyleBuilder().build();
                ltRequest.chain();
                ltRequest.load3((ImageView) view);
                break;
            case "right_dy_rt":
            case "left_dy_rt":
            case "room_dy_rt":
                String rt_url = dyBubble.getRt();
                if (StringUtils.isEmptyOrNullStr(rt_url)) {
                    view.setVisibility(View.GONE);
                    return;
                }
                view.setVisibility(View.VISIBLE);
                ImageLoader3 rtRequest = ImageManager.loadUrl(rt_url).getStyleBuilder().build();
                rtRequest.chain();
                rtRequest.load3((ImageView) view);
                break;
            case "right_dy_ld":
            case "room_dy_ld":
            case "left_dy_ld":
                String ld_url = dyBubble.getLd();
                if (StringUtils.isEmptyOrNullStr(ld_url)) {
                    view.setVisibility(View.GONE);
                    return;
                }
                view.setVisibility(View.VISIBLE);
                ImageLoader3 ldRequest = ImageManager.loadUrl(ld_url).getStyleBuilder().build();
                ldRequest.chain();
                ldRequest.load3((ImageView) view);
                break;
            case "right_dy_rd":
            case "room_dy_rd":
            case "left_dy_rd":
                String rd_url = dyBubble.getRd();
                if (StringUtils.isEmptyOrNullStr(rd_url)) {
                    view.setVisibility(View.GONE);
                    return;
                }
                view.setVisibility(View.VISIBLE);
                ImageLoader3 rdRequest = ImageManager.loadUrl(rd_url).getStyleBuilder().build();
                rdRequest.chain();
                rdRequest.load3((ImageView) view);
                break;
            default:
                break;
        }
    }

    /**
     * Same flow as setChatRoomBubble, with a transparent 1-pixel fallback and no drawable caching.
     */
    public static void setDialogCover(View view, AndroidResource resource, String key) {
        if (view == null) return;
        if (view.getContext() == null || resource == null) {
            view.setBackgroundResource(R.drawable.trans_1px);
        }
        String coverUrl = resolveBubbleImage(view.getContext(), resource);
        if (StringUtils.isEmptyOrNullStr(coverUrl)) {
            view.setBackgroundResource(R.drawable.trans_1px);
            return;
        }
        if (debugLocalBubbles)
            applyBubbleFile(view,"/sdcard/Download/dialogCover.png", "chatRoomUserDialogCover", key);
        else
            loadBubbleDrawable(view, coverUrl, R.drawable.trans_1px,
                    "chatRoomUserDialogCover", key);
    }

    /**
     * Passes a null view, so setBubbleWithCache only decodes and caches the two drawables under an
     * empty bubble id; context must be non-null here.
     */
    public static void preloadBubbles(Context context) {
        setUserDialogWhiteBackground(context, null, "");
        setUserDialogWhiteBottomBackground(context, null, "");
    }

    /**
     * Convenience overload; view must be non-null because its context is read.
     */
    public static void setBubbleWithCache(View view, String path, String callback,
                                           String id, boolean preferCache) {
        setBubbleWithCache(view.getContext(), view, path, callback, id, preferCache);
    }

    /**
     * Returns at once on an empty path. With preferCache, a live cached drawable is used without
     * decoding; otherwise the file is decoded on an IO thread and applied in onNext. Without
     * preferCache the cache is neither read nor written.
     */
    public static void setBubbleWithCache(final Context context, final View view, String path,
                                           String viewType, String bubbleId, boolean preferCache) {
        if (StringUtils.isEmptyOrNullStr(path)) return;
        // Both strings are identical: the cache key, and the tag marking which request the view
        // currently expects. Example: path /a.9.png and id 7 give "/a.9.png_7".
        String cacheKey = path + "_" + bubbleId;
        String viewTag = path + "_" + bubbleId;
        SoftReference<NinePatchDrawable> reference = bubbleCache.get(cacheKey);
        NinePatchDrawable cached = null;
        if (preferCache && reference != null)
            cached = reference.get();
        if (cached == null) {
            // Set before the async work starts, so a later request on the same view overwrites it
            // and this request's result is ignored in onNext.
            if (view != null)
                view.setTag(R.id.resourceOfNinePatchDrawable, viewTag);
            // The provider is null when the context is not a LifecycleProvider.
            RxUtils.io(asChatActivity(context == null ? view.getContext() : context), new RxUtils.RxSimpleTask() {
                @Override
                @NonNull
                public Object doSth(Object... t) {
                    Bitmap bmp = null;
                    try {
                        // Decode failures, including OutOfMemoryError, are swallowed; a null
                        // bitmap yields the "" default, which onNext turns into a cleared
                        // background.
                        bmp = BitmapFactory.decodeFile(path);
                    } catch (OutOfMemoryError | Exception ignored) {
                    }
                    if (bmp == null) return getDefault();
                    // The file name is passed to NinePatchChunk along with the bitmap and context
                    // to build the drawable.
                    NinePatchDrawable drawable = NinePatchChunk.create9PatchDrawable(context == null ? view.getContext() : context, bmp, FileUtils.getFileName(path));
                    if (preferCache) {
                        getBubbleCache().put(cacheKey, new SoftReference<NinePatchDrawable>(drawable));
                        // Keeps the cache near 50 entries by removing one through
                        // MapUtils.removeFirst after each insert that pushes it past that size.
                        if(getBubbleCache().size() > 50) {
                            MapUtils.removeFirst(getBubbleCache());
                        }
                    }
                    return drawable == null ? getDefault() : drawable;
                }

                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    if (o instanceof NinePatchDrawable) {
                        if (view != null) {
                            // Applies the drawable only if the view's tag still names this path
                            // and id, so a view rebound in the meantime keeps its newer
                            // background.
                            if (viewTag.equals(view.getTag(R.id.resourceOfNinePatchDrawable))) {
                                view.setBackground((NinePatchDrawable) o);
                            }
                        }
                    } else {
                        // Any non-drawable result clears the background, again only for a view
                        // still expecting this request.
                        if (view != null && viewTag.equals(view.getTag(R.id.resourceOfNinePatchDrawable)))
                            view.setBackground(null);
                    }
                }

                @Override
                public Object getDefault() {
                    return "";
                }
            });
        } else {
            // A cache hit sets the background synchronously on the caller's thread and records
            // this request's tag on the view.
            if (view != null) {
                view.setTag(R.id.resourceOfNinePatchDrawable, viewTag);
                view.setBackground(cached);
            }
        }
    }

    /**
     * Returns the same static map as bubbleCache, as a raw type.
     */
    public static ConcurrentHashMap getBubbleCache() {
        return bubbleCache;
    }
}
