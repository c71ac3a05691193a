/*
 * Supplies a chat picture screen with the newest gallery images from MediaStore and sends chosen
 * pictures in the background. queryImages reads image rows into PhotoImageItem objects, and
 * getImagePaths extracts paths from a selection map. sendPictures creates a PictureSendExecutor on
 * first use and queues one SendTask per call. release shuts that executor down and clears the
 * field so the next send builds a new one.
 */
package app.chat.picture;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.evmebex.android.im.http.IPictureSender;
import com.evmebex.android.lib.utils.ValueOf;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.preview.PhotoImageItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PictureLoader {
  /**
   * Builds a content URI for a MediaStore image id by appending the id to the external images URI.
   */
  public final String buildImgUri(long id) {
    return MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        .buildUpon()
        .appendPath(String.valueOf(id))
        .build().toString();
  }

  public PictureSendExecutor executor;

  public void release() {
    if (executor != null) {
      executor.stopExecutor();
      executor = null;
    }
  }

  public void sendPictures(IPictureSender sender, List<String> mImgList, boolean original) {
    if (mImgList != null && mImgList.size() > 0) {
      if (executor == null) {
        // Three core threads, up to five with a queue of 20. Extra threads start only once the
        // queue is full, and submissions beyond that are rejected by the executor's default
        // policy.
        executor = new PictureSendExecutor(
            3, 5, 50L, TimeUnit.MILLISECONDS,
            PictureSendExecutor.newTaskQueue());
      }
      // The whole list goes into a single task, so its pictures are sent one after another on one
      // thread.
      executor.execute(new PictureSendExecutor.SendTask(sender, mImgList, original));
    }
  }

  /**
   * The path order follows the map's iteration order.
   */
  public ArrayList<String> getImagePaths(Map<String, PhotoImageItem> imgPathList) {
    ArrayList<String> imagePaths = new ArrayList<>();
    Collection<PhotoImageItem> values = imgPathList.values();
    for (PhotoImageItem value : values) {
      imagePaths.add(value.getImagePath());
    }
    return imagePaths;
  }

  public ArrayList<PhotoImageItem> queryImages(Activity activity, int size) {
    ArrayList<PhotoImageItem> albumList = new ArrayList<>();
    final String[] IMAGE_PROJECTION = {
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.BUCKET_ID
    };
    // Only JPEG, PNG and GIF rows are returned, newest first by descending _ID.
    final String whereClause = "mime_type=? OR mime_type=? OR mime_type=?";
    final String[] whereArgs = {"image/jpeg", "image/png", "image/gif"};
    final String orderBy = MediaStore.Images.Media._ID + " DESC";
    ContentResolver cr = activity.getContentResolver();
    Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
        whereClause, whereArgs, orderBy);
    if (cursor == null) {
      return albumList;
    }
    while (cursor.moveToNext()) {
      int imageId = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
      String imagePath = "";
      final boolean checkedAndroid_Q = SdkVersionUtils.isQ();
      int imagePathIndex = cursor
          .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
      String id = cursor.getString(imageId);
      // On Android Q and later the item path is a content URI built from the id instead of the
      // DATA file path.
      if (checkedAndroid_Q) {
        imagePath = buildImgUri(ValueOf.toLong(id));
      } else {
        imagePath = cursor.getString(imagePathIndex);
      }
      PhotoImageItem item = new PhotoImageItem();
      item.setImageId(id);
      item.setImagePath(imagePath);
      albumList.add(item);
      // The limit is checked after adding, so a size of 0 or less still returns one item when any
      // row exists.
      if (albumList.size() >= size) {
        break;
      }
    }
    try {
      // Close failures are swallowed so the list collected so far is still returned.
      cursor.close();
    } catch (Exception e) {
    }
    return albumList;
  }
}
