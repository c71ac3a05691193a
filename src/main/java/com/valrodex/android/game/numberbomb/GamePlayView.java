/*
 * Hosts an in-room game screen in one of two states: full size, with a React fragment placed in
 * the game area, or minimized to a small clickable icon. It switches between them in response to
 * broadcasts. initGamePlayView must be called first: it keeps the host fragment weakly, picks the
 * icon from the route name, restores the minimized or full state saved in MmkvHelper, and commits
 * the React fragment into the host's child fragment manager. showGamePlayView and hiddenPlayView
 * swap the two areas, shift the root layout's top margin and persist the choice.
 * destroyGamePlayView removes the fragment, resets the type fields and unregisters the receiver
 * through onDestroy.
 */
package com.valrodex.android.game.numberbomb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.react.ReactFragment;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.valrodex.android.game.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cache.MmkvHelper;
import app.social.control.FriendsManager;
import app.social.control.ModuleHolder;

import java.lang.ref.WeakReference;

public class GamePlayView extends FrameLayout {
    public FrameLayout gameViewArea;
    public View mRootLayout;
    public ImageView gameIcon;
    public FrameLayout miniGameViewArea;
    /**
     * Weak references keep this view from holding the React fragment or the host fragment alive;
     * onDestroy clears both and sets them to null.
     */
    public WeakReference<ReactFragment> rnFragment = null;
    public WeakReference<Fragment> fragmentWeakReference = null;
    /**
     * Layout template number; hiddenPlayView reads it to choose the minimized icon's top margin,
     * and destroyGamePlayView resets it to 0.
     */
    public int templete = 0;
    public int modelType = 0;

    /**
     * Maps a numeric model type to the route name sent to the React side: 7, 90 and 9 have names,
     * and anything else yields an empty string, which matches no icon branch in initGamePlayView.
     */
    private String routeNameByModelType(int modelType) {
        if (modelType == 7) {
            return "GAME_NUMBER_BOMB";
        } else if (modelType == 90) {
            return "GAME_MURDER_MYSTERY";
        } else if (modelType == 9) {
            return "GAME_MURDER_MYSTERY_MAIN";
        }
        return "";
    }

