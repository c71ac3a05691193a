/*
 * Keeps the downloaded gift resource packages in step with the gift list the server sends.
 * onGiftsReceived runs on an io thread: it prunes and merges local state and stores the list.
 * filterGiftsToDownload then checks each gift by zip hash or by version and directory size, and
 * enqueueDownloads turns the gifts that fail into download tasks run one at a time. The shared
 * listener removes finished or failed tasks from pendingTasks. On success, unzipInBackground
 * extracts the zip into the gift's material directory and records size, status and version fields
 * for every row with that mid; on error the row gets status 3.
 */
package gift.manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.download.MaterailLogUtils;

import app.download.DownloadManager;
import app.db.DaoProvider;

import app.downloader.core.DownloadQueue;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import app.downloader.core.Downloader;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 礼物下载管理
 *
 */
public class GiftDownloadManager extends DownloadManager {

    /**
     * Created by getInstance on first use; after that it is read without taking the lock.
     */
    public static GiftDownloadManager instance;

    /**
     * Tasks queued by enqueueDownloads and removed when they complete or fail; isQueued checks new tasks
     * against their URLs.
     */
    public final List<BaseDownloadTask> pendingTasks = new ArrayList<>();



    /**
     * A single listener is shared by every queue that enqueueDownloads creates; its gift handling
     * depends on the GiftEntity tag that enqueueDownloads puts on each task.
     */
    public final FileDownloadListener downloadListener = new FileDownloadListener() {

        @Override
        public void connected(BaseDownloadTask task, String url, boolean isAppend, int startOffset, int endOffset) {
            final Object tag = task.getTag();
            // This only logs when the tag is a String, so gift tasks, which carry a GiftEntity
            // tag, log nothing here.
            if (tag != null && tag instanceof String) {
                LogUtils.e("DownloadUtils","按队列下载礼物4444=====》"+((String) tag)+"=======>totalBytes: 下载 " + endOffset);
            }
        }

        @Override
        public void completed(BaseDownloadTask task) {
            final Object tag = task.getTag();
            // A task without a GiftEntity tag skips unzipping and pendingTasks cleanup, but it
            // still advances the downloader below.
            if (tag != null && tag instanceof GiftEntity) {
                final GiftEntity giftEntity = (GiftEntity)tag;
                // Extraction is handed to an io thread, and the task leaves pendingTasks at once,
                // before unzipping finishes, so isQueued stops matching its URL from this point
                // on.
                unzipInBackground(giftEntity);
                synchronized (pendingTasks) {
                    pendingTasks.remove(task);
                }
                LogUtils.e(() -> "completed: 下载礼物 " + giftEntity.getName() + "_" + giftEntity.getMid() + " zip包成功~" + pendingTasks.size());
            }
            //下载完成后触发下一个
            Downloader.getInstance().startNext();
        }

        @Override
        public void paused(BaseDownloadTask task, int sofarBytes, int totalBytes) {
            LogUtils.e(() -> "error: 下载被暂停了~");
        }

        @Override
        public void progress(BaseDownloadTask task, int rate, int sofarBytes) {

        }

        @Override
        public void retry(BaseDownloadTask task, Throwable cause, int sofarBytes, int totalBytes) {

        }

        @Override
        public void pending(BaseDownloadTask task, int sofarBytes, int totalBytes) {

        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            // The task is removed whatever its tag, so a later sync can queue the same URL again.
            LogUtils.d(() -> "error: 下载失败~");
            synchronized (pendingTasks) {
                pendingTasks.remove(task);
            }
            final Object tag = task.getTag();
            if (tag != null && tag instanceof GiftEntity) {
                final GiftEntity giftEntity = (GiftEntity) tag;
                // Status 3 is the same value that filterGiftsToDownload writes for the gifts it
                // queues for download.
                giftEntity.setGift_status(3);
                DaoProvider.getInstance().updateGift(giftEntity);
            }
        }

        @Override
        public void warn(BaseDownloadTask task) {

        }
    };


    /**
     * Double-checked locking on the class object, so concurrent first calls build only one
     * instance.
     */
    public static GiftDownloadManager getInstance() {
        if (instance == null) {
            synchronized (GiftDownloadManager.class) {
                if (instance == null) {
                    instance = new GiftDownloadManager();
                }
            }
        }
        return instance;
    }


