/*
 * Copies each image URI in a list into a PNG file in the app's temp directory and reports the new
 * file paths through a callback. The work runs inside an RxUtils.io task: doSth builds the list
 * and onNext passes it to the callback.
 */
package app.chat.picture;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.BitmapUtils;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;

import app.chat.callback.StringListCallback;
import app.config2.StoragePaths;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片资源保存
 */
public class PictureSaver {

    public static void saveBitmaps(List<String> paths, StringListCallback callback) {
        RxUtils.io(null, new RxUtils.RxSimpleTask<ArrayList<String>>() {
            @NonNull
            @Override
            public ArrayList<String> doSth(Object... values) {
                ArrayList<String> list = new ArrayList<>();
                int size = paths.size();
                for (int i = 0; i < size; i++) {
                    String uri = paths.get(i);
                    // Empty or null-string entries are skipped, so the result can be shorter than
                    // the input.
                    if (StringUtils.isEmptyOrNullStr(uri)) continue;
                    try {
                        // Files are named by the current time in milliseconds plus .png.
                        String path = StoragePaths.getTempDirPath() + DateUtil.getCurrentTimeMillis() + ".png";
                        Bitmap bitmap = BitmapUtils.getBitmapFromUri(AppMaster.getInstance().getAppContext(), Uri.parse(uri));
                        BitmapUtils.saveBitmap(bitmap, path);
                        list.add(path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                return list;
            }

            @Override
            public void onNext(ArrayList<String> result) {
                super.onNext(result);
                // A null callback is allowed, in which case the result is discarded.
                if (null != callback) {
                    callback.onResult(result);
                }
            }
        });

    }
}