    public GamePlayView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GamePlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GamePlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public GamePlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates the layout into this view and makes the minimized area clickable; a tap expands the
     * game back to full size, then reports the click to the analytics tracker.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.game_play_view_layout, this, true);

        gameIcon = rootView.findViewById(R.id.iv_game_model_seat);
        gameViewArea = rootView.findViewById(R.id.fl_rn_game_suspension);
        miniGameViewArea = rootView.findViewById(R.id.fl_game_model_seat);

        miniGameViewArea.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(final View v) {
                showGamePlayView();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    /**
     * routeName must be non-null, since equals is called on it before any check; the other
     * overload always passes a non-null value.
     */
    public void initGamePlayView(Fragment fragment, View mRootLayout, long roomIdValue, int role, String routeName) {
        setVisibility(View.VISIBLE);
        // Marks a game as active in storage; destroyGamePlayView sets this back to false.
        MmkvHelper.putBoolean("modetype", true);

        // Drops any earlier host so a second call replaces it; a null fragment leaves no host,
        // which makes the check below tear the view down.
        if (fragmentWeakReference != null) {
            fragmentWeakReference.clear();
            fragmentWeakReference = null;
        }
        if (fragment != null) {
            fragmentWeakReference = new WeakReference<>(fragment);
        }

        this.mRootLayout = mRootLayout;
        this.currentRouteName = routeName;

        if (null != gameIcon) {
            if (routeName.equals("GAME_NUMBER_BOMB")) {
                gameIcon.setImageResource(R.drawable.ic_bojo_game_logo);
            } else if (routeName.equals("GAME_MURDER_MYSTERY_MAIN")){
                gameIcon.setImageResource(R.drawable.ic_murder_game_logo);
            }
        }

        // Restores the last saved state: if the game was minimized it stays minimized, otherwise
        // it opens full size. The receiver is registered here because hiddenPlayView does not
        // register it, while showGamePlayView does.
        if (MmkvHelper.getBooleanOrDefault("isMiniGameViewArea", false)) {
            BroadcastCenter.getInstance().registerReceiver(receiver,
                    "kLYRNActionGameChangeType",
                    "kLYRNActionRoomMin",
                    "kLYRNActionGameClose"
            );
            hiddenPlayView();
        } else {
            showGamePlayView();
        }
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomIdValue);
        bundle.putString("routeName", routeName);
        bundle.putInt("role", role);

        ReactFragment.Builder builder = new ReactFragment.Builder();
        builder.setComponentName("RN_KEY_GAME");
        builder.setLaunchOptions(bundle);

        ReactFragment fragment1 = builder.build();
        rnFragment = new WeakReference<>(fragment1);
        // Without a live host fragment there is no child fragment manager to attach to, so the
        // friends manager's flag is set with (null, true) and the view is destroyed instead.
        if (null == rnFragment || null == rnFragment.get() || null == getCurrentFragment()) {
            FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
            if (null != friendsManager) {
                friendsManager.setFriendFlag(null, true);
            }
            destroyGamePlayView();
            return;
        }

        // commitAllowingStateLoss lets the replace run even after the host has saved its state, at
        // the cost of the change being lost if that state is restored.
        getCurrentFragment().getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_rn_game_suspension, rnFragment.get())
                .commitAllowingStateLoss();
    }
    /**
     * Stores the template and type before delegating, so hiddenPlayView, if the other overload
     * calls it, already sees the new template. For example, modelType 7 becomes route
     * GAME_NUMBER_BOMB and the bomb icon.
     */
    public void initGamePlayView(Fragment fragment, View mRootLayout, long roomIdValue,int templete, int role, int modelType) {
        this.templete = templete;
        this.modelType = modelType;
        this.initGamePlayView(fragment, mRootLayout, roomIdValue, role,  routeNameByModelType(modelType));
    }

    /**
     * Minimizes: hides the game area and shows the icon area lower down, with its top margin
     * chosen by template (3 gives 155dp, 18 gives 150dp, 17 gives 50dp, any other 79dp). The cast
     * assumes the icon area's parent is a FrameLayout.
     */
    public void hiddenPlayView() {
        if (null != gameViewArea) {
            gameViewArea.setVisibility(View.GONE);
        }
        if (null != miniGameViewArea) {
            if (templete == 3) {
                ((LayoutParams) miniGameViewArea.getLayoutParams()).topMargin = DensityUtil.dip2px(155);
            } else if (templete == 18) {
                ((LayoutParams) miniGameViewArea.getLayoutParams()).topMargin = DensityUtil.dip2px(150);
            } else if (templete == 17) {
                ((LayoutParams) miniGameViewArea.getLayoutParams()).topMargin = DensityUtil.dip2px(50);
            }else {
                ((LayoutParams) miniGameViewArea.getLayoutParams()).topMargin = DensityUtil.dip2px(79);

            }
            miniGameViewArea.setVisibility(View.VISIBLE);
        }
        // Argument 1 pushes the root layout down by the notch height; the flag saved next makes
        // initGamePlayView reopen minimized.
        topMarginUpdate(1);
        MmkvHelper.putBoolean("isMiniGameViewArea", true);
    }

    public void showGamePlayView() {
        if (null != gameViewArea) {
            gameViewArea.setVisibility(View.VISIBLE);
        }
        if (null != miniGameViewArea) {
            miniGameViewArea.setVisibility(View.GONE);
        }
        topMarginUpdate(0);
        MmkvHelper.putBoolean("isMiniGameViewArea", false);
        BroadcastCenter.getInstance().registerReceiver(receiver,
                "kLYRNActionGameChangeType",
                "kLYRNActionRoomMin",
                "kLYRNActionGameClose"
        );
    }

    /**
     * Order matters: removing the fragment needs getCurrentFragment, which reads the host
     * reference that onDestroy clears, so onDestroy runs last.
     */
    public void destroyGamePlayView() {
        if (null != gameViewArea) {
            gameViewArea.setVisibility(View.GONE);
        }
        if (null != miniGameViewArea) {
            miniGameViewArea.setVisibility(View.GONE);
        }
        modelType = 0;
        templete = 0;
        topMarginUpdate(1);
        MmkvHelper.putBoolean("modetype", false);
        this.setVisibility(View.GONE);
        if (null != fragmentWeakReference) {
            // Any failure while removing the fragment is printed and swallowed, so onDestroy still
            // runs and the receiver is unregistered.
            try {
                if (null != getCurrentFragment() && null != getContext() && null != getCurrentFragment().getChildFragmentManager()) {
                    FragmentTransaction tx = getCurrentFragment().getChildFragmentManager().beginTransaction();
                    Fragment fragment = getCurrentFragment().getChildFragmentManager().findFragmentById(R.id.fl_rn_game_suspension);

                    if (null != tx) {
                        if (null != fragment) {
                            tx.remove(fragment);
                        }
                        tx.commitAllowingStateLoss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        onDestroy();
    }

    public void onDestroy() {
        if (null != fragmentWeakReference) {
            fragmentWeakReference.clear();
            fragmentWeakReference = null;
        }

        if (null != rnFragment) {
            rnFragment.clear();
            rnFragment = null;
        }
        BroadcastCenter.getInstance().unregisterReceiver(receiver,
                "kLYRNActionGameChangeType",
                "kLYRNActionRoomMin",
                "kLYRNActionGameClose"
        );
    }

    /**
     * Returns null when no host was given, after onDestroy, or once the host fragment has been
     * garbage collected.
     */
    public Fragment getCurrentFragment() {
        if (null != fragmentWeakReference) {
            return fragmentWeakReference.get();

        }
        return null;
    }


    /**
     * Route passed to the last initGamePlayView call; a close broadcast destroys this view only
     * when its route equals this one.
     */
    public String currentRouteName = "";

    public int getModelType() {
        return modelType;
    }

    /**
     * Handles the three registered actions. Any non-empty routeName extra first updates the icon;
     * the room-minimize action has no case below, so for it only the icon can change.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(@NonNull Context context, @NonNull Intent intent) {
            String env = intent.getAction();

            if (StringUtils.isEmptyOrNullStr(env)) {
                return;
            }
            String roomId = intent.getStringExtra("roomId");
            String routeName = intent.getStringExtra("routeName");
            int type = intent.getIntExtra("type", -1);

            if (null != routeName && !StringUtils.isEmptyOrNullStr(routeName) && null != gameIcon) {
                if (routeName.equals("GAME_NUMBER_BOMB")) {
                    gameIcon.setImageResource(R.drawable.ic_bojo_game_logo);
                } else if (routeName.equals("GAME_MURDER_MYSTERY_MAIN")){
                    gameIcon.setImageResource(R.drawable.ic_murder_game_logo);
                }
            }
            switch (env) {
                case "kLYRNActionGameChangeType":
                    hiddenPlayView();
                    break;
                // Sets the friends manager flag on every close, but destroys this view only when
                // the close names the current route. The saved minimized flag is cleared first, so
                // the next init opens full size.
                case "kLYRNActionGameClose":
                    FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
                    if (null != friendsManager) {
                        friendsManager.setFriendFlag(null, true);
                    }
                    if (!StringUtils.isEmptyOrNullStr(routeName) && routeName.equals(currentRouteName)) {
                        MmkvHelper.putBoolean("isMiniGameViewArea", false);
                        destroyGamePlayView();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * A positive argument sets the root layout's top margin to the notch height, otherwise to the
     * argument itself (0 in every call here). mRootLayout's parent must be a RelativeLayout for
     * the cast to hold.
     */
    private void topMarginUpdate(int fitSystemWindow) {
        if (null != mRootLayout) {
            int topMargin = fitSystemWindow > 0 ? NotchScreenUtil.getNotchSizeHeight(getContext()) : fitSystemWindow;
            ((RelativeLayout.LayoutParams)this.mRootLayout.getLayoutParams()).topMargin = topMargin;
        }
    }
}