    /**
     * The V2 zip URL is used only when both it and its hash are non-empty; otherwise the oss URL
     * is used, which may itself be empty. enqueueDownloads skips empty results. A null gift gives
     * an empty string.
     */
    public final String resolveDownloadUrl(final GiftEntity giftEntity) {
        if (giftEntity == null) return "";
        String urlDownload = giftEntity.getOss();
        if(!StringUtils.isEmptyOrNullStr(giftEntity.getZip_v2()) && !StringUtils.isEmptyOrNullStr(giftEntity.getZip_v2_hash())){
            urlDownload = giftEntity.getZip_v2();
        }
        return urlDownload;
    }


    /**
     * 新版本热更验证
     */
    public boolean verifyZipByHash(final GiftEntity giftEntity) {
        boolean versionVerify = false;
        // Looks up stored rows by gid, mid and the new zip_v2_hash; the flag is true here, while
        // verifyByVersion passes false with a version in the same slot. The check passes only if
        // the first row's old_zip_v2_hash equals the new hash and the extracted material directory
        // exists.
        final List<GiftEntity> giftsByZipHash = DaoProvider
                .getInstance()
                .queryGifts(giftEntity.getGid(), giftEntity.getMid(), giftEntity.getZip_v2_hash(), true);
        if (giftsByZipHash != null && !giftsByZipHash.isEmpty()) {//hash验证
            final GiftEntity old_giftEntity = giftsByZipHash.get(0);
            final String old_zip_v2_hash = old_giftEntity.getOld_zip_v2_hash();
            final String zip_v2_hash = giftEntity.getZip_v2_hash();
            versionVerify = TextUtils.equals(old_zip_v2_hash, zip_v2_hash);
            if (versionVerify) {
                final String localFile = GiftManager.getMaterialDir(giftEntity.getMid());
                File destFile = new File(localFile);
                if (!destFile.exists())//如果解压后的资源文件不存在当前版本验证不通过
                    versionVerify = false;
            }
            if (versionVerify) {//新zip V2 包校验通过，直接入库信息
                // On a pass, the incoming entity is saved with status 1, with the hash copied into
                // old_zip_v2_hash and both V1 version fields cleared. It is updated if a row with
                // this gid exists, otherwise inserted.
                giftEntity.setUpdate_time(String.valueOf(System.currentTimeMillis()));
                giftEntity.setGift_status(1);
                giftEntity.setOld_zip_v2_hash(giftEntity.getZip_v2_hash());//更新下旧的hash版本
                giftEntity.setVersion("");
                giftEntity.setOld_version("");
                final GiftEntity giftById = DaoProvider.getInstance().findGiftByGid(giftEntity.getGid());
                if (giftById != null) {
                    DaoProvider.getInstance().updateGift(giftEntity);
                } else {
                    DaoProvider.getInstance().insertGift(giftEntity);
                }
            }
        }
        return versionVerify;
    }

    /**
     * V1版本
     * 检查礼物资源是否最新且完整：按版本号验证
     */
    public boolean verifyByVersion(final GiftEntity giftEntity) {
        boolean versionVerify = false;
        // The check passes only when a stored row matches gid, mid and version, its old_version
        // equals the incoming version, and the material directory is non-empty with exactly the
        // size recorded in fileSize. For example, a recorded 2048 bytes against 2000 on disk
        // fails, and the gift is queued for download.
        final List<GiftEntity> giftsByOldVersion = DaoProvider
                .getInstance()
                .queryGifts(giftEntity.getGid(), giftEntity.getMid(), giftEntity.getVersion(), false);
        if (giftsByOldVersion != null && !giftsByOldVersion.isEmpty()) {//当前版本更新已下载
            final GiftEntity old_giftEntity = giftsByOldVersion.get(0);
            final long dirSize = GiftManager.getDirSize(GiftManager.getMaterialDir(old_giftEntity.getMid()));
            versionVerify = TextUtils.equals(old_giftEntity.getOld_version(), giftEntity.getVersion())
                    && dirSize != 0
                    && dirSize == old_giftEntity.getFileSize();  //版本号和文件大小匹配才通过
            if (versionVerify) {
                final String localFile = GiftManager.getMaterialDir(giftEntity.getMid());
                File destFile = new File(localFile);
                if (!destFile.exists())//如果解压后的资源文件不存在当前版本验证不通过
                    versionVerify = false;
            }
            if (versionVerify) {//检查通过，同步下版本号：当前要下载的版本号
                // Carries the measured size forward and clears both V2 hash fields, so the saved
                // row is described only by its V1 version.
                giftEntity.setFileSize(dirSize);
                giftEntity.setUpdate_time(String.valueOf(System.currentTimeMillis()));
                giftEntity.setGift_status(1);
                giftEntity.setOld_version(giftEntity.getVersion());//更新下旧的版本
                giftEntity.setOld_zip_v2_hash("");
                giftEntity.setZip_v2_hash("");
                final GiftEntity giftById = DaoProvider.getInstance().findGiftByGid(giftEntity.getGid());
                if (giftById != null) {
                    DaoProvider.getInstance().updateGift(giftEntity);
                } else {
                    DaoProvider.getInstance().insertGift(giftEntity);
                }
            }
        }
        return versionVerify;
    }

