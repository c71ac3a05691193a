/*
 * Shows the result of a PK match in a dialog. The RoomPKInfo in the arguments decides whether the
 * left room won, and that choice sets the title, the MVP badge in the top-contributor list, and
 * which result animation and placeholder are loaded. onCreateView builds and fills the views at
 * once, and a background panel fades in over four seconds. The dialog dismisses itself one second
 * after the loader reports its placeholder, using a handler that holds the fragment weakly and is
 * cleared in onDestroy.
 */
package com.valrodex.android.game.pk.ting;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.pk.Left;
import com.evmebex.android.pk.Progress;
import com.evmebex.android.pk.Right;
import com.evmebex.android.pk.RoomPKInfo;
import com.valrodex.android.game.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import app.image.DrawableCallback;
import app.image.TimedImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChatRoomStateDialogFragment extends DialogFragment {
    /**
     * Shared by fadeInView and the delayed dismiss, so that onDestroy can drop both with one call.
     */
    public final FragmentHandler handler = new FragmentHandler(this);
    public LinearLayout llBg;
    public TextView tvRoomName;
    public RecyclerView rvState;
    public ImageView ivAnim;
    public RoomPKInfo pkInfo;
    public ChatRoomStateAdapter pkAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_chatroom_pk_state, container, false);
        initViews(view);
        bindPkInfo();
        return view;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Window attributes are set here because the dialog window exists by onStart. The window is
     * centered, spans the full width, uses the dialog animation style and closes on a tap outside.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(params);
            dialogWindow.setWindowAnimations(R.style.dialog_animation_style);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Adds the fragment in its own transaction and commits with commitAllowingStateLoss, so
     * showing after the host saved its state does not throw, though the add may be lost if that
     * state is restored. A null manager or transaction returns without showing.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (manager == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (transaction == null) {
            return;
        }
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public final void initViews(View view) {
        llBg = view.findViewById(R.id.ll_bg);
        tvRoomName = view.findViewById(R.id.tv_room_name);
        rvState = view.findViewById(R.id.recyclerview);
        ivAnim = view.findViewById(R.id.iv_anim);
    }

    public final void bindPkInfo() {
        // The panel starts hidden so fadeInView can bring it in; if an early return below is
        // taken, it stays hidden.
        llBg.setVisibility(View.GONE);
        if (getArguments() != null) {
            // Without arguments, or with no parcel under this key, pkInfo stays null and nothing
            // is bound.
            pkInfo = getArguments().getParcelable("roomPKInfo");
        }
        if (pkInfo == null) {
            return;
        }
        Left left = pkInfo.getLeft();
        Right right = pkInfo.getRight();
        Progress progress = pkInfo.getProgress();
        if (progress == null || left == null || right == null) {
            return;
        }

        // 是否胜利
        boolean isVistorary = false;
        // Victory is judged from the left side only: the left room won when its id equals the
        // winning room id. Any other id, including the right room's, takes the else branch.
        if (progress.getWin_room_id() == left.getRoom_id()) {
            isVistorary = true;
            tvRoomName.setText(String.format("恭喜 %s 获胜", left.getRoom_name()));
        } else {
            tvRoomName.setText("本场贡献前三");
        }
        List<Progress.TopListEntity> data = progress.getTop_list();
        // A missing or empty top list is replaced by one entry with user id -1, which the adapter
        // draws with the empty-avatar image, so the list has one cell.
        if (data == null || data.size() == 0) {
            data = new ArrayList<>();
            Progress.TopListEntity topListEntity = new Progress.TopListEntity();
            topListEntity.setUser_id(-1);
            topListEntity.setUser_name("虚位以待");
            data.add(topListEntity);
        }
        rvState.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The victory flag doubles as showMvp, so the first contributor gets the MVP badge only
        // when the left room won.
        pkAdapter = new ChatRoomStateAdapter(isVistorary, data);
        rvState.setAdapter(pkAdapter);

        fadeInView(llBg, 4000L);
        int placeholder = R.drawable.bg_pk_victory;
        String url = "anim_pk_win.webp";
        if (!isVistorary) {
            url = "anim_pk_failure.webp";
            placeholder = R.drawable.bg_pk_failure;
        }
        // Repeat 1, a 3000 ms delay and the placeholder resource are handed to the loader, which
        // reports back through the callback below.
        TimedImageLoader loader = TimedImageLoader.create();
        loader.setUrl(url);
        loader.setRepeat(1);
        loader.setDelay(3 * 1000L);
        loader.setResId(placeholder);
        loader.load(ivAnim, new DrawableCallback() {
                    @Override
                    public void onLoaded(Drawable resource) {
                        super.onLoaded(resource);
                    }

                    @Override
                    public void onPlaceholder(Drawable placeholder) {
                        super.onPlaceholder(placeholder);
                        getHandler(ChatRoomStateDialogFragment.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        }, 1000L);
                    }
                });
    }

    public static FragmentHandler getHandler(ChatRoomStateDialogFragment fragment) {
        return fragment.handler;
    }

    /**
     * Holds the fragment through a WeakReference so a queued message does not keep a closed dialog
     * alive. handleMessage returns early once the fragment has been collected.
     */
    public static class FragmentHandler extends Handler {
        public final WeakReference<ChatRoomStateDialogFragment> fragmentRef;

        public FragmentHandler(ChatRoomStateDialogFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            ChatRoomStateDialogFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
            }
        }
    }

    /**
     * Sets the view visible at alpha 0 and animates alpha to 1 over fadeTime ms; for example, 4000
     * gives a four-second fade. A runnable posted for the same delay then sets the view visible
     * and enabled again.
     */
    public void fadeInView(final View view, final long fadeTime) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(fadeTime);
        valueAnimator.setTarget(view);
        valueAnimator.start();

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setAlpha((float) valueAnimator.getAnimatedValue());
            }
        });

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.VISIBLE);
                view.setEnabled(true);
            }
        }, fadeTime);
    }

    /**
     * These overrides call super first and then forward the same event to the Sensors Data
     * FragmentTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
