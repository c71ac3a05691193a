/*
 * A full-screen filter popup that lists selectable items through ScreeningItemAdapter above a
 * confirm button. Taps on the content view or root layout dismiss it. Confirming reads the
 * selected type id and selected items from the adapter and joins the items' type ids into a
 * comma-separated string. It then saves both to MMKV for reuse and hands them to the
 * FiltrateListener before dismissing. showAsDropDown has the adapter collect its selection and, on
 * Android 7.0 and later, sizes the window to fill the screen below the anchor.
 */
package com.evmebex.android.homepage.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.homepage.adapter.ScreeningItemAdapter;
import com.evmebex.android.homepage.entity.ScreeTypeInfoEntity;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cache.MmkvHelper;

import java.util.List;

/**
 * 筛选弹窗
 */
public class ScreeningPopupWindow extends PopupWindow implements View.OnClickListener {

    public RecyclerView folderList;
    public RelativeLayout rootLayout;
    public TextView confirmButton;
    public View contentView;
    public Context context;
    public ScreeningItemAdapter adapter;
    /**
     * Set by the caller; while it is null, confirming neither saves nor reports a filter and only
     * dismisses the popup.
     */
    public FiltrateListener listener;

    /**
     * Builds no content: every field stays null and no click listeners are attached.
     */
    @Deprecated
    public ScreeningPopupWindow() {
    }

    @SuppressLint("WrongConstant")
    public ScreeningPopupWindow(Context context) {
        // context must be assigned before initViews, which builds the layout manager from it, and
        // contentView must be inflated first because initViews finds its children there.
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.view_window_folder, null);
        initViews();
        this.setContentView(contentView);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(true);
        // A transparent, non-null background; PopupWindow relies on having a background for
        // outside touches to dismiss it on older platform versions.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Any tap on the content view that no child consumes closes the popup, and the click is
        // then reported to analytics.
        contentView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void initViews() {
        rootLayout = contentView.findViewById(R.id.id_ll_root);
        folderList = contentView.findViewById(R.id.folder_list);
        confirmButton = contentView.findViewById(R.id.tvbOK);
        adapter = new ScreeningItemAdapter();
        LinearLayoutManager mLinearLayoutManager = new WrapContentLinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        folderList.setLayoutManager(mLinearLayoutManager);
        folderList.setAdapter(adapter);
        rootLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }


    private void postDismiss() {
        // Calls super.dismiss directly, because going through the overridden dismiss would post
        // again on old platforms. It is posted to the current thread's looper so the window closes
        // on a later turn of the message loop.
        new Handler().post(() -> ScreeningPopupWindow.super.dismiss());
    }

    // 保存筛选条件，下次打开时复用
    private void saveFiltrate(@NonNull final FiltrateObject filtrate) {
        // Serialization or storage failures are printed and swallowed, so the listener is still
        // notified afterwards.
        try {
            String json = GSON.create().json(filtrate);
            // The true flag under FILTRATE_USE_KEY marks that a saved filter exists; the JSON
            // itself goes under FILTRATE_OBJECT_KEY.
            MmkvHelper.saveBoolean("FILTRATE_USE_KEY", true);
            MmkvHelper.saveString("FILTRATE_OBJECT_KEY", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // On API 16 and below the dismissal is deferred through postDismiss instead of running
        // immediately.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            postDismiss();
        } else {
            super.dismiss();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.id_ll_root) {
            dismiss();
        } else if (v.getId() == R.id.tvbOK) {
            if (listener != null) {
                int gender = adapter.getSelectedTypeId();
                List<ScreeTypeInfoEntity> childList = adapter.getSelectedItems();
                StringBuffer stringBuffer = new StringBuffer();
                // Each id is followed by a comma. For example, items with type ids 3 and 7 give
                // "3,7,", which the trimming below turns into "3,7".
                for (int i = 0, len = childList.size(); i < len; i++) {
                    ScreeTypeInfoEntity item = childList.get(i);
                    stringBuffer.append(item.getTypeId()).append(",");
                }
                String tagIds = stringBuffer.toString();
                // With no selected items the buffer is empty and tagIds becomes "".
                if (!StringUtils.isEmptyOrNullStr(tagIds)) {
                    tagIds = tagIds.lastIndexOf(",") == -1 ? tagIds : tagIds.substring(0, tagIds.lastIndexOf(","));
                } else {
                    tagIds = "";
                }
                // The filter is saved before the listener runs, so a listener that reads the
                // stored filter sees the new values.
                saveFiltrate(new FiltrateObject(gender, tagIds));
                listener.onFiltrateSelected(gender, tagIds);
            }
            // Dismisses whether or not a listener is set.
            dismiss();
        }
        // Every click reaching this method is reported, including ids that match neither branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            if (adapter != null) {
                // The adapter is asked to collect its selection before each display.
                adapter.collectSelected();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect visibleFrame = new Rect();
                anchor.getGlobalVisibleRect(visibleFrame);
                // The height is the screen height minus the anchor's bottom edge in screen
                // coordinates. For example, a 2000px screen with the anchor ending at 300px gives
                // a 1700px window.
                int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                setHeight(height);
            }
            super.showAsDropDown(anchor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The persisted and parcelable form of a filter: gender holds the selected type id and games
     * holds the comma-joined tag ids.
     */
    public static class FiltrateObject implements Parcelable {

        public int gender;
        public String games;

        public FiltrateObject(int gender, String games) {
            this.gender = gender;
            this.games = games;
        }

        @Override
        public int describeContents() {

            return 0;

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // The write order (int, then string) must match the read order in the Parcel
            // constructor; changing one without the other corrupts unparcelling.
            dest.writeInt(gender);

            dest.writeString(games);

        }

        public FiltrateObject(Parcel parcel) {

            gender = parcel.readInt();

            games = parcel.readString();

        }

        public static final Parcelable.Creator<FiltrateObject> CREATOR = new Parcelable.Creator<FiltrateObject>() {
            @Override
            public FiltrateObject createFromParcel(Parcel source) {
                return new FiltrateObject(source);
            }

            @Override
            public FiltrateObject[] newArray(int size) {
                return new FiltrateObject[size];
            }
        };
    }

    /**
     * Receives the selected type id and the comma-joined tag ids, which are "" when nothing is
     * selected.
     */
    public interface FiltrateListener {
        void onFiltrateSelected(int gender, String tagIds);
    }
}
