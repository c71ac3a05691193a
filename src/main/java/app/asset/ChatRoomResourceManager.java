/*
 * Keeps chat room resource packages on disk. It asks the server for their download URLs, downloads
 * each zip into a per-tag directory, unzips it into an unzip subdirectory and records the package
 * URL under the tag in MMKV. Lookups such as getPackageFile read that stored value and the
 * unzipped file; when either is missing they clear the tag and call fetchChatRoomResources to
 * repeat the cycle. The QSCG animation archive takes its own path: its list.json is parsed into
 * ResourceQSCG, stored as JSON under resourceChatRoomQSCG and held in the shared qscgCache.
 * Unzipping runs on an IO task, so lookups made before it finishes return null.
 */
package app.asset;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ZipUtils;
import com.evmebex.bean.ChatRoomResourceEntity;
import com.evmebex.resource.FileGameResInfo;
import com.evmebex.resource.ResourceQSCG;
import com.evmebex.resource.ResourceQSCGItem;

import app.cache.MmkvHelper;
import app.chatroom.files.ResourceLoader;
import app.config2.StoragePaths;
import app.download.DownloadManager;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.SimpleObserver;

import lifecycle.LifecycleProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ChatRoomResourceManager {
    /**
     * In-memory copy of the parsed QSCG list. It is set by parseAndSaveQscg, which runs from the
     * background unzip task, and by loadQscgThenFetch. getQscgItem and updateFriendsAnima read it,
     * and updateFriendsAnima compares its zipUrl with the server URL to decide whether to
     * re-extract.
     */
    public static ResourceQSCG qscgCache;

    public static void saveQscgFromJson(String url,String json) {
        parseAndSaveQscg(url, json);
    }

    public static void saveResourceValue(String tag,String value) {
        putPreferenceValue(tag, value);
    }

    public static String getResourceFilePath(String tag,String url) {
        return getFilePath(tag, url);
    }

    public static String getChatRoomUnzipPath(String name) {
        return getUnzipDir("resourceChatRoomQSCG") + name;
    }

    public static String getUndercoverPackagePath(String name) {
        return getPackageFile("resourcePackageUndercover", name);
    }

    public static String getPokerPackagePath(String name) {
        return getPackageFile("resourcePackagePoker", name);
    }

    public static String getCatPackagePath(String name) {
        return getPackageFile("resourcePackageCat", name);
    }

    public static String getMsPackagePath(String name) {
        return getPackageFile("resourcePackageMS", name);
    }

    public static String getInvertedPackagePath(String name) {
        return getPackageFile("resourcePackageInverted", name);
    }

    public static String getDrawPackagePath(String name) {
        return getPackageFile("resourcePackageDraw", name);
    }

    /**
     * Unlike the other paths here, this sits under the general resource dir from StoragePaths, not
     * under the chat room resource tree.
     */
    public static String getVipDir() {
        return StoragePaths.getResourceDirPath() + "vip" + File.separator;
    }

    public static String getNullPath(String name) {
        return null;
    }

    /**
     * The local archive name comes from the URL through FileUtils.getFileName. A new URL therefore
     * gives a new file, and an archive already downloaded for the same URL is reused by
     * downloadAndUnzipPackage.
     */
    public static String getFilePath(String resType, String url) {
        String name = FileUtils.getFileName(url);
        String path = getResourceDir(resType) + name;
        return path;
    }

    /**
     * Layout example: tag resourcePackageCat gives <chatroom dir>/resource/resourcePackageCat/.
     * Archives sit directly in it and getUnzipDir adds unzip/, so getCatPackagePath("a.png")
     * resolves to .../resourcePackageCat/unzip/a.png.
     */
    public static String getResourceDir(String resType) {
        String path = StoragePaths.getChatroomDirPath() + "resource"
                + File.separator + resType + File.separator;
        return path;
    }

    public static String unzipDirFor(String tag) {
        return getUnzipDir(tag);
    }

    public static String getUnzipDir(String resType) {
        return getResourceDir(resType) + "unzip" + File.separator;
    }

    public static String loadStoredValue(String tag) {
        return getStoredValue(tag);
    }

    /**
     * Reads MMKV first and falls back to the FileResource SharedPreferences (mode 0, i.e.
     * MODE_PRIVATE) only when the MMKV value is empty; writes in this class go to MMKV only. For
     * package tags the value is the URL saved after a successful unzip; for resourceChatRoomQSCG
     * it is the serialized list JSON.
     */
    public static String getStoredValue(String tag) {
        String result = MmkvHelper.getString(tag);
        if (StringUtils.isEmptyOrNullStr(result)) {
            SharedPreferences sp = AppMaster.getInstance().getAppContext().getSharedPreferences("FileResource",
                    0);
            result = sp.getString(tag, null);
        }
        return result;
    }

    /**
     * Returns true when the tag has no stored value, or when newVersion is non-empty and differs
     * from it; in that second case the tag's whole resource dir is deleted first. Otherwise it
     * returns true only if the unzip dir is missing. Example: stored .../poker_1.zip and server
     * .../poker_2.zip deletes resource/resourcePackagePoker/ and returns true, while an empty
     * newVersion never triggers the delete.
     */
    public static boolean needsUpdate(String tag, String newVersion) {
        String md5 = getStoredValue(tag);
        if (StringUtils.isEmptyOrNullStr(md5)) {
            return true;
        } else if (!StringUtils.isEmptyOrNullStr(newVersion) && !newVersion.equals(md5)) {
            FileUtils.deleteDir(getResourceDir(tag));
            return true;
        }
        return !FileUtils.isFileExists(getUnzipDir(tag));
    }

    public static void putPreferenceValue(String tag, String value) {
        MmkvHelper.saveString(tag, value);
    }

    public static void clearPreference(String tag) {
        MmkvHelper.remove(tag);
    }

    /**
     * Both arguments must be non-empty, or nothing is stored. The zip URL is stamped onto the
     * parsed object before it is re-serialized, so the stored JSON and qscgCache record which
     * archive they came from. Parse exceptions are caught and printed, leaving the previous cache
     * and stored value in place.
     */
    public static void parseAndSaveQscg(String zipUrl,String listContent) {
        if (TextUtils.isEmpty(zipUrl) || TextUtils.isEmpty(listContent)) {
            return;
        }

        try {
            GSON.create()
                    .data(listContent)
                    .get(ResourceQSCG.class, data -> {
                        data.setZipUrl(zipUrl);
                        String json = GSON.create().json(data);
                        putPreferenceValue("resourceChatRoomQSCG", json);
                        qscgCache = data;
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null in two cases: no name or no stored value, or a stored value whose unzipped file
     * is missing. Both cases also clear the tag and start a server fetch. Callers therefore get
     * null until the background download and unzip finish, and must ask again later.
     */
    public static String getPackageFile(String tag, String name) {
        String path = getUnzippedFilePath(tag,name);
        if (path==null) {
            clearPreference(tag);
            fetchChatRoomResources();
            return null;
        }
        if (!FileUtils.isFileExists(path)) {
            if (getStoredValue(tag)!=null) {
                clearPreference(tag);
                fetchChatRoomResources();
            }
            return null;
        }
        return SourceWrapper.file(path);
    }

    /**
     * Only builds the path; getPackageFile checks whether the file exists. A null or empty name,
     * or an empty stored value, yields null.
     */
    public static String getUnzippedFilePath(String tag, String name) {
        String value = getStoredValue(tag);
        if (name == null || name.length()<=0
                || StringUtils.isEmptyOrNullStr(value)) {
            return null;
        }
        return getUnzipDir(tag) + name;
    }

    /**
     * Builds the index-to-item map once per cached ResourceQSCG and stores it on that object, so
     * later calls are a map lookup. When two items share an index, the later one in list order
     * wins. With no cache yet, it starts loadQscgThenFetch and returns null, the same result as an
     * unknown index.
     */
    public static ResourceQSCGItem getQscgItem(final ResourceLoader loader, final LifecycleProvider lifecycle, int index) {
        // Read once into a local, so the map build and the lookup use one object even if qscgCache
        // is replaced meanwhile.
        final ResourceQSCG cache = qscgCache;
        if (cache!=null) {
            Map<Integer,ResourceQSCGItem> itemMap = cache.getResourcesMap();
            if (itemMap==null) {
                itemMap = new HashMap<>(3);
                for (ResourceQSCGItem item : cache.getResources()) {
                    itemMap.put(item.getIndex(),item);
                }
                cache.setResourcesMap(itemMap);
            }
            return itemMap.get(index);
        } else {
            loadQscgThenFetch(loader, lifecycle);
            return null;
        }
    }

    /**
     * Restores qscgCache from the stored JSON when present, then calls fetchQscg inside the parse
     * callback. A cached list is therefore available early, while updateFriendsAnima checks the
     * server for a newer archive.
     */
    public static void loadQscgThenFetch(final ResourceLoader loader, final LifecycleProvider lifecycle) {
        String value = getStoredValue("resourceChatRoomQSCG");

        if (StringUtils.isEmptyOrNullStr(value)) {
            fetchQscg(loader, lifecycle);
        } else {
            GSON.create(lifecycle)
                    .data(value)
                    .get(ResourceQSCG.class, success -> {
                        if (success != null) {
                            qscgCache = success;
                        }
                        fetchQscg(loader, lifecycle);
                    });
        }
    }

    /**
     * Null results are ignored; an error shows up only as a toast of its message.
     */
    public static void fetchQscg(final ResourceLoader loader, final LifecycleProvider lifecycle) {
        loader.loadResource(lifecycle, new SimpleObserver<>(lifecycle
                , data -> {
                    if (data==null) {
                        return;
                    }
                    //更新好友动画
                    updateFriendsAnima(lifecycle, data);
                }
                , err -> {
                    ToastUtil.showToast(err.getErrorMsg());
                })
        );
    }

    /**
     * Passes no lifecycle and an empty error handler, so a failed request changes nothing. A later
     * failed lookup in getPackageFile starts another fetch.
     */
    public static void fetchChatRoomResources() {
        ChatRoomResourceModel.getInstance().fetchResourceList(
                null,
                new LoadingObserver<>(null,
                    data -> {
                        if (data==null) {
                            return;
                        }

                        //遍历检查并下载所有资源包并解压刷新缓存
                        updateAllResources(data);
                    }, err -> {

                    })
        );
    }

    /**
     * Checks only the QSCG archive and the MS, Poker and Cat packages. The QSCG archive is
     * refreshed only when it has no stored list or no unzip dir. The packages go through
     * needsUpdate, which may delete the old resource dir before downloadAndUnzipPackage runs.
     */
    public static void updateAllResources(ChatRoomResourceEntity data) {
        if (data == null) {
            return;
        }

        //更新好友动画
        if (StringUtils.isEmptyOrNullStr(getStoredValue("resourceChatRoomQSCG"))
                || !FileUtils.isFileExists(getUnzipDir("resourceChatRoomQSCG"))) {
            updateFriendsAnima(null, data);
        }

        if (StringUtils.isEmptyOrNullStr(getStoredValue("resourcePackageMS"))
                || needsUpdate("resourcePackageMS", data.getPackageMS())) {
            FileGameResInfo gameResInfo = new FileGameResInfo();
            gameResInfo.setGame_tag("resourcePackageMS");
            gameResInfo.setGame_url(data.getPackageMS());
            downloadAndUnzipPackage(gameResInfo);
        }

        if (StringUtils.isEmptyOrNullStr(getStoredValue("resourcePackagePoker"))
                || needsUpdate("resourcePackagePoker", data.getPoker())) {
            FileGameResInfo gameResInfo = new FileGameResInfo();
            gameResInfo.setGame_tag("resourcePackagePoker");
            gameResInfo.setGame_url(data.getPoker());
            downloadAndUnzipPackage(gameResInfo);
        }

        if (StringUtils.isEmptyOrNullStr(getStoredValue("resourcePackageCat"))
                || needsUpdate("resourcePackageCat", data.getCat())) {
            FileGameResInfo gameResInfo = new FileGameResInfo();
            gameResInfo.setGame_tag("resourcePackageCat");
            gameResInfo.setGame_url(data.getCat());
            downloadAndUnzipPackage(gameResInfo);
        }
    }

    /**
     * data must be non-null, and an empty friends-animation URL does nothing. If the archive is
     * already on disk it may only need re-extracting; otherwise it is downloaded into the QSCG
     * resource dir first.
     */
    public static void updateFriendsAnima(LifecycleProvider lifecycle, ChatRoomResourceEntity data) {
        if (!StringUtils.isEmptyOrNullStr(data.getFriendsAnimaResources())) {
            //检查本地下载路径的上次下载文件是否存在
            String filePath = getFilePath("resourceChatRoomQSCG"
                        , data.getFriendsAnimaResources());
            if (FileUtils.isFileExists(filePath)) {
                //检查解压文件是否存在&是否对应最新版本，不然同样重新解压缩
                if (qscgCache==null || !data.getFriendsAnimaResources().equals(qscgCache.getZipUrl())
                        || FileUtils.getDirLength(getUnzipDir("resourceChatRoomQSCG")) <= 0) {
                    unzipQscg(lifecycle, data.getFriendsAnimaResources());
                }
            } else {
                //重新下载
                DownloadManager.getInstance().downloadBatch(true
                        , getResourceDir("resourceChatRoomQSCG")
                        , result -> {
                            // The callback receives a file path; extraction starts only when it
                            // equals this archive's expected path.
                            if (result.equals(getFilePath("resourceChatRoomQSCG", data.getFriendsAnimaResources()))) {
                                unzipQscg(lifecycle, data.getFriendsAnimaResources());
                            }
                        }, data.getFriendsAnimaResources());
            }
        }
    }

    /**
     * Null info, or an empty tag or URL, is ignored. An archive already downloaded under the same
     * URL-derived name is unzipped at once. Otherwise the archive is downloaded into the tag's
     * resource dir and unzipped when the reported path matches.
     */
    public static void downloadAndUnzipPackage(FileGameResInfo gameResInfo) {
        if (gameResInfo == null) {
            return;
        }
        String tag = gameResInfo.getGame_tag();
        String url = gameResInfo.getGame_url();
        if (StringUtils.isEmptyOrNullStr(url) || StringUtils.isEmptyOrNullStr(tag)) {
            return;
        }
        //检查本地下载路径的上次下载文件是否存在
        String filePath = getFilePath(tag, url);

        if (FileUtils.isFileExists(filePath)) {
            LogUtils.e("UnZipDir---->"+tag+"------"+filePath);
            unzipPackage(null, tag, url);
            return;
        }

        String zipPathDir = ChatRoomResourceManager.getResourceDir(tag);
        LogUtils.e("download---->"+tag+"------"+zipPathDir);
        DownloadManager.getInstance().downloadBatch(true
                , zipPathDir
                , result -> {
                    LogUtils.e("download ok---->"+result+"------"+filePath);
                    if (result.equals(filePath)) {
                        unzipPackage(null, tag, url);
                    }
                }, url);
    }

    /**
     * Runs on an IO task. The old unzip dir is deleted first so files from an earlier package
     * don't linger. The URL is saved as the tag's value only if unzipping succeeds. A failed unzip
     * keeps whatever value the tag had while its unzip dir is gone, so getPackageFile's file check
     * fails and starts a refetch.
     */
    public static void unzipPackage(final LifecycleProvider lifecycle
            , final String tag, final String url) {
        RxUtils.io(lifecycle, new RxUtils.RxSimpleTask(){

            @NonNull
            @Override
            public Object doSth(Object... args) {
                String zipFile = getResourceFilePath(tag, url);
                String unzipDir = unzipDirFor(tag);
                LogUtils.e("zipFile---->"+tag+"------"+url+"-----"+zipFile);
                LogUtils.e("unzipDir---->"+tag+"------"+unzipDir);
                FileUtils.deleteDir(unzipDir);
                if (ZipUtils.upZipFile(zipFile, unzipDir)) {
                    if (!StringUtils.isEmptyOrNullStr(url)) {
                        saveResourceValue(tag, url);
                        LogUtils.e("res_tag---->"+tag+"------"+loadStoredValue(tag));
                    }
                }
                // The result is unused; a non-null value is returned as the @NonNull contract
                // requires.
                return "";
            }
        });
    }

    /**
     * Unlike unzipPackage, the extract result is not checked. list.json is read from the fresh
     * unzip dir and passed to saveQscgFromJson, which stores nothing for empty content.
     */
    public static void unzipQscg(final LifecycleProvider lifecycle
            , final String url) {
        RxUtils.io(lifecycle, new RxUtils.RxSimpleTask(){

            @NonNull
            @Override
            public Object doSth(Object... args) {
                String zipFile = getResourceFilePath("resourceChatRoomQSCG", url);
                String unzipDir = unzipDirFor("resourceChatRoomQSCG");
                FileUtils.deleteDir(unzipDir);
                String listFile = unzipDir + "list.json";
                ZipUtils.upZipFileDir(zipFile, unzipDir);
                String qscgJson = FileUtils.readFile2String(listFile, "");
                saveQscgFromJson(url, qscgJson);
                return "";
            }
        });
    }
}
