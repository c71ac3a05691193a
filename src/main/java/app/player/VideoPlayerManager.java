/*
 * Resolves a play entity into a playable URL and starts a GSY video player with it. For src "6"
 * playEntity sets the entity's address directly; for other sources resolveSource calls
 * fetchPlayUrl, whose async callbacks parse the service response and either start one URL or post
 * a map of segments to VideoHandler. The handler sends one fetchSegmentKey request per segment;
 * each stores its resolved VideoSource in the shared entries map and removes its index from the
 * pending map, and the last one to finish posts back so writeConcatAndPlay writes a list file
 * ordered by segment index and plays it. The fields vid, src, playUrl, entries and handler are
 * shared across these steps, so playEntity must run before any of the later calls.
 */
package app.player;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.video.json.miaopai.MiaoPaiVideoJson;
import com.evmebex.android.video.json.tencent.TencentVideoBean;
import com.evmebex.android.video.json.tencent.TencentVideoJson;
import com.evmebex.android.video.json.tencent.TencentVideoKeyJson;
import com.evmebex.bean.PlayVideoEntity;
import com.evmebex.bean.TengXunYunPlayAddr;
import com.evmebex.bean.VideoStreamListEntity;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.vellevel.video.R;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.net.retrofit.SignInterceptor;
import app.velnedor.NetworkChecker;
import app.player.model.ResponseConverterFactory;
import app.player.model.VideoSource;

