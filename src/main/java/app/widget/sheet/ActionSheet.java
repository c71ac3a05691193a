package app.widget.sheet;

import android.app.Activity;
import android.content.Intent;

import com.luck.preview.MPreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the picture preview (MPreviewActivity) on a list of pictures: mode 0 offers to delete
 * a picture, mode 1 to save it.
 */
public class ActionSheet {

    private final Activity activity;
    private final Intent intent;

    private ActionSheet(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, MPreviewActivity.class);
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

    public void setMode(int mode) {
        intent.putExtra("mode", mode);
    }

    public void setType(int mode) {
        setMode(mode);
    }

    public void setStyle(int mode) {
        setMode(mode);
    }

    /** Whether the user may page between the pictures. */
    public void setEnabled(boolean pageable) {
        intent.putExtra("isSwitch", pageable);
    }

    public void show() {
        activity.startActivity(intent);
    }

    public void startForResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
