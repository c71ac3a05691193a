/*
 * Hosts a booking form for one game: a tab bar of play types above a target layout that shows the
 * form and its prices. Tab and form events become presenter calls, and the presenter's results go
 * back into the target layout or up to the parent DatePlaySelectFragment. onCreate reads the
 * arguments, onViewCreated binds the views and queues a height pass, and onActivityCreated fills
 * the form and sends the first two requests. onStop hands the current selection to the presenter,
 * and onDestroyView releases both views. The shared state is the game entity, which every request
 * reads, and targetMaxH, which the layout pass rewrites.
 */
package com.evmebex.android.replay.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.bean.GamesInfoPayBean;
import com.evmebex.android.replay.bean.LastGameBean;
import com.evmebex.android.replay.bean.OrderDetailBean;
import com.evmebex.android.replay.bean.RankPriceBean;
import com.evmebex.android.replay.entity.PlayTypeEntity;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.android.replay.utils.PlayUtil;
import com.evmebex.android.replay.view.DatePlayTabLayout;
import com.evmebex.android.replay.view.DatePlayTargetLayout;
import com.evmebex.android.replay.view.WaitDistributeAssistDialog;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cache.MmkvHelper;
import app.homepage.godfall.contract.OrderPresenter;
import app.homepage.godfall.contract.OrderView;
import app.play.presenter.PlayOrderPresenter;
import app.social.control.ModuleHolder;
import app.social.control.FocusModule;
import app.config.UserSession;

import java.util.Map;

