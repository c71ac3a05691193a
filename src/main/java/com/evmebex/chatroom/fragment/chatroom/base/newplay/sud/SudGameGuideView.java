/*
 * A full-screen, no-title dialog fragment that shows a game tip and closes when the user taps it.
 * newInstance stores gameId and gameTip as arguments, and onCreate copies them into fields.
 * onViewCreated picks the tip text from those fields and wires the tap handlers. Both handlers
 * save gameId under the MMKV key "game_guide_new" before dismissing. onStart then sizes the dialog
 * window to screen width and full height, anchored to the bottom.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.sud;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;

import app.cache.MmkvHelper;

public class SudGameGuideView extends BasicDialogFragment {

    public RelativeLayout guideLayout;

    /**
     * The empty defaults hold only when there are no arguments; if arguments exist but lack a key,
     * getString returns null and replaces the default.
     */
    public String gameId = "";
    public String gameTip = "";

    @Override
    public int getResourceId() {
        return 0;
    }

    @Override
    public String getFragmentTag() {
        return "SudGameGuideView";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is built, so that the full-screen theme
        // applies.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);

        Bundle bundle = getArguments();
        if (bundle != null) {
            gameId = bundle.getString("gameId");
            gameTip = bundle.getString("gameTip");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sud_game_guide_layout,container);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The guide layout is optional in the inflated view; when it is absent, only the tip
        // button can close the dialog.
        guideLayout = view.findViewById(R.id.sud_game_guide_layout);
        if(guideLayout != null)
        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving happens before dismissAllowingStateLoss, so the id is stored even if the
                // fragment's state was already saved and a plain dismiss would not be allowed.
                MmkvHelper.saveString("game_guide_new",gameId);
                dismissAllowingStateLoss();
            }
        });

        tipContent = view.findViewById(R.id.sud_game_tip_content);
        tipButton = view.findViewById(R.id.sud_game_tip_btn);
        tipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MmkvHelper.saveString("game_guide_new",gameId);
                dismissAllowingStateLoss();
            }
        });

        // The tip text is chosen in a fixed order: a non-empty gameTip always wins. Otherwise,
        // each of two fixed game ids gets its own built-in line. For any other id, the layout's
        // own text stays.
        if(!StringUtils.isEmptyOrNullStr(gameTip)) {
            tipContent.setText(gameTip);
        } else if(!StringUtils.isEmptyOrNullStr(gameId) && gameId.equals("1472142747708284929")) {
            tipContent.setText("【狼人杀】小游戏正式上线，快和好友一起来玩吧！");
        } else if(!StringUtils.isEmptyOrNullStr(gameId) && gameId.equals("1461227817776713818")) {
            tipContent.setText("【碰碰我最强】小游戏正式上线，多人碰撞游戏，决出你们的王者");
        }

    }

    /**
     * Runs from onStart, when getDialog() already has a window. The width comes from
     * DeviceUtils.getScreenWidth() and the height is MATCH_PARENT, with the window pinned to the
     * bottom.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(DeviceUtils.getScreenWidth(), android.view.WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public TextView tipContent;

    public TextView tipButton;

    /**
     * Both values are put into the arguments Bundle, so they come back through onCreate when the
     * system recreates the fragment.
     */
    public static SudGameGuideView newInstance(String gameId, String gameTip) {
        SudGameGuideView fragment = new SudGameGuideView();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        bundle.putString("gameTip", gameTip);
        fragment.setArguments(bundle);
        return fragment;
    }

}