    /**
     * Synchronized, so two completions cannot extract at the same time on this instance. The zip
     * is deleted whatever the outcome, so a failed extraction needs a fresh download. On success,
     * every row returned for this mid gets the new directory size and status 1. Each row also gets
     * either the V2 hash or the V1 version, chosen by that row's own hasZipV2 but copied from the
     * downloaded entity.
     */
    public final synchronized boolean unzipAndRecord(GiftEntity giftEntity) {
        final long mid = giftEntity.getMid();
        // The zip path is the gift dir plus the mid-based zip name, the same path enqueueDownloads
        // gave the download task.
        final String zipFileName = GiftManager.getGiftDir() + GiftManager.getMaterialZipName(mid);
        final String extractedFile = GiftManager.getMaterialDir(mid);
        boolean decompression = unzipFile(zipFileName, extractedFile);
        if (decompression) {
            final long fileSize = GiftManager.getDirSize(extractedFile);
            final List<GiftEntity> giftEntities = DaoProvider.getInstance().queryGiftsByMid(giftEntity.getMid());
            for (GiftEntity item : giftEntities) {
                item.setFileSize(fileSize);
                item.setUpdate_time(String.valueOf(System.currentTimeMillis()));
                item.setGift_status(1);
                if(GiftManager.hasZipV2(item)){//包含V2的zip资源才处理
                    item.setVersion("");//清空V1版本文件，介意再版本切换后的数据要保持一直
                    item.setOld_version("");
                    item.setOld_zip_v2_hash(giftEntity.getZip_v2_hash());
                }else{
                    item.setOld_zip_v2_hash("");//只有zipV1包，清空下V2信息
                    item.setZip_v2_hash("");
                    item.setOld_version(giftEntity.getVersion());//更新下旧的版本
                }
            }
            // The whole updated list is written back; if the mid query returned nothing, nothing
            // is written.
            DaoProvider.getInstance().insertGifts(giftEntities);
        }
        // A failed extraction removes the partly filled directory, so verifyZipByHash and
        // verifyByVersion, which require the directory to exist, do not pass on leftovers.
        if (!decompression) {
            FileUtils.deleteDir(extractedFile);
            MaterailLogUtils.logWithTag("DownloadUtils", "是否解压成功==失败=>"+extractedFile);
        }
        FileUtils.deleteFile(zipFileName);
        return decompression;
    }