public class DatePlayFillInFragment extends BaseMvpFragment<OrderView, OrderPresenter>
		implements OrderView {

    public static final String TAG = DatePlayFillInFragment.class.getSimpleName();

    /**
     * Stores the entity, banner flag and max height under the same keys that onCreate reads back,
     * so the fragment must be built here for onCreate to find its arguments.
     */
    public static DatePlayFillInFragment newInstance(RankGamesEntity entity, boolean hidden, int maxH) {
        DatePlayFillInFragment fragment = new DatePlayFillInFragment();
        Bundle args = new Bundle();
        args.putParcelable("RankGamesEntity", entity);
        args.putBoolean("bannerHidden", hidden);
        args.putInt("dateplayTargetMaxH", maxH);
        fragment.setArguments(args);
        return fragment;
    }

    private RankGamesEntity rankGamesEntity;
    private DatePlayTabLayout tabLayout;
    private DatePlayTargetLayout targetLayout;
    private RelativeLayout fullInLayout;
    /**
     * True only between onCreate and onDestroyView; loadLastGame does nothing while it is false.
     */
    private boolean argsReady = false;
    private boolean bannerHidden;
    /**
     * Mirrors the last onHiddenChanged value, so height passes are skipped while the fragment is
     * hidden.
     */
    private boolean hidden;
    /**
     * Starts as the height from the arguments (0 if absent) and is later replaced by what
     * setTargetContentMaxH returns after layout.
     */
    private int targetMaxH;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        rankGamesEntity = args.getParcelable("RankGamesEntity");
        bannerHidden = args.getBoolean("bannerHidden",false);
        targetMaxH = args.getInt("dateplayTargetMaxH",0);
        argsReady = true;
        hidden = false;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new PlayOrderPresenter();
    }

    /**
     * Does nothing if the flag is unchanged or the views don't exist yet, and in that case the new
     * flag is not stored either. Otherwise it clears the target layout's right-content max-height
     * state and, if the fragment is visible, queues a new height pass.
     */
    public void setBannerHidden(boolean hidden) {
        if (hidden != bannerHidden) {
            if (targetLayout == null) {
                return;
            }
            bannerHidden = hidden;
            targetLayout.setRightContentMaxH(false);
            if(!this.hidden) {
				registerLayoutListener();
			}
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fullInLayout = view.findViewById(R.id.dateplay_fullin_layout);
        tabLayout = view.findViewById(R.id.dateplay_tab_layout);
        targetLayout = view.findViewById(R.id.dateplay_target_layout);

        // The tab height is written both into the layout params and into the tab layout itself,
        // because the height pass subtracts getViewHeight.
        int tabHeight = ResUtil.getDimens(getActivity(),R.dimen.lyg_padding_58);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)tabLayout.getLayoutParams();
        params.height = tabHeight;
        tabLayout.setViewHeight(tabHeight);
        // Applies the height from the arguments before the first layout; GlobalLayoutListener
        // overwrites it once the real height is known.
        targetLayout.setTargetContentMaxH(targetMaxH);
        registerLayoutListener();
        setListeners();
    }

    /**
     * Each call adds a new listener, and each listener removes itself on its first callback, so
     * one call yields one height pass.
     */
    private void registerLayoutListener() {
        fullInLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are bound: it fills the entity info and tabs first, then sends the
        // last-game and price requests.
        targetLayout.setDatePlayInfo(rankGamesEntity);
        setupTabLayout();
        loadLastGame();
        requestPlayPrice();
    }

    @Override
    public boolean isAlived() {
        return isAdded();
    }

    @Override
    public void showLoading() {
        if (isAdded()) {
            showDefaultLoadingDialog(getActivity());
        }
    }

    @Override
    public void dismissLoading() {
        if (isAdded()) {
            dismissLoadingDialog2();
        }
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_dateplay_fillin;
    }



    /**
     * Once laid out, gives the target layout the space left below the tab bar.
     */
    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
			if(fullInLayout == null) {
				return;
			}
            // Removes itself before measuring, so later layout passes don't resize the target
            // again until a new listener is registered.
            fullInLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int height = fullInLayout.getHeight();
            // getHeight can still be 0 here, so the measured height is used instead; if both are
            // 0, rightH stays 0.
            if (height <= 0) {
                height = fullInLayout.getMeasuredHeight();
            }
            int rightH = 0;
            if (height > 0) {
                // For example, an 800 px container with a 150 px tab bar gives the target 650 px.
                rightH = height - tabLayout.getViewHeight();
            }
            // Keeps the value the target layout returns, which can differ from the requested
            // rightH.
            targetMaxH = targetLayout.setTargetContentMaxH(rightH);
        }
    }

    private void setupTabLayout() {
        // Game id 0 stands in when there is no entity, the same rule every presenter call below
        // follows.
        tabLayout.setDatePlayType(rankGamesEntity,
                DatePlaySelectFragment.getPlayTypes(),
                PlayUtil.getRecordGameType(rankGamesEntity != null ? rankGamesEntity.getGame_id() : 0));
    }

    private void setListeners() {
        // Only selection acts: the chosen tab maps to a PlayTypeEntity and the target layout
        // switches its form to it.
        tabLayout.setCusTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                PlayTypeEntity type = tabLayout.getCurrentSelectType(tab);
                targetLayout.setSelectFillInView(type);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
			}

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

        // Maps the form events to requests: an order click asks for the price, an entertainment
        // submit queries a price by level, a rank submit places an order, and a selection change
        // searches by text.
        targetLayout.setDatePlayOrderListener(new DatePlayTargetLayout.DatePlayOrderListener() {
            @Override
            public void onOrderClick() {
            	requestPlayPrice();
            }

            @Override
            public void onEntertainmentSubmit(int level, int gameTypeId) {
            	queryPlayPrice(level,gameTypeId);
            }

            @Override
            public void onRankSubmit(int levelId, int playTypeId, int levelDiff, int bracket, int safetyPrice, int rankPrice,
									 int pos) {
            	submitOrder(levelId,playTypeId,levelDiff,bracket,safetyPrice,rankPrice,pos);
            }

            @Override
            public void onSelectChanged(String dialog, int index) {
            	searchGameByName(dialog,index);
            }
        });
    }

    private void queryPlayPrice(int level, int gameTypeId) {
        presenter.loadOrderDetail(rankGamesEntity != null ? rankGamesEntity.getGame_id() : 0,level,gameTypeId);
	}

	private void submitOrder(int levelId, int playTypeId, int levelDiff, int bracket, int safetyPrice, int rankPrice, int pos) {

		// The order is only placed once the module's data is loaded
		FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
		// If the focus module exists but isn't loaded, this refreshes it, sets the play location
		// to -1 and drops this submission, so the user must submit again. A null module lets the
		// order go through.
		if(focusModule != null && !focusModule.isFocusLoaded()) {
			focusModule.refreshFocusList(getActivity());
			UserSession.setPlayFragmentLocation(-1);
			return;
		}

    	presenter.createOrder(levelId,rankGamesEntity != null ? rankGamesEntity.getGame_id() : 0,playTypeId,levelDiff,bracket,safetyPrice,rankPrice,pos);
	}

	private void searchGameByName(String s, int index) {
        // Only the text reaches the presenter; index is not passed on.
        presenter.queryOrderPrice(s);
    }

    private void loadLastGame() {
        if (!argsReady) {
            return;
        }
        OrderPresenter orderPresenter = presenter;
        // Sends the entity's game id, or 0, to the presenter's cancelOrder.
        orderPresenter.cancelOrder(rankGamesEntity != null ? rankGamesEntity.getGame_id() : 0);
    }

    private void forwardToParent(Object data, int type) {
        // The parent must be a DatePlaySelectFragment; any other parent fails the cast.
        getParentSelectFragment().selectPlayItem(data, type);
    }

    private DatePlaySelectFragment getParentSelectFragment() {
        return (DatePlaySelectFragment) getParentFragment();
    }

    /**
     * Returns null without an entity or bound views. Otherwise it takes the target layout's
     * current data, or a new bean if there is none, and stamps the entity's id, name and icon on
     * it.
     */
    public LastGameBean getLastGameBean() {
        if (rankGamesEntity == null) {
            return null;
        }
        if (targetLayout == null) {
            return null;
        }
        LastGameBean bean = targetLayout.getCurShowData();
        if (bean == null) {
            bean = new LastGameBean();
        }
        bean.setGame_id(rankGamesEntity.getGame_id());
        bean.setGame_name(rankGamesEntity.getGame_name());
        bean.setGame_icon(rankGamesEntity.getGame_icon());
        return bean;
    }

    public PlayTypeEntity getSelectType() {
        if (tabLayout == null) {
            return null;
        }
        return tabLayout.getCurrentSelectData();
    }

    private void saveFillInData() {
        // Skipped once the activity is finishing; otherwise the game id, current data and selected
        // play type go to placeOrder.
        if (presenter != null && rankGamesEntity != null && !getActivity().isFinishing()) {
        	presenter.placeOrder(rankGamesEntity.getGame_id(),getLastGameBean(),getSelectType());
		}
	}

	private void requestPlayPrice() {
    	if (presenter != null) {
    		presenter.acceptOrder(rankGamesEntity != null ?rankGamesEntity.getGame_id() : 0);
		}
	}

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        hidden = hide;
        // When shown again, the height is re-measured only if the target layout isn't already at
        // its right-content max height.
        if(!hidden && !targetLayout.isRightContentMaxH()){
			registerLayoutListener();
		}
    }

    @Override
	public void onStop() {
		// Runs before super.onStop while the views still exist, since getLastGameBean and
		// getSelectType need them.
		saveFillInData();
		super.onStop();
	}

	@Override
    public void onDestroyView() {
        // Destroys and nulls each view so later presenter callbacks hit their null checks. The
        // flags reset, so loadLastGame stays idle until onCreate sets argsReady again.
        if (tabLayout != null) {
            tabLayout.destroy();
            tabLayout = null;
        }
        if (targetLayout != null) {
            targetLayout.destroy();
            targetLayout = null;
        }
        super.onDestroyView();
        argsReady = false;
        bannerHidden = false;
        hidden = false;
    }

    @Override
	public void onOrderCreated() {
	}

	@Override
	public void showGamesInfoPay(GamesInfoPayBean bean) {
        if (targetLayout != null) {
            targetLayout.setPlayInfoPayData(bean);
        }
    }

    @Override
    public void showRankPrice(RankPriceBean bean,int type) {
        if (targetLayout != null) {
            targetLayout.refreshPlayPrice(bean,type);
        }
    }

    @Override
    public void showLastGame(LastGameBean bean) {
        if (targetLayout != null) {
            targetLayout.setLastSaveData(bean);
        }
    }

    @Override
    public void showOrderResult(Object object) {
    	// Sets the stored "isEntertainment" flag before handing the result to the parent with type
    	// 1.
    	MmkvHelper.saveBoolean("isEntertainment",true);
    	forwardToParent(object,1);
    }

    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        // Only status 3 opens the assist dialog, built from the god info's user id and name.
        if(bean.getStatus() == 3){
            new WaitDistributeAssistDialog(getActivity(), R.style.NoTitleDialog2, bean.getGod_info().getUser_id(),
                    bean.getGod_info().getUser_name()).show();
        }
    }

    @Override
    public void showOrderError(ApiException e, int type) {
        if (e != null) {
            // Code 1 marks that price type as failed in the target layout and shows a short toast.
            // Any other code only shows a toast through the app context. A null exception or empty
            // message shows nothing.
            if (e.getErrorCode() == 1) {
                if (targetLayout != null) {
                    targetLayout.queryPlayPriceFail(type);
                }
                if (!StringUtils.isEmpty(e.getErrorMsg())) {
                    ToastUtil.s(e.getErrorMsg());
                }
            } else {
                if (!StringUtils.isEmpty(e.getErrorMsg())) {
                    ToastUtil.showToast(AppMaster.getInstance().getAppContext(), e.getErrorMsg());
                }
            }
        }
    }

    @Override
    public void showApiError(ApiException e) {
        // API errors go to the parent with type 1, the same path as a successful order result.
        forwardToParent(e,1);
    }

    @Override
    public void hideOrderLoading() {
    }

	public int getTargetMaxH() {
		return targetMaxH;
	}
}
