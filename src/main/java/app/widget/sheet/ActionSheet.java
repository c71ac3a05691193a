package app.widget.sheet;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.luck.preview.MPreviewActivity;
import com.luck.preview.PhotoImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Opens the picture preview (MPreviewActivity) on a list of pictures: mode 0 offers to delete
 * a picture, mode 1 to save it, mode 3 to choose pictures for sending (its result comes back to the
 * request code given). Opened from a fragment, the result comes back to the fragment.
 */
public class ActionSheet {

    private final Activity activity;
    private final Fragment fragment;
    private final Intent intent;

    private ActionSheet(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.intent = new Intent(activity, MPreviewActivity.class);
    }

    private ActionSheet(Activity activity) {
        this(activity, null);
    }

    public static ActionSheet with(Fragment fragment) {
        return new ActionSheet(fragment.requireActivity(), fragment);
    }

    public static ActionSheet with(Activity activity) {
        return new ActionSheet(activity);
    }

    public static ActionSheet create(Activity activity) {
        return new ActionSheet(activity);
    }

    public void setImages(List<String> images, int position) {
        intent.putStringArrayListExtra("imagePaths", images == null ? null : new ArrayList<>(images));
        intent.putExtra("position", position);
    }

    /** The pictures' mime types, in the same order (a GIF is shown animated). */
    public void setMimeTypes(List<String> mimeTypes) {
        intent.putStringArrayListExtra("mimeType", mimeTypes == null ? null : new ArrayList<>(mimeTypes));
    }

    /** The pictures to choose from (mode 3), opening at position. */
    public void setItems(ArrayList<PhotoImageItem> items, int position) {
        intent.putParcelableArrayListExtra("imagePaths", items);
        intent.putExtra("position", position);
    }

    /** The pictures chosen so far (mode 3), in the order chosen. */
    public void setSelectedMap(LinkedHashMap<String, PhotoImageItem> selected) {
        intent.putExtra("orderedCheckedMap", new Gson().toJson(selected));
    }

    /** How many pictures may be chosen (mode 3). */
    public void setMaxCount(int maxCount) {
        intent.putExtra("maxImgNum", maxCount);
    }

    public void setMode(int mode) {
        intent.putExtra("mode", mode);
    }

    /** Whether the user may page between the pictures. */
    public void setEnabled(boolean pageable) {
        intent.putExtra("isSwitch", pageable);
    }

    public void show() {
        activity.startActivity(intent);
    }

    public void startForResult(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
