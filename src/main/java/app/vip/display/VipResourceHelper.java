/*
 * Looks up VIP decoration resources by numeric id and applies them to Android views: chat bubbles,
 * dialog covers, avatar and seat frames, icons and plain images. Lookups check the static
 * in-memory map first, then fall back to VipResourceStore on an RxUtils io thread, and view
 * changes are posted through UIHandler. parseContent turns a resource's content into a typed model
 * chosen by its alias, and the apply methods read bubble or cover data from that model.
 * syncResources fetches the server list, downloads changed files and deletes stale store rows,
 * saves the list, and then clears the memory map so later lookups reload from the store.
 */
package app.vip.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import apng.cache.Md5Util;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.vip.AndroidResource;
import com.evmebex.android.vip.ChatRealBubble;
import com.evmebex.android.vip.JCTX;
import com.evmebex.android.vip.VipResource;

import app.callback.Callback2;
import app.mvp.observer.QuietObserver;
import app.asset.ChatRoomResourceManager;
import app.db.BaseDao;
import app.download.VipResourceDownloader;
import app.image.ImageManager;
import vip.model.VipModel;
import vip.ui.ChatBubbleHelper;
import vip.ui.UrlParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Every member shown here is static, so an instance made through the empty constructor carries no
 * state of its own.
 */
public class VipResourceHelper extends BaseDao<VipResource> {

    /**
     * Shared by every lookup in this class and keyed by resource id. findResource fills it,
     * getCached reads it, and syncResources clears it after a sync. It is a concurrent map because
     * io-thread tasks and the UI thread touch it at the same time.
     */
    public static ConcurrentSkipListMap<Long, VipResource> cache = new ConcurrentSkipListMap<>();

    public VipResourceHelper() {
    }

    /**
     * 显示VIP资源
     *
     * @param tvContent     消息内容TextView
     * @param type          资源类型
     * @param backgroundUrl 背景
     * @param isMine        是否是自己发送的
     * @param resource      资源
     */

    public static void showResource(@NonNull final View tvContent,
                                    final String type, final String backgroundUrl, boolean isMine,
                                    VipResource resource) {
        // Pure delegate: the bubble and cover logic lives only in applyResource.
        applyResource(tvContent, type, backgroundUrl, isMine, resource);
    }

    /**
     * 给View应用VIP聊天气泡
     *
     * @param tvContent     气泡View
     * @param type          气泡类型
     * @param backgroundUrl 背景URL
     * @param isMine        是否是自己发的
     * @param resource      VIP资源
     */
    @SuppressWarnings("unchecked")
    public static void applyResource(@NonNull final View tvContent,
                                     final String type, final String backgroundUrl, boolean isMine,
                                     VipResource resource) {
        // Only the three bubble aliases carry ChatRealBubble JSON. Any other alias, including a
        // resource with a null alias, falls to the else branch, which passes a null background.
        if ("bubble".equals(resource.getAlias()) || "bubble_private".equals(resource.getAlias()) || "bubble_public".equals(resource.getAlias())) {
            ChatRealBubble bubble = VipResourceHelper.parseContent(resource);
            // A bubble whose content fails to parse leaves the view untouched, unlike a non-bubble
            // resource, which still reaches the null-background calls below.
            if (bubble == null) {
                return;
            }
            // type picks both the view kind and the bubble side. A type that matches no case does
            // nothing.
            switch (type) {
                case "right":
                    // The plain "right" and "left" types cast to TextView, while every _dy_ type
                    // below casts to ImageView, so the caller must pass the matching view kind.
                    ChatBubbleHelper.setSenderBubble((TextView) tvContent, bubble.getRightBackground(), backgroundUrl, isMine);
                    break;
                case "left":
                    ChatBubbleHelper.setReceiverBubble((TextView) tvContent,
                            bubble.getLeftBackground(), backgroundUrl, isMine);
                    break;
                case "room":
                    ChatBubbleHelper.setChatRoomBubble(tvContent, bubble.getRoomBackground(), backgroundUrl);
                    break;
                case "room_dy_lt":
                case "room_dy_ld":
                case "room_dy_rt":
                case "room_dy_rd":
                    // Room, left and right corner variants differ only in which background they
                    // take from the bubble. The type string is passed on so ChatBubbleHelper can
                    // tell the corners apart.
                    ChatBubbleHelper.setDynamicBubble((ImageView) tvContent, bubble.getRoomBackground(), backgroundUrl, type);
                    break;
                case "left_dy_lt":
                case "left_dy_ld":
                case "left_dy_rt":
                case "left_dy_rd":
                    ChatBubbleHelper.setDynamicBubble((ImageView) tvContent, bubble.getLeftBackground(), backgroundUrl, type);
                    break;
                case "right_dy_lt":
                case "right_dy_ld":
                case "right_dy_rt":
                case "right_dy_rd":
                    ChatBubbleHelper.setDynamicBubble((ImageView) tvContent, bubble.getRightBackground(), backgroundUrl, type);
                    break;
            }
        } else {
            // Same routing as above, but each setter gets null instead of a bubble background.
            switch (type) {
                case "right":
                    ChatBubbleHelper.setSenderBubble((TextView) tvContent, null, backgroundUrl, isMine);
                    break;
                case "left":
                    ChatBubbleHelper.setReceiverBubble((TextView) tvContent, null, backgroundUrl, isMine);
                    break;
                case "room":
                    ChatBubbleHelper.setChatRoomBubble(tvContent, null, backgroundUrl);
                    break;
                case "room_dy_lt":
                case "room_dy_ld":
                case "room_dy_rt":
                case "room_dy_rd":
                case "left_dy_lt":
                case "left_dy_ld":
                case "left_dy_rt":
                case "left_dy_rd":
                case "right_dy_lt":
                case "right_dy_ld":
                case "right_dy_rt":
                case "right_dy_rd":
                    // The explicit AndroidResource cast picks the setDynamicBubble overload that
                    // takes a View, so no ImageView cast is needed here.
                    ChatBubbleHelper.setDynamicBubble(tvContent, (AndroidResource) null, backgroundUrl, type);
                    break;
            }
        }

    }