    /**
     * Runs unzipAndRecord and then onGiftReady on an io thread and delivers the result on the main
     * thread to an observer whose callbacks are all empty, so neither the boolean nor an error is
     * acted on.
     */
    public final void unzipInBackground(final GiftEntity giftEntity) {
        Observable.create((ObservableOnSubscribe<Boolean>)
                emitter -> {
                    //开始解压
                    boolean decompression = unzipAndRecord(giftEntity);
                    // Called whether or not extraction succeeded.
                    onGiftReady(giftEntity);
                    emitter.onNext(decompression);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean unizipSuccess) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Empty hook, invoked on the io thread after each extraction attempt.
     */
    public final void onGiftReady(GiftEntity giftEntity) {
    }


    /**
     * 校验礼物内容是否完整可用
     */
    public boolean checkGiftUpToDate(GiftEntity giftEntity) {
        //服务端发布的版本是V2版本就直接按照新乐jian
        boolean version = false;
        // A gift published with a V2 zip is checked only by hash; any other gift is checked by
        // version and directory size.
        if (GiftManager.hasZipV2(giftEntity)) {
            version = verifyZipByHash(giftEntity);//新版本验证
        } else {
            version = verifyByVersion(giftEntity);//先检查是否验证通过
        }
        return version;
    }






    /**
     * 服务器发来了最新礼物.
     * 需要比对本地礼物的版本号是否是以下版本，如果是就开始下载更新
     */
    public void onGiftsReceived(List<GiftEntity> gifts) {
        // A null or empty list returns at once, without touching the database or reloading the
        // cache.
        if (gifts == null || gifts.size() == 0) {
            return;
        }
        LogUtils.e(() -> "服务器最新礼物数量：" + gifts.size());
        // Every step runs on an io thread in this order: pruning and merging come before
        // insertGifts stores the list, and filterGiftsToDownload runs only after the list is
        // stored.
        RxUtils.io(null, new RxUtils.RxSimpleTask() {
            @NonNull
            @Override
            public Object doSth(Object... args) {
                //先更新下礼物资源列表控件
                GiftManager.getInstance().pruneDeletedGifts(gifts);
                GiftManager.getInstance().mergeLocalState(gifts);
                DaoProvider.getInstance().insertGifts(gifts);
                final HashMap<String, GiftEntity> giftEntityHashMap =  filterGiftsToDownload(gifts);
                if (giftEntityHashMap != null && giftEntityHashMap.size() > 0) {
                    enqueueDownloads(giftEntityHashMap);
                }else{
                    LogUtils.d(()->"服务端没有新礼物更新");
                }
                // The gift cache reload is requested whether or not any downloads were queued.
                GiftManager.getInstance().loadGiftsAsync();
                return "";
            }
        });
    }






    /**
     * Any existing destination is deleted and then recreated. Returns false for a missing or
     * zero-length zip, or on any IOException, and true otherwise. Each output path is
     * extractedFile with the entry name appended directly. Entries whose canonical path does not
     * start with the destination's canonical path plus a separator are skipped without failing the
     * extraction.
     */
    public boolean unzipFile(String zipFileName, String extractedFile) {
        File desFileDir = new File(extractedFile);
        if (desFileDir.exists()) {
            FileUtils.deleteDir(desFileDir);
            MaterailLogUtils.logWithTag("DownloadUtils","解压缩zip包==创建解压缩文件保存的路径=>" + desFileDir);
        }
        File desFile = new File(extractedFile);
        if (!desFile.exists() || !desFile.isDirectory()) {
            desFile.mkdirs();
        }
        BufferedOutputStream outputStream = null;
        BufferedInputStream bufferedInputStream = null;
        ZipFile zip = null;

        try {
            File zipFile = new File(zipFileName);
            if (!zipFile.exists() || zipFile.length() == 0) {
                return false;
            }
            // A 4096-byte copy buffer (1024 << 2).
            byte[] buffer = new byte[1024 << 2];
            final String basePath = desFile.getCanonicalPath() + File.separator;
            zip = new ZipFile(zipFile);
            Enumeration<?> zipEntries = zip.entries();
            while (zipEntries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) zipEntries.nextElement();
                String entryName = entry.getName();
                String outPath = extractedFile + entryName;
                // For example, an entry named ../x resolves outside the destination and is
                // skipped.
                if (!new File(outPath).getCanonicalPath().startsWith(basePath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    new File(outPath).mkdirs();
                    continue;
                }
                // Creates the entry's parent directories, since the zip may not list them as
                // separate entries.
                int lastSep = outPath.lastIndexOf(File.separator);
                String subPath = lastSep != -1 ? outPath.substring(0, lastSep) : "";
                File entryFile = new File(subPath);
                if (!entryFile.exists() || !entryFile.isDirectory()) {
                    entryFile.mkdirs();
                }
                entryFile = new File(outPath);
                outputStream = new BufferedOutputStream(new FileOutputStream(entryFile));
                bufferedInputStream = new BufferedInputStream(zip.getInputStream(entry));
                int readLen;
                while ((readLen = bufferedInputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, readLen);
                }
                // Streams are closed after each entry; the finally block only closes the last ones
                // opened, which covers an exception in the middle of an entry.
                outputStream.flush();
                outputStream.close();
                bufferedInputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {

            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                if (bufferedInputStream != null) bufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (zip != null) zip.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return true;
    }

    /**
     * Each call builds a fresh queue with a parallel count of 1, so the batch downloads one file
     * at a time. Each gift becomes a task that saves to its mid-based zip path and is tagged with
     * the entity, which the listener relies on. Gifts with no URL, or with a URL already in
     * pendingTasks, are skipped, and the queue starts only when at least one new task was added.
     */
    public void enqueueDownloads(HashMap<String, GiftEntity> giftEntityHashMap) {
        final DownloadQueue downloadQueue = new DownloadQueue(this.downloadListener);
        downloadQueue.clear();
        downloadQueue.setParallelCount(1);
        final List<BaseDownloadTask> newTasks = new ArrayList<>();
        final String giftDir = GiftManager.getGiftDir();
        final Iterator<Map.Entry<String, GiftEntity>> iterator = giftEntityHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, GiftEntity> entity = iterator.next();
            final GiftEntity value = entity.getValue();
            final String zipFileName = giftDir + GiftManager.getMaterialZipName(value.getMid());
            final String url = resolveDownloadUrl(value);
            if(StringUtils.isEmptyOrNullStr(url)) continue;
            final BaseDownloadTask task = Downloader.getInstance().newTask(url).setPath(zipFileName).setTag(value);
            // Duplicates are matched by URL, ignoring case, against tasks from earlier calls as
            // well as tasks added earlier in this loop.
            if (isQueued(task)) {
                LogUtils.e("礼物下载队列","-------tasks==包含===>"+task.getId()+"==="+task.getUrl());
                continue;
            }
            newTasks.add(task);
            synchronized (pendingTasks) {
                pendingTasks.add(task);
            }
        }
        if(!newTasks.isEmpty()){
            downloadQueue.addAll(newTasks);
            //队列开始
            downloadQueue.start();
            LogUtils.e("礼物下载队列","-------start=====>"+newTasks.size());
        }
    }

    /**
     * Downloads url to path in the background (an animation shown once its file is there).
     */
    public void download(String path, String url) {
        // No tag is set and no listener is passed here, and the task is never added to
        // pendingTasks.
        Downloader.getInstance().newTask(url).setPath(path).start();
    }

    /**
     * Linear scan over pendingTasks that holds both this instance's lock and the list's lock.
     */
    public final synchronized boolean isQueued(BaseDownloadTask targetTask){
        boolean isQueued = false;
        synchronized (pendingTasks) {
            for (BaseDownloadTask next : pendingTasks) {
                if (next.getUrl().equalsIgnoreCase(targetTask.getUrl())) {
                    isQueued = true;
                    break;
                }
            }
        }
        return isQueued;
    }

    /**
     * The map is keyed by mid as a string, so only the first gift of each mid is checked and
     * possibly queued; later gifts with that mid are skipped entirely. Each queued gift is saved
     * with status 3. For example, gifts with mids 7, 7 and 9 that all fail the check give two
     * entries, keyed "7" and "9".
     */
    public final HashMap<String, GiftEntity> filterGiftsToDownload(List<GiftEntity> gifts){
            HashMap<String, GiftEntity> mapListGiftData = new HashMap<>();
            for (int i = 0; i < gifts.size(); i++) {
                //本地礼物状态更新
                GiftEntity item = gifts.get(i);
                boolean isQueued = mapListGiftData.containsKey(String.valueOf(item.getMid()));
                if (!isQueued) {
                    GiftManager.checkLocalFileComplete(item);
                    //检查礼物完整性，数据更新
                    final boolean giftUpToDate = checkGiftUpToDate(item);
                    if (!giftUpToDate) {//更新并且文件不存在的情况下需要去下载
                        mapListGiftData.put(String.valueOf(item.getMid()), item);
                        item.setGift_status(3);
                        DaoProvider.getInstance().updateGift(item);
                    }
                }
            }
            return mapListGiftData;
    }

    public void broadcastSyncResult(boolean result) {
        // The boolean is sent under the key sync_result through ProcessBroadcastCenter, using the
        // app context.
        Intent intent = new Intent("com.evmebex.chatroom.update.GiftLoaderManage");
        Bundle bundle = new Bundle();
        bundle.putBoolean("sync_result", result);
        intent.putExtras(bundle);
        ProcessBroadcastCenter.getInstance()
                .intent(intent)
                .broadcast(AppMaster.getInstance().getAppContext());
        // Gift files are cleared only for a true result.
        if (result) {//礼物更新成功后清除礼物文件
            GiftManager.clearGiftFiles();
        }
    }



}
