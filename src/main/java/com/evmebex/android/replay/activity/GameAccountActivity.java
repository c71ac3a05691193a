/*
 * Lists the user's game accounts and lets them pick, edit, add or remove one. Accounts are loaded
 * through the presenter on every onResume, so returning from the add or edit screen refreshes the
 * list, and showGameAccounts switches between the list and an empty view. Tapping a row returns
 * that account to the caller and closes the screen. The title bar's right action and each row's
 * edit button open GameAccountNewOrUpdateActivity with godId and gameTypes, which initWidgets
 * reads from the launching intent.
 */
package com.evmebex.android.replay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ListUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.replay.adapter.GameAccountAdapter;
import com.evmebex.android.replay.bean.gameaccount.GameAccount;
import com.evmebex.android.replay.bean.gameaccount.GameAccountsBean;
import com.evmebex.android.replay.entity.DirectionalGamesEntity;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.empty.LygEmptyView;
import com.evmebex.play.R;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.homepage.godfall.contract.GameAccountPresenter;
import app.homepage.godfall.contract.GameAccountView;

import java.util.ArrayList;
import java.util.List;

public class GameAccountActivity extends BaseMvpActivity<GameAccountView, GameAccountPresenter>
        implements GameAccountView, View.OnClickListener {
    public RecyclerView recyclerView;
    public LygEmptyView emptyView;
    public GameAccountAdapter adapter;
    /**
     * Holds the last non-empty list shown; it is left unchanged when an empty or null result
     * arrives.
     */
    public List<GameAccount> accounts;
    /**
     * godId and gameTypes both come from the launching intent and are only passed on to the add
     * and edit screen. Each stays null if its key is missing.
     */
    public String godId;
    public ArrayList<DirectionalGamesEntity> gameTypes = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public GameAccountPresenter createPresenter() {
        return new app.play.presenter.GameAccountPresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isAlived() {
        return !isFinishing();
    }

    /**
     * Ignores the flag and always triggers a full reload.
     */
    @Override
    public void setRefreshing(boolean show) {
        getPresenter().loadGameAccounts();
    }

    @Override
    public void showGameAccounts(GameAccountsBean accountsBean) {
        // A null bean and an empty item list are treated alike: the no-data empty view is shown
        // and the adapter is cleared. Both views are created in initWidgets, which must have run
        // before results arrive.
        if (accountsBean == null || ListUtils.isNullOrEmpty(accountsBean.getItems())) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setSucNoData();
            adapter.setNewData(null);
            return;
        }
        emptyView.setVisibility(View.GONE);
        accounts = accountsBean.getItems();
        adapter.setNewData(accounts);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_game_account;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg),
                ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), false);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        mTitleBar = (TitleBarWhite) findViewById(R.id.titleBar);
        mTitleBar.setLineVisibility(View.VISIBLE);
        mTitleBar.setDarkStyle(true);
        setTitleBar(mTitleBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        WrapContentLinearLayoutManager lm = new WrapContentLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(lm);
        emptyView = (LygEmptyView) findViewById(R.id.emptyView);
        emptyView.getTextView().setText(R.string.play_no_game_account);
        // The click lambda reads godId and gameTypes when tapped, not now, so the extras read a
        // few lines below are already in place by then.
        setTitleBarWithLeftAndRight(getString(R.string.play_my_game_account), getString(R.string.play_new_game_account), () -> false,
                v -> {
                    IntentManager.get().setClass(GameAccountActivity.this, GameAccountNewOrUpdateActivity.class)
                            .put("godId", godId).put("gameTypes", gameTypes).startActivity(GameAccountActivity.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        BundleData bundle = IntentManager.get().getData(getIntent());
        if (bundle != null) {
            if (bundle.containsKey("gameTypes")) {
                // Unchecked cast: the extra must hold an ArrayList of DirectionalGamesEntity, or a
                // ClassCastException is thrown here.
                gameTypes = (ArrayList<DirectionalGamesEntity>) bundle.get("gameTypes");
            }
            if (bundle.containsKey("godId")) {
                godId = (String) bundle.get("godId");
            }
        }
        adapter = new GameAccountAdapter();
        // Long press asks for confirmation before removing the account
        adapter.setOnItemLongClickListener((adapter1, view, position) -> {
            // Returning false during a fast repeat leaves the long press unconsumed and shows no
            // dialog.
            if (DoubleClickCheck.isFastDoubleClick()) return false;
            CommonDialog.Builder builder = new CommonDialog.Builder(GameAccountActivity.this);
            builder.setDarkTheme(true);
            builder.setTitle(ResUtil.getString(R.string.a_0112));
            builder.setContent(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.play_delete_game_account_ask));
            builder.setPositiveButton(ResUtil.getString(R.string.a_0173), (dialog, which, ac) -> {
                // Looks the item up again by position when the user confirms, then hands its id to
                // the presenter; a null item does nothing.
                GameAccount account = (GameAccount) adapter1.getItem(position);
                if (null == account) return;
                getPresenter().loadGameAccountsByType(account.getId());
            });
            builder.setNegativeButton(R.string.a_0160, (dialog, which, ac) -> {
                dialog.dismiss();
            });
            builder.show();
            // Returning true consumes the long press.
            return true;
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            GameAccount account = (GameAccount) adapter1.getItem(position);
            if (null == account) return;
            // The chosen account goes back to the caller as the gameAccount extra with RESULT_OK,
            // so this screen acts as a picker when started for a result.
            setResult(RESULT_OK, new Intent().putExtra("gameAccount", account));
            finish();
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            GameAccount account = (GameAccount) adapter1.getItem(position);
            if (null == account) return;
            // Only the edit button is handled; other child clicks are ignored. Unlike the add
            // action, this also passes the account, so the next screen opens in edit mode.
            if (view.getId() == R.id.ibEdit) {
                IntentManager.get()
                        .setClass(GameAccountActivity.this, GameAccountNewOrUpdateActivity.class)
                        .put("godId", godId)
                        .put("gameTypes", gameTypes)
                        .put("gameAccount", account)
                        .startActivity(GameAccountActivity.this);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Besides setRefreshing, this is the only load trigger. It runs on first display and again
        // whenever the user comes back, for example after saving in the add or edit screen.
        getPresenter().loadGameAccounts();
    }
}
