/*
 * Lets the user create a game account, or edit one passed in under the gameAccount extra, by
 * choosing a game, then a region of that game, and typing the account name. initWidgets wires the
 * rows and the submit button, then fillAccountForm prefills from the passed account and loadGames
 * fetches the game list. After that, fillAccountForm runs again to match the account's game.
 * Choosing or matching a game calls loadRegions, which replaces the region list and preselects a
 * first sub-region. Submit checks game, region and account text, saves through GodServiceModel and
 * closes on success.
 */
package com.evmebex.android.replay.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.replay.bean.gameaccount.GameAccount;
import com.evmebex.android.replay.entity.ApplyGameEntity;
import com.evmebex.android.replay.entity.IdNameBean;
import com.evmebex.android.replay.entity.RegionBean;
import com.evmebex.android.replay.fragment.BottomDialogGameRegionSelect;
import com.evmebex.android.replay.fragment.BottomDialogGameTypeSelect;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.pay.bean.GameRegionBean;
import com.evmebex.play.R;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.homepage.godfall.contract.GameAccountPresenter;
import app.order.model.GodServiceModel;
import app.order.model.PlayOrderModel;
import app.order.request.GodOrderModel;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.QuietObserver;

import java.util.List;

public class GameAccountNewOrUpdateActivity extends BaseMvpActivity
        implements View.OnClickListener,
        BottomDialogGameTypeSelect.OnGameTypeSelectListener,
        BottomDialogGameRegionSelect.OnRegionSelectListener {
    /**
     * Null until loadRegions succeeds for a chosen game; the region row refuses to open while it
     * is null.
     */
    public List<RegionBean> regions = null;
    /**
     * Null until loadGames succeeds; fillAccountForm can only match the edited account's game once
     * this is set.
     */
    public List<ApplyGameEntity> games = null;
    public IdNameBean selectedRegion;
    public ApplyGameEntity selectedGame;
    public TextView serviceTypeView, serviceRegionView;
    public EditText accountInput;
    /**
     * Null means create mode, which decides the title and a save id of 0.
     */
    public GameAccount gameAccount;

    @Override
    public GameAccountPresenter createPresenter() {
        // No presenter: requests go straight to model singletons, and getMvpView() is handed to
        // their observers for loading and error display.
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * initWidgets reads gameAccount for the title and the prefill, so this must have run before
     * it.
     */
    @Override
    public void getExtras() {
        BundleData bundle = IntentManager.get().getData(getIntent());
        if (bundle != null && bundle.containsKey("gameAccount")) {
            gameAccount = (GameAccount) bundle.get("gameAccount");
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_game_account_new_or_update;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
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
        mTitleBar.setDarkStyle(true);
        mTitleBar.setLineVisibility(View.VISIBLE);
        setTitleBar(mTitleBar);
        setTitleBarWithLeftImage(getString(null == gameAccount ? R.string.play_new_game_account : R.string.play_modify_game_account),
                () -> false);
        findViewById(R.id.service_type_row).setOnClickListener(v -> {
            // games may still be null if loadGames has not returned or has failed; it is passed to
            // the dialog as is.
            BottomDialogGameTypeSelect dialog = BottomDialogGameTypeSelect.newInstance(games);
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "bottomDialogGameTypeSelect");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.service_region_row).setOnClickListener(v -> {
            if (null == regions) {
                ToastUtil.s(R.string.play_select_game_type_first);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            BottomDialogGameRegionSelect dialog = BottomDialogGameRegionSelect.newInstance(regions);
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "bottomDialogGameRegionSelect");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        serviceTypeView = (TextView) findViewById(R.id.service_type);
        serviceRegionView = (TextView) findViewById(R.id.service_region);
        accountInput = (EditText) findViewById(R.id.editText);
        findViewById(R.id.submit).setOnClickListener(v -> {
            // Checks run in the order game, region, account text. The first missing one shows its
            // own toast and stops the save.
            if (null == selectedGame) {
                ToastUtil.s(R.string.play_select_game_type_first);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (null == selectedRegion) {
                ToastUtil.s(R.string.play_select_game_region_first);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String account = accountInput.getText().toString();
            if (StringUtils.isEmpty(account)) {
                ToastUtil.s(R.string.play_input_game_account_first);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // An id of 0 creates a new account, otherwise the existing one is updated
            GodServiceModel.getInstance().addGameAccount(this, null == gameAccount ? 0 : gameAccount.getId(), selectedGame.getGame_id(), selectedRegion.getId(), account,
                    new LoadingObserver<Object>(getMvpView(), s -> {
                        // Both callbacks return early once the activity is finishing, so a late
                        // response touches no views.
                        if (!isAlived()) return;
                        finish();
                    }, e -> {
                        if (!isAlived()) return;
                        getMvpView().showError(e.getErrorMsg());
                    }));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // games is still null on this first pass, so only the account text is filled here. The
        // game is matched on the second pass, from loadGames.
        fillAccountForm();
        loadGames();
    }

    @Override
    public boolean isAlived() {
        return !isFinishing();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);

    }


    public void loadRegions(int gameId) {
        if (!isAlived()) return;
        // Each call replaces regions and the selection, so switching game discards the region
        // picked for the previous game.
        GodOrderModel.getInstance().getGameRegions(this, gameId,
                new LoadingObserver<GameRegionBean>(getMvpView(), regionBean -> {
                    if (!isAlived()) return;
                    regions = regionBean.region1;
                    // Preselect the first sub-region of the first region
                    if (null != regions && !regions.isEmpty()
                            && null != regions.get(0).getRegion2() && !regions.get(0).getRegion2().isEmpty()) {
                        // For regions [A with sub-regions x, y; B], x becomes the selection and
                        // its name is shown.
                        selectedRegion = regions.get(0).getRegion2().get(0);
                        serviceRegionView.setText(selectedRegion.getName());
                    } else {
                        selectedRegion = null;
                        serviceRegionView.setText("");
                    }
                }, e -> {
                    if (!isAlived()) return;
                    // On failure the region list and choice are cleared, so the region row asks
                    // for a game again and submit is blocked.
                    regions = null;
                    selectedRegion = null;
                    serviceRegionView.setText("");
                    getMvpView().showError(e.getErrorMsg());
                }));
    }

    @Override
    public void onRegionSelected(IdNameBean region) {
        selectedRegion = region;
        serviceRegionView.setText(selectedRegion.getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }

    public void loadGames() {
        if (!isAlived()) return;
        // QuietObserver with an empty error branch: a failed game list leaves games null and shows
        // nothing.
        PlayOrderModel.getInstance().getApplyGames(new QuietObserver<List<ApplyGameEntity>>(getMvpView(), data -> {
            if (!isAlived()) return;
            games = data;
            fillAccountForm();
        }, e -> {
            if (!isAlived()) return;
        }));
    }

    @Override
    public void onGameTypeSelected(ApplyGameEntity game) {
        selectedGame = game;
        // A null choice clears selectedGame but leaves the regions and labels from the previous
        // choice in place.
        if (null != selectedGame) {
            loadRegions(selectedGame.getGame_id());
            serviceTypeView.setText(selectedGame.getGame_name());
        }
    }

    public final void fillAccountForm() {
        if (null != gameAccount) {
            if (null != games && !games.isEmpty()) {
                for (ApplyGameEntity game : games) {
                    // gameId is converted with ValueOf.toInt for comparison with the int game_id,
                    // and the first match wins; for example, gameId "12" selects the game whose
                    // game_id is 12.
                    if (null != game && game.getGame_id() == ValueOf.toInt(gameAccount.getGameId())) {
                        selectedGame = game;
                        break;
                    }
                }
            }
            if (null != selectedGame) {
                // Loading regions here preselects the first sub-region of the list, not the
                // account's saved region.
                loadRegions(selectedGame.getGame_id());
                serviceTypeView.setText(selectedGame.getGame_name());
            }
            // A null stored account name is shown as an empty field.
            accountInput.setText(null == gameAccount.getAccount() ? "" : gameAccount.getAccount());
        }
    }
}
