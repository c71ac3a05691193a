/*
 * Shows a centered dialog after a user joins or renews a host's fan team. It then closes itself
 * after a short countdown. newInstance stores the entity in the arguments, and onViewCreated reads
 * it to pick the join or renew image and fill in names and avatars. initWidgets loads the
 * background, wires the close button and starts the countdown. The countdown's Disposable is kept
 * in a field so onDestroy can stop it if the dialog closes first.
 */
package com.evmebex.chatroom.fragment.fans;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.radio.JoinFansTeamEntity;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.asset.ChatRoomResourceManager;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class JoinFansTeamSuccessDialogFragment extends BasicDialogFragment {
    public ImageView imgBg;
    public CircleImageView imgHost;
    public CircleImageView imgUser;
    public ImageView imgDesc;
    public ImageView imgClose;
    public TextView tvHostName;
    public TextView tvUserName;
    /**
     * Set in onSubscribe and disposed in onDestroy, so a dialog closed early by the button does
     * not try to dismiss again later.
     */
    public Disposable countdownDisposable;


    @Override
    public String getFragmentTag() {
        return JoinFansTeamSuccessDialogFragment.class.getName();
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_fragment_fans_team_join;
    }

    /**
     * Must be used to create the dialog, because onViewCreated reads the "bean" argument with no
     * null checks.
     */
    public static JoinFansTeamSuccessDialogFragment newInstance(JoinFansTeamEntity data) {
        JoinFansTeamSuccessDialogFragment joinFansTeamSuccessDialogFragment = new JoinFansTeamSuccessDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", data);
        joinFansTeamSuccessDialogFragment.setArguments(bundle);
        return joinFansTeamSuccessDialogFragment;
    }

    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(dm.widthPixels, LinearLayout.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(com.evmebex.android.redpacket.R.style.dialogFragmentAnim);
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        imgBg = findViewById(R.id.img_bg);
        imgHost = findViewById(R.id.img_host);
        imgUser = findViewById(R.id.img_user);
        imgDesc = findViewById(R.id.img_desc);
        imgClose = findViewById(R.id.img_close);
        tvHostName = findViewById(R.id.tv_host_name);
        tvUserName = findViewById(R.id.tv_user_name);

        // Uses the packaged background stretched to the view when a path exists, and the bundled
        // drawable otherwise.
        String path = ChatRoomResourceManager.getMsPackagePath("fans_team_join_success.webp");
        if (!StringUtils.isEmptyOrNullStr(path)) {
            ImageRequestBuilder builder = ImageManager.loadUrl(path).getStyleBuilder();
            builder.setScaleType(ImageView.ScaleType.FIT_XY);
            builder.setPlaceholder(-1);
            builder.build().load3(imgBg);
        } else {
            imgBg.setImageResource(R.drawable.fans_team_join_success);
        }

        imgClose.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // interval(0, 1s) emits 0 to 4 at 0, 1, 2, 3 and 4 seconds, and take(5) completes after
        // the fifth value, so the dialog closes about 4 seconds after initWidgets. The mapped
        // values 4 down to 0 are the seconds left but are not shown.
        Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).take(5).map(aLong -> (4 - aLong)).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                countdownDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // observeOn puts this on the main thread, where the dismiss must run.
                dismissAllowingStateLoss();
            }
        });


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing only when not yet disposed also covers a countdown that already completed.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // type 1 shows the join image and any other type the renew image; the host and user names
        // and avatars come from the same entity.
        JoinFansTeamEntity data = getArguments().getParcelable("bean");
        if (data.getType() == 1) {
            imgDesc.setImageResource(R.drawable.icon_fans_team_join_success);
        } else {
            imgDesc.setImageResource(R.drawable.icon_fans_team_renew_success);
        }
        tvHostName.setText(data.getHost_name());
        tvUserName.setText(data.getUser_name());
        ImageManager.loadUrl(data.getHost_avatar()).load(imgHost);
        ImageManager.loadUrl(data.getUser_avatar()).load(imgUser);
    }
}