import app.media.audio.AudioMuteManager;
import media.player.builder.VideoPlayerBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoPlayerManager {
    /**
     * Passed, through TencentVideoBean.setPlatform, as the platform parameter of every segment key
     * request.
     */
    public static final int TENCENT_VIDEO_PLATFORM = 11;
    public StandardGSYVideoPlayer player;
    public VideoPlayerBuilder builder;
    public OkHttpClient httpClient;
    /**
     * Display mode handed to GSYVideoType.setShowType for src "6"; -1 means unset, and in that
     * case 4 is used instead.
     */
    public int showType = -1;
    /**
     * Copied from the entity in playEntity and read later by resolveSource, by segment building
     * and by writeConcatAndPlay, which names the list file after it.
     */
    public String vid;
    public String src;
    /**
     * Kept across calls: an entity with no streams leaves the previous list, and so the previous
     * playUrl, in place.
     */
    public ArrayList<VideoStreamListEntity> streamList;
    /**
     * Set from the direct address for src "6" or from the first stream entry; writeConcatAndPlay
     * passes it to setUp before the list file when no builder exists.
     */
    public String playUrl;
    /**
     * Created lazily in playEntity for sources other than "6"; callbacks post to it only when it
     * is non-null, so segmented playback depends on playEntity having run first.
     */
    public VideoHandler handler;
    /**
     * Maps segment index to resolved source; filled by fetchSegmentKey callbacks and reset to null
     * by VideoHandler before each new batch of key requests.
     */
    public Map<Integer, VideoSource> entries;

    /**
     * Stores the builder and player; when builder is null every later start calls setUp on the
     * player directly instead of going through the builder.
     */
    public VideoPlayerManager(VideoPlayerBuilder builder, StandardGSYVideoPlayer player, String url) {
        this.builder = builder;
        this.player = player;
    }

    /**
     * Does nothing when the player or entity is null; otherwise starts through startPlay, so the
     * network preference check applies.
     */
    public void play(PlayVideoEntity entity) {
        LogUtils.e("VideoPlayerManager", "==start==");
        if (player == null) return;
        if (entity == null) return;
        startPlay(entity);
    }

    public final void showErrorToast() {
        ToastUtil.showToast(AppMaster.getInstance().getAppContext(), ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.video_play_error));
    }

    public void setShowType(int type) {
        showType = type;
    }

    /**
     * Same as playEntity with startLogic true, which turns on the network preference check before
     * starting.
     */
    public void startPlay(PlayVideoEntity entity) {
        playEntity(entity, true);
    }

    /**
     * Sets src and vid, then either plays the address carried by the entity (src "6") or resolves
     * one remotely through resolveSource; startLogic false skips the network preference check.
     */
    public void playEntity(@NonNull PlayVideoEntity entity, boolean startLogic) {
        if (entity == null) {
            return;
        }
        src = entity.getSrc();
        vid = entity.getVid();
        // An empty src returns without any toast, and vid and src keep the new values.
        if (StringUtils.isEmpty(src)) return;
        if (src.equals("6")) {
            TengXunYunPlayAddr playAddr = entity.getVideoInfo();
            if (playAddr == null) return;
            if (StringUtils.isEmptyOrNullStr(playAddr.getUrl())) return;
            // A type stored through setShowType wins; without it the display type falls back to 4.
            if (showType != -1) {
                GSYVideoType.setShowType(showType);
            } else {
                GSYVideoType.setShowType(4);
            }
            playUrl = playAddr.getUrl();
            // With a builder the URL goes through the builder into the player; without one setUp
            // is called with caching off.
            if (builder == null) {
                player.setUp(playUrl, false, null, null, null);
            } else {
                builder.setUrl(playUrl).build(player);
            }
            int networkType = NetworkUtils.getNetWorkType(AppMaster.getInstance().getAppContext());
            // The preference is stored per user, keyed by "set_wifi_sp" plus the user id, and
            // defaults to false.
            boolean onlyWifi = MmkvHelper.getBooleanOrDefault("set_wifi_sp" + UserSession.getHxUserId(), false);
            // When the network type is not 1, the preference is set and startLogic is true,
            // AudioMuteManager is notified and the player is left prepared but not started.
            if (networkType != 1 && onlyWifi && startLogic) {
                AudioMuteManager.onNonWifiNetwork();
                return;
            }
            // Playback starts only when the current state is 0 or 7; in any other state the new
            // URL is set up but startPlayLogic is not called.
            if (player.getCurrentPlayer().getCurrentState() == 0 || player.getCurrentPlayer().getCurrentState() == 7) {
                onPlayStart();
                player.startPlayLogic();
            }
        } else {
            // Only a non-empty stream list replaces the stored one, and playUrl always takes the
            // first entry of whichever list is kept.
            if (entity.getStream_list() != null && entity.getStream_list().size() > 0) {
                streamList = entity.getStream_list();
            }
            if (streamList != null && !streamList.isEmpty()) {
                playUrl = streamList.get(0).getUrl();
            }
            if (handler == null) {
                handler = new VideoHandler();
            }
            // The resolved URL arrives asynchronously through the fetchPlayUrl callbacks, not as a
            // return value.
            resolveSource();
        }
    }

    public final void onPlayStart() {
        // 开始播放前调用，目前无操作
    }

    /**
     * Chooses the service by src: "2" queries the info endpoint with the whole vid, "4" queries
     * the channel endpoint with the last path part of vid, and any other value shows the error
     * toast.
     */
    public final void resolveSource() {
        if (StringUtils.isEmptyOrNullStr(src) || StringUtils.isEmptyOrNullStr(vid)) return;
        if (StringUtils.isEmpty(src) || StringUtils.isEmpty(vid)) {
            showErrorToast();
        } else {
            if (src.equals("2")) {
                fetchPlayUrl("http://vv.video.qq.com/", vid, 1);
            } else if (src.equals("4")) {
                // Takes the text after the last slash; for "a/b/xyz" the id is "xyz", and with no
                // slash lastIndexOf gives -1, so the whole vid is used.
                String scid = vid.substring(vid.lastIndexOf("/") + 1);
                LogUtils.e("VideoPlayerManager", "SCID:" + scid);
                fetchPlayUrl("http://api.miaopai.com/m/", scid, 2);
            } else {
                showErrorToast();
            }
        }
    }

    /**
     * Returns a new TreeMap ordered by ascending key, or null for a null or empty map; keys 3, 1,
     * 2 come back in the order 1, 2, 3.
     */
    public Map<Integer, VideoSource> sortByKey(Map<Integer, VideoSource> map) {
        if (map == null || map.isEmpty()) return null;
        Map<Integer, VideoSource> treeMaps = new TreeMap<>(new Comparator<Integer>() {
            @Override
            public int compare(Integer key1, Integer key2) {
                return key1.compareTo(key2);
            }
        });
        treeMaps.putAll(map);
        return treeMaps;
    }


    /**
     * Built once on first use and shared by every Retrofit instance this class creates; each
     * request passes through SignInterceptor, with a 15 second connect timeout and retry on
     * connection failure.
     */
    public final OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new SignInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return httpClient;
    }


    /**
     * Builds a Retrofit client for serverUrl and sends one async request: method 1 reads a string
     * response holding a video description, method 2 reads a typed channel response holding a
     * single stream address. Empty arguments or a failed network check return before any request
     * is made.
     */
    public void fetchPlayUrl(String serverUrl, String vid, int method) {
        LogUtils.e("SignInterceptor", "vid:" + vid);
        if (StringUtils.isEmpty(serverUrl) || StringUtils.isEmpty(vid)) return;
        if (!NetworkChecker.checkNetworkOrToast()) return;
        // Retrofit asks converter factories in the order they are added, so
        // ResponseConverterFactory is tried before Gson for each response type.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl)
                .addConverterFactory(new ResponseConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getHttpClient())
                .build();
        VideoApi service = retrofit.create(VideoApi.class);
        if (method == 1) {
            Call<String> call = service.getVideoInfo(vid);
            // A clone of the call is enqueued, so the original call object is never executed
            // itself.
            call.clone().enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    LogUtils.e("VideoPlayerManager", throwable.getMessage());
                    if (call != null && !call.isCanceled()) {
                        call.cancel();
                    }
                    showErrorToast();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (call != null && !call.isCanceled()) {
                        call.cancel();
                    }
                    try {
                        if (response == null || response.body() == null) {
                            showErrorToast();
                            return;
                        }
                        // Any missing level of the parsed description, from body down to the first
                        // server URL, ends in the error toast.
                        String strBody = response.body().toString();
                        if (StringUtils.isEmpty(strBody)) {
                            showErrorToast();
                            return;
                        }
                        // Removes the QZOutputJson= prefix and every semicolon so that the
                        // remaining text parses as JSON.
                        strBody = strBody.replace("QZOutputJson=", "").replace(";", "");
                        LogUtils.e("VideoPlayerManager", "strBody:" + strBody);
                        TencentVideoJson bean = JSON.parseObject(strBody, TencentVideoJson.class);
                        if (bean == null) {
                            showErrorToast();
                            return;
                        }
                        bean.getDltype();
                        TencentVideoJson.VlBean vl = bean.getVl();
                        if (vl == null) {
                            showErrorToast();
                            return;
                        }
                        List<TencentVideoJson.VlBean.ViBean> vi = vl.getVi();
                        if (vi == null || vi.isEmpty()) {
                            showErrorToast();
                            return;
                        }
                        // Only the first vi entry is read, and below it only the first ui entry
                        // supplies the server root.
                        TencentVideoJson.VlBean.ViBean bean1 = vi.get(0);
                        if (bean1 == null) {
                            showErrorToast();
                            return;
                        }
                        String fn = bean1.getFn();
                        String fvkey = bean1.getFvkey();
                        TencentVideoJson.VlBean.ViBean.ClBean cl = bean1.getCl();
                        TencentVideoJson.VlBean.ViBean.UlBean ul = bean1.getUl();
                        if (ul == null) {
                            showErrorToast();
                            return;
                        }
                        List<TencentVideoJson.VlBean.ViBean.UlBean.UiBean> ui = ul.getUi();
                        if (ui == null || ui.isEmpty()) {
                            showErrorToast();
                            return;
                        }
                        String serverRoot = ui.get(0).getUrl();
                        //判断是否为分片视频
                        if (cl != null && !StringUtils.isEmpty(serverRoot)) {
                            List<TencentVideoJson.VlBean.ViBean.ClBean.CiBean> ci = cl.getCi();
                            if (ci == null || ci.isEmpty()) {
                                //为非分片视频
                                if (StringUtils.isEmpty(serverRoot) || StringUtils.isEmpty(fn) || StringUtils.isEmpty(fvkey)) {
                                    showErrorToast();
                                    return;
                                }
                                // The single file URL is the server root, then fn, then "?vkey="
                                // and fvkey; root R, fn F and key K give R + F + "?vkey=" + K.
                                String videoUrl = serverRoot + fn + "?vkey=" + fvkey;
                                LogUtils.e("VideoPlayerManager", "==URL1:" + videoUrl + "==");
                                if (!StringUtils.isEmpty(videoUrl)) {
                                    if (builder == null) {
                                        player.setUp(videoUrl, false, null, null, null);
                                    } else {
                                        builder.setUrl(videoUrl).build(player);
                                    }
                                    if (player.getCurrentPlayer().getCurrentState() == 0 || player.getCurrentPlayer().getCurrentState() == 7) {
                                        onPlayStart();
                                        player.startPlayLogic();
                                    }
                                } else {
                                    showErrorToast();
                                }
                            } else {
                                //为分片视频
                                Map<Integer, TencentVideoBean> segments = new HashMap<>();
                                for (TencentVideoJson.VlBean.ViBean.ClBean.CiBean bin : ci) {
                                    String ci_keyId = bin.getKeyid();
                                    LogUtils.e("VideoPlayerManager", "ci_keyId:" + ci_keyId);
                                    // Any segment without a key id, with a key id that does not
                                    // split into exactly three parts, or without a cd value stops
                                    // the loop and drops the segments collected so far.
                                    if (StringUtils.isEmpty(ci_keyId)) {
                                        if (segments != null && !segments.isEmpty()) {
                                            segments.clear();
                                            segments = null;
                                        }
                                        break;
                                    }
                                    String index_one = "";
                                    String index_two = "";
                                    String index_three = "";
                                    try {
                                        String[] strings = ci_keyId.split("\\.");
                                        if (strings != null && strings.length > 0) {
                                            if (strings.length == 3) {
                                                index_one = strings[0];
                                                index_two = strings[1];
                                                index_three = strings[2];
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (StringUtils.isEmpty(index_one) || StringUtils.isEmpty(index_two) || StringUtils.isEmpty(index_three)) {
                                        if (segments != null && !segments.isEmpty()) {
                                            segments.clear();
                                            segments = null;
                                        }
                                        break;
                                    }
                                    // Example: key id "a.12345.c" splits into "a", "12345" and
                                    // "c"; 12345 % 10000 is 2345, so the file name becomes
                                    // "a.p2345.c.mp4". A non-numeric middle part throws here and
                                    // is caught by the outer handler.
                                    long reqId = Long.parseLong(index_two);
                                    long REQ_ID = reqId % 10000;
                                    LogUtils.e("VideoPlayerManager", "index_one:" + index_one + ",REQ_ID:" + REQ_ID);
                                    int dn = bin.getIdx();
                                    String cdn = bin.getCd();
                                    String payName = index_one + ".p" + REQ_ID + "." + index_three + ".mp4";
                                    if (StringUtils.isEmpty(cdn) || StringUtils.isEmpty(payName)) {
                                        if (segments != null && !segments.isEmpty()) {
                                            segments.clear();
                                            segments = null;
                                        }
                                        break;
                                    }
                                    // The model carries what the key request needs: the file name,
                                    // the middle key part as format, a fixed "json" otype, the
                                    // platform and vid; cd is stored as duration for later use as
                                    // the segment length.
                                    TencentVideoBean model = new TencentVideoBean();
                                    model.setUrl(serverRoot);
                                    model.setFilename(payName);
                                    model.setFormat(index_two);
                                    model.setOtype("json");
                                    model.setPlatform(TENCENT_VIDEO_PLATFORM);
                                    model.setVid(vid);
                                    model.setDuration(cdn);
                                    segments.put(dn, model);
                                }
                                // When no usable segments remain, playback falls back to the
                                // single file URL built from fn and fvkey.
                                if (segments == null || segments.isEmpty()) {
                                    //分片解析失败，按非分片视频播放
                                    if (StringUtils.isEmpty(serverRoot) || StringUtils.isEmpty(fn) || StringUtils.isEmpty(fvkey)) {
                                        showErrorToast();
                                        return;
                                    }
                                    String videoUrl = serverRoot + fn + "?vkey=" + fvkey;
                                    LogUtils.e("VideoPlayerManager", "==URL2:" + videoUrl + "==");
                                    if (!StringUtils.isEmpty(videoUrl)) {
                                        if (builder == null) {
                                            player.setUp(videoUrl, false, null, null, null);
                                        } else {
                                            builder.setUrl(videoUrl).build(player);
                                        }
                                        if (player.getCurrentPlayer().getCurrentState() == 0 || player.getCurrentPlayer().getCurrentState() == 7) {
                                            onPlayStart();
                                            player.startPlayLogic();
                                        }
                                    } else {
                                        showErrorToast();
                                    }
                                } else {
                                    if (handler != null) {
                                        // More than 25 segments shows the limit toast and nothing
                                        // plays.
                                        if (segments.size() > 25) {//分片数超过25个时不播放
                                            ToastUtil.showToast(AppMaster.getInstance().getAppContext(), ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.video_segment_limit));
                                            return;
                                        }
                                        // Hands the segment map to VideoHandler as message 2,
                                        // which starts one key request per segment.
                                        Message message = handler.obtainMessage(2, segments);
                                        message.sendToTarget();
                                    }
                                }
                            }

                        } else {
                            showErrorToast();
                        }
                    } catch (Exception e) {
                        LogUtils.e("VideoPlayerManager", e.getMessage());
                        showErrorToast();
                    }
                }
            });
        } else if (method == 2) {
            // Method 2 plays result.stream.base directly; a null body, result or stream, or an
            // empty address, returns without showing a toast.
            service.getChannelJson(vid)
                    .clone()
                    .enqueue(new Callback<MiaoPaiVideoJson>() {
                        @Override
                        public void onFailure(Call<MiaoPaiVideoJson> call, Throwable throwable) {
                            LogUtils.e("VideoPlayerManager", throwable.getMessage());
                            if (call != null && !call.isCanceled()) {
                                call.cancel();
                            }
                            showErrorToast();
                        }

                        @Override
                        public void onResponse(Call<MiaoPaiVideoJson> call, Response<MiaoPaiVideoJson> response) {
                            if (call != null && !call.isCanceled()) {
                                call.cancel();
                            }
                            if (response == null || response.body() == null) {
                                return;
                            }
                            MiaoPaiVideoJson body = response.body();
                            MiaoPaiVideoJson.ResultBean result = body.getResult();
                            if (result == null) return;
                            if (result.getStream() == null) return;
                            String videoUrl = result.getStream().getBase();
                            if (StringUtils.isEmpty(videoUrl)) {
                                return;
                            }
                            try {
                                LogUtils.e("miaopai", "==videoUrl:" + videoUrl + "==");
                                if (builder == null) {
                                    player.setUp(videoUrl, false, null, null, null);
                                } else {
                                    builder.setUrl(videoUrl).build(player);
                                }
                                if (player.getCurrentPlayer().getCurrentState() == 0 || player.getCurrentPlayer().getCurrentState() == 7) {
                                    onPlayStart();
                                    player.startPlayLogic();
                                }
                            } catch (Exception e) {
                                showErrorToast();
                                return;
                            }
                        }
                    });
        }
    }

    /**
     * Requests the key for one segment (flag is its index) and turns it into a VideoSource in
     * entries. kom is the map of segments still pending, shared by all requests of one batch; when
     * this request removes the last index, message 1 is posted so the list file is written. A
     * failed request shows a toast and leaves its index in kom, so message 1 is not posted for
     * that batch.
     */
    public void fetchSegmentKey(final TencentVideoBean model, final Map<Integer, TencentVideoBean> kom, final int flag) {

        // Checks the network first, so an offline device shows the network toast from the checker
        // and then the error toast as well.
        if (!NetworkChecker.checkNetworkOrToast() || model == null || kom == null) {
            showErrorToast();
            return;
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://vv.video.qq.com/")
                .addConverterFactory(new ResponseConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getHttpClient())
                .build();
        retrofit.create(VideoApi.class)
                .getVideoKey(model.getFilename(), model.getFormat(), model.getOtype(), model.getPlatform() + "", model.getVid())
                .clone()
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable throwable) {
                        LogUtils.e("VideoPlayerManager", throwable.getMessage());
                        if (call != null && !call.isCanceled()) {
                            call.cancel();
                        }
                        showErrorToast();
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (call != null && !call.isCanceled()) {
                            call.cancel();
                        }
                        if (response == null || response.body() == null) {
                            showErrorToast();
                            return;
                        }
                        try {
                            String strBody = response.body().toString();
                            if (StringUtils.isEmpty(strBody)) {
                                showErrorToast();
                                return;
                            }
                            strBody = strBody.replace("QZOutputJson=", "").replace(";", "");
                            LogUtils.e("VideoPlayerManager", "strBody:" + strBody);
                            TencentVideoKeyJson strKey = JSON.parseObject(strBody, TencentVideoKeyJson.class);
                            if (strKey == null) {
                                showErrorToast();
                                return;
                            }
                            String key = strKey.getKey();
                            if (StringUtils.isEmpty(key)) {
                                showErrorToast();
                                return;
                            }
                            // The segment URL is the server root, the segment file name, "?vkey="
                            // and the returned key.
                            String playerUrl = model.getUrl() + model.getFilename() + "?vkey=" + key;
                            LogUtils.e("VideoPlayerManager", "playerUrl:" + playerUrl);
                            VideoSource source = new VideoSource();
                            if (!StringUtils.isEmpty(playerUrl)) {
                                if (StringUtils.isEmpty(model.getDuration())) {
                                    showErrorToast();
                                    return;
                                }
                                // Rounds the cd value to three decimals and then truncates it to
                                // whole seconds: "12.3456" becomes 12346 / 1000f = 12.346, which
                                // is cast to 12.
                                long length = (long) (Float.parseFloat("" + Math.round(Float.parseFloat(model.getDuration()) * 1000) / 1000f));
                                source.setUrl(playerUrl);
                                source.setLength(length);
                                if (entries == null) {
                                    entries = new HashMap<>();
                                }
                                // The result is stored before the index is removed from kom, so
                                // when kom empties every successful segment is already in entries.
                                entries.put(flag, source);
                                if (!kom.isEmpty()) {
                                    kom.remove(flag);
                                    if (kom.isEmpty()) {
                                        if (handler != null) {
                                            Message message = handler.obtainMessage(1, entries);
                                            message.sendToTarget();
                                            return;
                                        }
                                    }
                                }
                            } else {
                                showErrorToast();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showErrorToast();
                            return;
                        }
                    }
                });
    }


    /**
     * Rebuilds the list file for vid, appends one "file" line and one "duration" line per segment
     * in ascending index order, and then plays the local file through the builder or setUp. An
     * empty vid or an empty map shows the error toast.
     */
    public void writeConcatAndPlay(Map<Integer, VideoSource> map) {
        if (StringUtils.isEmpty(vid)) {
            showErrorToast();
            return;
        }
        FileOutputStream fOut = null;
        FileReader fileReader = null;
        BufferedReader br = null;
        try {
            // An existing file is deleted and created anew, then read back so any text the create
            // step wrote stays at the top of the new content.
            String concatPath = VideoCacheUtils.getConcatPath(vid);
            File file = new File(concatPath);
            if (file.exists()) {
                VideoCacheUtils.deleteFile(concatPath);
            }
            VideoCacheUtils.createConcatFile(concatPath);

            fileReader = new FileReader(file);
            br = new BufferedReader(fileReader);
            StringBuilder concatText = new StringBuilder();
            String temp;
            while ((temp = br.readLine()) != null) {
                concatText.append(temp + "\n");
            }
            if (map != null && !map.isEmpty()) {
                Map.Entry<Integer, VideoSource> item = null;
                VideoSource source = null;
                // sortByKey orders the entries by segment index, since entries is a HashMap
                // without a defined order; entries with no URL are skipped.
                for (Map.Entry<Integer, VideoSource> entry : sortByKey(map).entrySet()) {
                    item = entry;
                    source = item.getValue();
                    if (source == null || StringUtils.isEmpty(source.getUrl())) continue;
                    LogUtils.e("VideoPlayerManager", "RESULT_URL:" + source.getUrl());
                    concatText.append("file " + source.getUrl() + "\n");
                    // A length of 0 or less is written as duration 0.
                    if (source.getLength() > 0) {
                        concatText.append("duration " + source.getLength() + "\n");
                    } else {
                        concatText.append("duration " + 0 + " \n");
                    }
                }
                fOut = new FileOutputStream(file);
                fOut.write(concatText.toString().getBytes());
                fOut.close();
                fileReader.close();
                br.close();
                // Without a builder, setUp is called with playUrl and then with the file URI
                // (caching on), so the file URI is what the player is left with.
                if (builder == null) {
                    player.setUp(playUrl, false, null, null, null);
                    player.setUp(Uri.parse("file://" + concatPath).toString(), true, null);
                } else {
                    builder.setUrl(Uri.parse("file://" + concatPath).toString()).build(player);
                }
                // As in the other start paths, startPlayLogic runs only in state 0 or 7.
                if (player.getCurrentPlayer().getCurrentState() == 0 || player.getCurrentPlayer().getCurrentState() == 7) {
                    onPlayStart();
                    player.startPlayLogic();
                }
            } else {
                fileReader.close();
                br.close();
                showErrorToast();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The readers and stream are closed again in finally; an IOException while closing
            // there shows the error toast as well.
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
                if (br != null) {
                    br.close();
                }
                if (fOut != null) {
                    fOut.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            showErrorToast();
        } finally {
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
                if (br != null) {
                    br.close();
                }
                if (fOut != null) {
                    fOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                showErrorToast();
            }
        }
    }

    /**
     * Runs the steps of segmented playback on the thread whose Looper it was created on: message 2
     * carries the segment map and starts the key requests, message 1 signals that all keys came
     * back and writes the list file.
     */
    @SuppressLint("HandlerLeak")
    public class VideoHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) return;
            int what = msg.what;
            switch (what) {
                case 1:
                    // Message 1 reads the entries field rather than msg.obj; a null or empty map
                    // shows the error toast.
                    if (entries == null || entries.isEmpty()) {
                        showErrorToast();
                        return;
                    }
                    writeConcatAndPlay(entries);
                    break;
                case 2:
                    Map<Integer, TencentVideoBean> segments = (Map<Integer, TencentVideoBean>) msg.obj;
                    if (segments == null) {
                        showErrorToast();
                        return;
                    }
                    if (segments.isEmpty()) {
                        showErrorToast();
                        return;
                    }
                    // Cleared so that sources from a previous batch do not mix with this one; the
                    // first callback to succeed creates a new map.
                    entries = null;
                    for (Map.Entry<Integer, TencentVideoBean> item : segments.entrySet()) {
                        // Every request gets the same segments map as its pending set, and each
                        // callback removes its own index from it as it finishes.
                        fetchSegmentKey(item.getValue(), segments, item.getKey());
                    }
                    break;
            }
        }
    }

}
