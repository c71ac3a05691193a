/*
 * A dialog fragment anchored to the bottom of the screen, offering Save and Cancel. onCreate sets
 * a no-title style, onCreateView makes the window background transparent and inflates the layout,
 * and onViewCreated routes both buttons to onClick. onStart then stretches the window to full
 * screen width with wrapped height and pins it to the bottom. Save calls the registered
 * OnSaveListener if one is set, and both buttons dismiss the dialog.
 */
package com.luck.preview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evmebex.android.lib.utils.DeviceUtils;
import com.luck.picture.lib.R;

/**
 * 底部对话框
 */
public class SaveImageBottomDialog extends DialogFragment implements View.OnClickListener {

    public TextView saveButton;
    public TextView cancelButton;
    public OnSaveListener listener;

    public static SaveImageBottomDialog newInstance() {
        return new SaveImageBottomDialog();
    }

    /**
     * The listener is optional; with none set, Save only dismisses.
     */
    public void setOnSaveListener(OnSaveListener listener) {
        this.listener = listener;
    }

    /**
     * 配置Dialog基本配置
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            // Runs from onStart, after super.onStart, so the dialog's window exists and these
            // sizes apply on top of the style.
            int width = DeviceUtils.getScreenWidth();
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(width, height);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim);

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSaveImage) {
            if (listener != null) {
                listener.onSave();
            }
            // dismissAllowingStateLoss closes the dialog even if the host state was already saved,
            // instead of throwing.
            dismissAllowingStateLoss();
        } else if (id == R.id.tvCancel) {
            dismissAllowingStateLoss();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return inflater.inflate(R.layout.dialog_save_image_view, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelButton = view.findViewById(R.id.tvCancel);
        saveButton = view.findViewById(R.id.tvSaveImage);
        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public interface OnSaveListener {
        void onSave();
    }

}