    /**
     * 显示vip资源
     *
     * @param tvContent
     * @param moveView
     * @param type
     * @param isMine
     * @param resource
     * @param makeX
     */
    public static void showResource(final View tvContent, final View moveView,
                                    final String type, boolean isMine,
                                    VipResource resource, String makeX) {
        // Delegate to the alias-driven applyResource that works on two views.
        applyResource(tvContent, moveView, type, isMine, resource, makeX);
    }

    /**
     * Returns the same typed model as parseContent, but as a plain Object for callers that cast it
     * themselves.
     */
    public static Object getContentObject(VipResource resource) {
        return parseContent(resource);
    }

    /**
     * 给View应用VIP资源
     *
     * @param tvContent
     * @param moveView  资源控件
     * @param type      动画类型
     * @param isMine    是否是自己
     * @param resource  Vip资源
     * @param makeX     资源没有别名时使用的别名
     */
    @SuppressWarnings("unchecked")
    public static void applyResource(final View tvContent, final View moveView,
                                     final String type, final boolean isMine,
                                     VipResource resource, String makeX) {
        // A non-empty alias on the resource always wins. makeX is used only when the resource is
        // null or has no alias.
        if (resource != null && !StringUtils.isEmptyOrNullStr(resource.getAlias())) {
            makeX = resource.getAlias();
        }
        // With no alias from either source there is no branch to pick, so nothing is applied.
        if (StringUtils.isEmptyOrNullStr(makeX)) {
            return;
        }
        switch (makeX) {
            case "vcard": {
                // The content is parsed on the calling thread, and only the view update is posted
                // to the UI thread.
                AndroidResource content = (AndroidResource) parseContent(resource);
                //加载Vcard
                UIHandler.run(() -> {
                    ChatBubbleHelper.setDialogCover(moveView, content, type);
                });
            }
            break;
            case "bubble":
            case "bubble_private":
            case "bubble_public":
                // Bubbles need the type and background URL overload of applyResource, so this
                // overload only logs an error.
                LogUtils.e("调用方法错误了，请调用showBubble方法");
                break;
            case "jctx": {
                //进场动画
                LogUtils.e("调用方法错误了，进场动画不能通过这种方式调用，使用 getData4VipType(long id, Callback<T> callback)");
            }
            break;
            case "frame":
            case "seatframe": {
                //头像
                Runnable r = () -> {
                    // The frame path checks every piece it uses, so a null resource, null content
                    // or a view that is not an ImageView is skipped quietly.
                    if (resource != null && resource.getContent() != null && moveView != null && moveView instanceof ImageView) {
                        try {
                            String url = resource.getContent();
                            // A width of 0 means moveView has not been laid out yet. It is then
                            // sized to tvContent's current size minus 16 raw pixels on each axis,
                            // which are not converted from dp.
                            if (moveView.getWidth() <= 0 && tvContent != null) {
                                ViewGroup.LayoutParams layoutParams = moveView.getLayoutParams();
                                layoutParams.height = tvContent.getHeight() - 16;
                                layoutParams.width = tvContent.getWidth() - 16;
                                moveView.setLayoutParams(layoutParams);
                            }
                            //头像框缩放
                            String scale = UrlParams.parseQueryParams(url).get("scale");
                            // The frame image overflows the avatar through negative padding. With
                            // scale=1.5 the left and right padding becomes dip2px(-24) and the top
                            // and bottom dip2px(-19.5).
                            if (!StringUtils.isEmptyOrNullStr(scale)) {
                                // A non-numeric scale is handled inside ValueOf.toFloat, and any
                                // exception in this block is caught below and only printed.
                                float v = ValueOf.toFloat(scale);
                                int dip2pxX0 = DensityUtil.dip2px(-16f * v);
                                int dip2pxMX = DensityUtil.dip2px(-16f * v);
                                int dip2pxY0 = DensityUtil.dip2px(-13f * v);
                                int dip2pxMY = DensityUtil.dip2px(-13f * v);
                                moveView.setPadding(dip2pxX0, dip2pxY0, dip2pxMX, dip2pxMY);
                            } else {
                                int dip2pxX0 = DensityUtil.dip2px(-16f);
                                int dip2pxMX = DensityUtil.dip2px(-16f);
                                // Without a scale, the offsets are not symmetric: -16dp on the
                                // left, top and right, but only -11dp at the bottom.
                                int dip2pxY0 = DensityUtil.dip2px(-16f);
                                int dip2pxMY = DensityUtil.dip2px(-11f);
                                moveView.setPadding(dip2pxX0, dip2pxY0, dip2pxMX, dip2pxMY);
                            }
                            // The image load runs after the padding and layout changes, all inside
                            // the same Runnable.
                            ImageManager.loadUrl(url)
                                    .load((ImageView) moveView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                // If this is already the main thread the frame is applied at once, so the layout
                // happens before the caller goes on. From an io thread it is posted instead.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    r.run();
                } else {
                    UIHandler.run(r);
                }
            }
            break;
            case "lights":
            case "icon":
            case "title_icon":
            case "personal_icon":
            case "god_score_icon": {
                Runnable r = () -> {
                    // This branch reads resource with no null check, so it relies on the resource
                    // having set makeX through its own alias.
                    if (resource.getContent() != null && moveView instanceof ImageView) {
                        String url = resource.getContent();
                        Map<String, String> stringStringMap = UrlParams.parseQueryParams(url);
                        String _w_ = stringStringMap.get("_w_");
                        String _h_ = stringStringMap.get("_h_");
                        try {
                            // The intended size comes from the _w_ and _h_ query parameters of the
                            // image URL. A missing, empty or zero value keeps the view's existing
                            // layout size.
                            if (!TextUtils.isEmpty(_w_) && !TextUtils.isEmpty(_h_)) {
                                double w_n = Double.parseDouble(_w_);
                                double h_n = Double.parseDouble(_h_);
                                // Both sizes are divided by 3 before the dp to px conversion. For
                                // example _w_=90 and _h_=30 give a 30dp by 10dp view, rounded to
                                // whole pixels, with FIT_XY stretching the image to fill it.
                                if (w_n != 0 && h_n != 0) {
                                    //设置图片尺寸
                                    double h_m3x = DensityUtil.dip2px((float) h_n / 3);
                                    double w_m3x = DensityUtil.dip2px((float) w_n / 3);
                                    ViewGroup.LayoutParams layoutParams = moveView.getLayoutParams();
                                    layoutParams.height = (int) Math.round(h_m3x);
                                    layoutParams.width = (int) Math.round(w_m3x);
                                    moveView.setLayoutParams(layoutParams);
                                    ((ImageView) moveView).setScaleType(ImageView.ScaleType.FIT_XY);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ImageManager.loadUrl(url)
                                .load((ImageView) moveView);
                    }
                };
                // Unlike the frame and default branches, this one always posts, even when called
                // on the main thread.
                UIHandler.run(r);
            }
            break;
            default: {
                // Any other alias treats the content as an image URL and loads it as is.
                Runnable r = () -> {
                    if (resource.getContent() != null && moveView instanceof ImageView) {
                        ImageManager.loadUrl(resource.getContent())
                                .load((ImageView) moveView);
                    }
                };
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    r.run();
                } else {
                    UIHandler.run(r);
                }
            }
        }
    }

    /**
     * 显示vip资源
     *
     * @param tvContent
     * @param moveView
     * @param id
     * @param type
     * @param isMine
     * @param makeX
     */
    public static void showResource(final View tvContent, final View moveView,
                                    long id, final String type,
                                    boolean isMine,
                                    String makeX) {
        // moveView is the only target of the alias-driven apply path, so a null moveView ends the
        // call before any lookup.
        if (moveView == null) {
            return;
        }
        // On a cache hit the resource is applied on the calling thread. Branches that touch views
        // either post to the UI thread or run inline only on the main thread.
        final VipResource cached = getCached(id);
        if (cached != null) {
            applyResource(tvContent,
                    moveView,
                    type,
                    isMine,
                    cached,
                    makeX);
            return;
        }
        // On a cache miss the store lookup and the apply call both run on an io thread. This is
        // safe for views only because the frame and default branches post their Runnable when not
        // on the main thread.
        RxUtils.io(null, new RxUtils.RxSimpleTask<VipResource>() {


            @Override
            public void onNext(VipResource resource) {
                super.onNext(resource);
            }

            @Override
            @NonNull
            public VipResource doSth(Object... params) {
                // findResource may return null here. The apply call then relies on makeX, and only
                // the branches that check resource handle that case.
                final VipResource resource = findResource(id);
                showResource(tvContent,
                        moveView,
                        type,
                        isMine,
                        resource,
                        makeX);

                // The return value is not used by this onNext. An empty VipResource stands in for
                // a missing or alias-less resource, so the @NonNull task result is never null.
                return resource == null || StringUtils.isEmptyOrNullStr(resource.getAlias())
                        ? getDefault() : resource;
            }

            @Override
            public VipResource getDefault() {
                return new VipResource();
            }
        });

    }

    /**
     * 自己封装的 onNext 回调&callback 这个 callback
     *
     * @param callback
     * @param <T>
     */
    public static <T> void loadContent(long id, Callback<T> callback) {
        // The lookup and the parse both run on an io thread, so parseContent's JSON work stays off
        // the UI thread.
        RxUtils.io(null, new RxUtils.RxSimpleTask<T>() {
            @Override
            public T doSth(Object... params) {
                VipResource resource = findResource(id);
                final Object contentObject = getContentObject(resource);
                // The callback always runs on the UI thread. It gets the parsed model, or null
                // when the resource is missing, has no alias or its content does not parse.
                UIHandler.run(() -> {
                    if (contentObject != null) {
                        if (callback != null) {
                            callback.call((T) contentObject);
                        }
                    } else {
                        if (callback != null) {
                            callback.call(null);
                        }
                    }
                });
                // The unchecked cast to T is not checked here. A wrong T shows up as a
                // ClassCastException where the caller uses the value.
                return (T) contentObject;
            }
        });
    }

    /**
     * First it checks the memory map, then the store. Only non-null store results are cached, so a
     * missing id is looked up in the store again on every call. It blocks on store access, so it
     * is meant for io threads.
     */
    public static VipResource findResource(long id) {
        if (cache == null) {
            cache = new ConcurrentSkipListMap<>();
        }
        final VipResource cached = getCached(id);
        if (cached == null) {
            // A store hit is cached under the same id and stays there until syncResources clears
            // the map.
            VipResource resource = VipResourceStore.getInstance().getById(id);
            if (resource != null) {
                cache.put(id, resource);
            }
            return resource;
        }
        return cached;
    }

    public static void loadResource(long id, @Nullable Callback2<VipResource> callback) {
        // With no callback there is no one to deliver to, so even the lookup is skipped.
        if (callback == null) {
            return;
        }
        // Cached results are still posted through UIHandler, so the callback runs on the UI thread
        // for hits and misses alike.
        final VipResource cached = getCached(id);
        if (cached != null) {
            UIHandler.run(() -> {
                callback.invoke(cached);
            });
            return;
        }
        RxUtils.io(null, new RxUtils.RxSimpleTask<VipResource>() {
            @Override
            public VipResource getDefault() {
                return new VipResource();
            }

            @Override
            @NonNull
            public VipResource doSth(Object... params) {
                VipResource resource = findResource(id);
                // A missing or alias-less resource becomes an empty VipResource, so the callback
                // gets an empty object rather than null.
                return resource == null || StringUtils.isEmptyOrNullStr(resource.getAlias()) ? getDefault() : resource;
            }

            @Override
            public void onNext(VipResource vipResource) {
                super.onNext(vipResource);
                // super.onNext runs first, and the callback is then posted to the UI thread.
                UIHandler.run(() -> {
                    if (vipResource != null) {
                        callback.invoke(vipResource);
                    }
                });
            }
        });
    }

    /**
     * 异步获取vip资源
     *
     * @param id
     * @param listener
     */
    public static void getData4VipType(long id, Callback<VipResource> listener) {
        RxUtils.io(null, new RxUtils.RxSimpleTask<VipResource>() {
            @Override
            public VipResource getDefault() {
                return new VipResource();
            }

            @NonNull
            @Override
            public VipResource doSth(Object... params) {
                VipResource resource = findResource(id);
                // Unlike loadResource, this keeps a stored resource even when its alias is empty.
                // Only a missing resource is replaced by an empty one.
                return resource == null ? getDefault() : resource;
            }

            @Override
            public void onNext(VipResource resource) {
                // The listener is called straight from onNext without UIHandler, so which thread
                // it runs on depends on RxUtils.
                super.onNext(resource);
                if (listener != null) {
                    listener.call(resource);
                }
            }
        });
    }

    /**
     * 获取 VipResource 中的实体类
     *
     * @param resource 资源对象
     * @param <T>      实体类泛型
     * @return T 实体类泛型的对象
     */
    @SuppressWarnings("unchecked")
    public static <T> T parseContent(VipResource resource) {
        // A null resource or an empty alias yields null, since the alias alone decides the target
        // type.
        if (resource == null || StringUtils.isEmptyOrNullStr(resource.getAlias())) {
            return null;
        }
        String alias = resource.getAlias();
        switch (alias) {
            // Both "jctx" and "open_efficacy" content is JSON for a JCTX model, parsed
            // synchronously on the calling thread.
            case "jctx":
                return (T) GSON.create()
                        .callbackInUI()
                        .data(resource.getContent())
                        .getSync(JCTX.class);
            case "vcard":
                return (T) GSON.create()
                        .callbackInUI()
                        .data(resource.getContent())
                        .getSync(AndroidResource.class);

            case "bubble":
            case "bubble_private":
            case "bubble_public":
                return (T) GSON.create()
                        .callbackInUI()
                        .data(resource.getContent())
                        .getSync(ChatRealBubble.class);
            case "open_efficacy":
                return (T) GSON.create()
                        .callbackInUI()
                        .data(resource.getContent())
                        .getSync(JCTX.class);
            default:
                // Unknown aliases return the raw content string itself as T, which is how the
                // image-loading branches use the content as a URL.
                if (resource.getContent() != null) {
                    return (T) resource.getContent();
                }
        }
        return null;
    }

    /**
     * 同步vip库文件
     *
     * @param listener 当同步完了之后调用
     */
    public static void syncResources(Callback<List<VipResource>> listener) {
        // The error handler is empty, so a failed fetch leaves the store and memory map unchanged
        // and never calls the listener.
        VipModel.getInstance()
                .loadVipResources(null, new QuietObserver<>(null, resources -> {
                    RxUtils.io(null, new RxUtils.RxSimpleTask() {
                        @NonNull
                        @Override
                        public Object doSth(Object... params) {
                            // This must run before saveAll, because downloadResources compares the
                            // new list against the rows already stored and deletes the ones the
                            // server no longer returns.
                            prefetchResources(resources);
                            VipResourceStore.getInstance().saveAll(resources);
                            return "";
                        }

                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            // The map is cleared only after the store holds the new list, so the
                            // next findResource reloads fresh rows instead of serving old entries.
                            if (getCache() != null) {
                                getCache().clear();
                            }
                            if (listener != null) listener.call(resources);
                        }
                    });
                }, throwable -> {
                }));
    }


    public static void prefetchResources(List<VipResource> list) {
        downloadResources(list);
    }


    public static void downloadResources(List<VipResource> list) {
        // This snapshot of stored resources is used twice: as the previous version for each
        // incoming id, and, once matched ids are removed, as the set of ids the server no longer
        // returns.
        Map<Long, VipResource> oldCache = VipResourceStore.getInstance().getAll();
        List<String> downloadUrls = new ArrayList<>();
        for (VipResource resource : list) {
            if (resource == null) {
                continue;
            }
            // A resource that is new to the store has no old entry, and needsUpdate then decides
            // from the new resource alone.
            VipResource oldResource = oldCache.get(resource.getId());
            if (needsUpdate(resource, oldResource)) {
                List<String> vipResourceDownUrls = getDownloadUrls(resource);
                if (vipResourceDownUrls != null && !vipResourceDownUrls.isEmpty()) {
                    downloadUrls.addAll(vipResourceDownUrls);
                }
            }
            // Every incoming id is removed whether or not it needed a download, so only ids
            // missing from the server list remain. For example, stored ids 1, 2 and 3 with a
            // server list of 1 and 2 leave only 3.
            oldCache.remove(resource.getId());
        }
        if (!downloadUrls.isEmpty()) {
            // All changed files are handed over as one queue after the loop, not one download per
            // resource.
            VipResourceDownloader.getInstance().downloadGiftQueue(downloadUrls);
        }
        // 删除服务端已不存在的资源
        for (Map.Entry<Long, VipResource> entry : oldCache.entrySet()) {
            if (entry == null) {
                continue;
            }
            // Removes the store row only. Any file already in the VIP cache directory stays on
            // disk.
            VipResourceStore.getInstance().deleteById(entry.getKey());
        }
    }

    public static boolean needsUpdate(VipResource newResource, VipResource oldResource) {
        if (newResource == null) return false;
        // A resource new to the store is downloaded only if it is flagged isNeedDownload and is
        // not a bubble or vcard alias.
        if (oldResource == null)
            return newResource.isNeedDownload() && !getBubbleAliases().contains(newResource.getAlias());


        // When the old resource has no URLs to check, its file state cannot be known, so an update
        // is forced.
        List<String> vipResourceDownUrls = getDownloadUrls(oldResource);
        if (!(vipResourceDownUrls != null && !vipResourceDownUrls.isEmpty())) {
            return true;
        }
        // Only the first old URL's cached file is checked. If it is missing, the resource is
        // downloaded again whatever the version.
        String cachePath = getCachePath(vipResourceDownUrls.get(0));
        boolean isResourceNotExists = !FileUtils.isFileExists(cachePath);

        if (isResourceNotExists) return true;
        // With the file present, a download also needs a non-null new version that differs from
        // the stored one, plus the same flag and bubble rule as for new resources.
        return newResource.isNeedDownload()
                && (newResource.getVersion() != null && !newResource.getVersion().equals(oldResource.getVersion()))
                && !getBubbleAliases().contains(newResource.getAlias());
    }

    /**
     * vcard is grouped with the bubble aliases here, so all four are never queued for download. A
     * new list is built on each call.
     */
    public static List<String> getBubbleAliases() {
        return Arrays.asList(new String[]{"bubble",
                "bubble_private", "bubble_public", "vcard"});
    }

    /**
     * Creates the VIP directory on demand, so callers can check for or write the path at once.
     */
    public static String getCachePath(String url) {
        String vipDir = ChatRoomResourceManager.getVipDir();
        if (!FileUtils.isFileExists(vipDir)) {
            FileUtils.mkDirs(vipDir);
        }
        // The file name is the MD5 of the URL, so the same URL always maps to the same cache file,
        // and needsUpdate depends on that.
        return vipDir + Md5Util.md5(url);
    }

    /**
     * Returns null for a missing resource or an empty alias, which callers treat the same as an
     * empty list.
     */
    public static List<String> getDownloadUrls(VipResource resource) {
        if (resource == null || StringUtils.isEmptyOrNullStr(resource.getAlias())) {
            return null;
        } else if (resource.getAlias().equals("jctx") ||
                resource.getAlias().equals("open_efficacy")) {
            // Entry and effect animations download only the mp4 named in their JSON. If there is
            // none, or the content does not parse, the code falls through to the resource's own
            // download list.
            JCTX jctx = GSON.create()
                    .callbackInUI()
                    .data(resource.getContent())
                    .getSync(JCTX.class);
            if (jctx != null && !StringUtils.isEmptyOrNullStr(jctx.getMp4())) {
                List<String> list = new ArrayList<>();
                list.add(jctx.getMp4());
                return list;
            }
        }

        return resource.getDownloadList();
    }

    /**
     * A raw-typed view of the shared cache map. syncResources uses it to clear the map.
     */
    public static ConcurrentSkipListMap getCache() {
        return cache;
    }

    /**
     * Goes through the alias-driven overload with no content view and no fallback alias, so
     * hashCode arrives there as the type argument.
     */
    public static void showResource(View profileAvatarBg, long resourceId, String hashCode) {
        showResource(null, profileAvatarBg, resourceId, hashCode, false, null);
    }

    /**
     * Same as the overload with isMine, using false.
     */
    public static void showResource(View view, long resourceId, String type, String key) {
        showResource(view, resourceId, type, key, false);
    }

    /**
     * The bubble-style counterpart of the id-based showResource: cache hit applies at once, cache
     * miss looks up on an io thread and applies in onNext.
     */
    public static void showResource(View view, long resourceId, String type, String key, boolean isMine) {
        if (view == null) return;

        // On a cache hit, applyResource runs on the calling thread, which must then be the one
        // allowed to touch the view.
        final VipResource cached = getCached(resourceId);
        if (cached != null) {
            applyResource(view, type, key, isMine, cached);
            return;
        }

        RxUtils.io(null, new RxUtils.RxSimpleTask<VipResource>() {
            @Override
            public VipResource getDefault() {
                return new VipResource();
            }

            @Override
            @NonNull
            public VipResource doSth(Object... params) {
                // An empty VipResource replaces a missing or alias-less resource, which makes
                // applyResource use the null-background path and reset the view.
                VipResource resource = findResource(resourceId);
                return resource == null || StringUtils.isEmptyOrNullStr(resource.getAlias()) ?
                        getDefault() : resource;
            }

            @Override
            public void onNext(VipResource vipResource) {
                super.onNext(vipResource);
                // Goes through the (View, String, String, boolean, VipResource) overload, which
                // delegates straight to applyResource.
                showResource(view, type, key, isMine, vipResource);
            }
        });
    }

    /**
     * The first argument becomes the content view and the second the target view, with hashCode
     * passed on as the type.
     */
    public static void showResource(View profileAvatarBg, View tvContent, long id, String hashCode) {
        showResource(profileAvatarBg, tvContent, id, hashCode, false, null);
    }

    @Nullable
    public static Bitmap loadBitmap(Context context, long bubbleId) {
        // Falls back to an empty VipResource when the id is unknown or has no alias, so content is
        // never null when Glide is called.
        final VipResource cached = getCached(bubbleId);
        VipResource content = cached;
        if (cached == null) {
            VipResource resource = findResource(bubbleId);
            if (resource != null && !StringUtils.isEmptyOrNullStr(resource.getAlias())) {
                content = resource;
            } else {
                content = new VipResource();
            }
        }
        // submit().get() blocks until Glide finishes. Glide rejects this call on the main thread,
        // and that error and any load failure are caught, so the method returns null.
        try {
            return Glide.with(context)
                    .asBitmap()
                    .load(content.getContent())
                    .submit().get();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Recreates the map if it was set to null, so callers never need their own null check.
     */
    public static VipResource getCached(long resourceId) {
        if (cache == null) {
            cache = new ConcurrentSkipListMap<>();
        }
        // containsKey followed by get is two separate reads. A clear from syncResources in between
        // makes get return null, which callers already treat as a miss.
        return cache.containsKey(resourceId) ? cache.get(resourceId) : null;
    }
}
