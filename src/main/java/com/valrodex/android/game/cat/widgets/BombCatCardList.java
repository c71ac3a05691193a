/*
 * A RelativeLayout widget that shows a player's hand of cat cards in a paged horizontal
 * RecyclerView, or shows a status image in its place. updateCardList copies the gamer's cards into
 * catCardList, gives that list to the adapter, and picks a status; updateGameStatus then switches
 * visibility between the list and iv_card_status. Tapping a card toggles its selection in the
 * adapter and, when the card is clickable and a listener is set, reports the card and records the
 * tapped view's window position. The location getters return the window coordinates of the first
 * or last card, and fall back to fristLocation, which is saved while the hand holds exactly one
 * card.
 */
package com.valrodex.android.game.cat.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.game.cat.CatCard;
import com.evmebex.android.game.cat.CatGamer;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.valrodex.android.game.R;
import com.valrodex.android.game.cat.adapter.BombCatCardListAdapter;
import com.valrodex.android.game.cat.widgets.page.HorizontalPageLayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cat.CatSelectListener;

import java.util.ArrayList;
import java.util.List;

public class BombCatCardList extends RelativeLayout implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    public static final String TAG = BombCatCardList.class.getSimpleName();
    /**
     * 底部纸牌列表
     */
    public RecyclerView rvCardList;
    public CatGamer catGamer = null;
    /**
     * The same list object is passed to the adapter through replaceData and indexed by
     * onItemChildClick, so an adapter position is also an index here.
     */
    public List<CatCard> catCardList = new ArrayList<>();
    public BombCatCardListAdapter mBombCatCardAdapter;

    public CatSelectListener catCardListListener = null;

    public BombCatCardList(Context context) {
        super(context);
        initView(context);
    }

    public BombCatCardList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BombCatCardList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BombCatCardList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public LinearLayout ll_card;

    /**
     * Centres the card row by setting its left margin to half the space left over on the screen.
     * This needs rvCardList's layout params to be LinearLayout.LayoutParams, or the cast throws.
     */
    private void initLayout(int cardCount) {
        LinearLayout.LayoutParams rl_params = (LinearLayout.LayoutParams) rvCardList.getLayoutParams();
        if (cardCount == 1) {
            // A single card uses the wider widget_size_90 as its width, so one card is centred on
            // its own.
            rl_params.leftMargin = (DeviceUtils.getScreenWidth() - ResUtil.getDimens(R.dimen.widget_size_90)) >> 1;
        } else if (cardCount > 1 && cardCount < 8) {
            // For 2 to 7 cards each card takes widget_size_45; with a 1080px screen, a 100px
            // dimension and 4 cards, the margin is (1080 - 400) >> 1 = 340. A count of 8 or more,
            // or of 0, gives a margin of 0.
            rl_params.leftMargin = (DeviceUtils.getScreenWidth() - ResUtil.getDimens(R.dimen.widget_size_45) * cardCount) >> 1;
        } else {
            rl_params.leftMargin = 0;
        }
        rl_params.width = DeviceUtils.getScreenWidth();
        rvCardList.setLayoutParams(rl_params);
    }

    public ImageView iv_card_status;

    public HorizontalPageLayoutManager horizontalPageLayoutManager;

    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.chat_room_bomb_cat_list_layout, this);
        rvCardList = findViewById(R.id.rv_card_list);

        ll_card = (LinearLayout) findViewById(R.id.ll_card);
        horizontalPageLayoutManager = new HorizontalPageLayoutManager(5, 8);
        mBombCatCardAdapter = new BombCatCardListAdapter(getContext(), R.layout.bomb_cat_card_item);
        rvCardList.setAdapter(mBombCatCardAdapter);
        rvCardList.setLayoutManager(horizontalPageLayoutManager);
        // onClick only forwards to the analytics helper; card taps come through the item child
        // listener below.
        rvCardList.setOnClickListener(this);
        mBombCatCardAdapter.setOnItemChildClickListener(this);

        iv_card_status = (ImageView) findViewById(R.id.iv_card_status);
    }

    public View selectView;
    public int[] location;
    /**
     * Set only while the hand holds exactly one card, so the getters can still return a position
     * after that card has left the hand.
     */
    public int[] fristLocation;//单张牌的位置

    /**
     * Stores the tapped view and a new array with its window coordinates; this array is what
     * getSelcectLocation returns from then on.
     */
    private void setSelectLocation(View view, int position) {
        selectView = view;
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        this.location = loc;
        if (catGamer != null && catGamer.getMyCards() != null && catGamer.getMyCards().size() == 1) {
            fristLocation = new int[2];
            view.getLocationInWindow(fristLocation);
        }
        LogUtils.e(TAG, "location=" + location[0] + "=====" + location[1]);
    }


    /**
     * Returns the cached location when one exists, so later calls give the same array until
     * another tap replaces it. Otherwise it measures the card at adapter position 0. If that view
     * is not found, the result is {0, 0}.
     */
    public int[] getSelcectLocation() {
        if (location == null) {
            location = new int[2];
            if (mBombCatCardAdapter != null && catGamer != null && catGamer.getMyCards() != null && catGamer.getMyCards().size() > 0) {
                View view = mBombCatCardAdapter.getViewByPosition(rvCardList, 0, R.id.rl_card);
                if (view != null) {
                    view.getLocationInWindow(location);
                    if (catGamer.getMyCards().size() == 1) {
                        if (fristLocation == null) {
                            fristLocation = new int[2];
                        }
                        fristLocation[0] = location[0];
                        fristLocation[1] = location[1];
                    }
                }
            } else {
                // With an empty hand, the position saved while one card remained is copied in; if
                // none was saved, the result stays {0, 0}.
                if (fristLocation != null) {
                    location[0] = fristLocation[0];
                    location[1] = fristLocation[1];
                }
            }

        }
        return location;
    }

    public int[] lastLocation;

    /**
     * Unlike getSelcectLocation, this allocates and measures again on every call, using the view
     * of the last card in the hand.
     */
    public int[] getLastSelectLoc() {
        lastLocation = new int[2];
        if (mBombCatCardAdapter != null && catGamer != null && catGamer.getMyCards() != null && catGamer.getMyCards().size() > 0) {
            View view = mBombCatCardAdapter.getViewByPosition(rvCardList, catGamer.getMyCards().size() - 1, R.id.rl_card);
            // A null view, for example a card that is not laid out, leaves the result at {0, 0}.
            if (view != null) {
                view.getLocationInWindow(lastLocation);
                // fristLocation is copied before the offsets below, so it holds the card's
                // unshifted position.
                if (catGamer.getMyCards().size() == 1) {
                    if (fristLocation == null) {
                        fristLocation = new int[2];
                    }
                    fristLocation[0] = lastLocation[0];
                    fristLocation[1] = lastLocation[1];
                }
                // When the count is a multiple of 8, x is set to widget_size_35 and y grows by the
                // same amount; at 8 cards x becomes that dimension. Any other count, such as 5,
                // only shifts x right by widget_size_70.
                if (catGamer.getMyCards().size() % 8 == 0) {
                    lastLocation[0] = ResUtil.getDimens(R.dimen.widget_size_35);
                    lastLocation[1] += ResUtil.getDimens(R.dimen.widget_size_35);
                } else {
                    if (catGamer.getMyCards().size() % 8 != 0) {
                        lastLocation[0] += ResUtil.getDimens(R.dimen.widget_size_70);
                    }

                }
            }
        } else {
            if (fristLocation != null) {
                lastLocation[0] = fristLocation[0];
                lastLocation[1] = fristLocation[1];
            }

        }
        return lastLocation;
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * 点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.e(TAG, "点击");
        // toggleSelect runs before the bounds and isClick checks, so the selection flips even for
        // a card that is not clickable or when no listener is set.
        if (view.getId() == R.id.rl_card) {
            if (null != mBombCatCardAdapter) {
                mBombCatCardAdapter.toggleSelect(position);
                if (position >= 0 && position < catCardList.size()) {
                    CatCard nCard = catCardList.get(position);
                    if (null != nCard && nCard.isClick()) {
                        if (null != catCardListListener) {
                            catCardListListener.onCatSelected(nCard, position);
                            // The position is recorded only when a listener exists, and only after
                            // it is called, so a listener that reads getSelcectLocation during the
                            // callback gets the previous value.
                            setSelectLocation(view, position);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 设置点击监听
     */
    public void setCatCardListListener(CatSelectListener catCardListListener) {
        this.catCardListListener = catCardListListener;
    }

    public void setCatGamer(CatGamer catGamer) {
        this.catGamer = catGamer;
    }

    /**
     * 获取当前用户
     */
    public CatGamer getCatGamer() {
        return catGamer;
    }

    /**
     * 更新底部列表
     */
    public void updateCardList(CatGamer gamer) {
        // The gamer is stored even when it is null, which leaves the location getters falling back
        // to fristLocation.
        this.catGamer = gamer;
        if (null != gamer) {
            // Cards are shown only when getCardNum is positive and getMyCards is non-null; any
            // other case clears the list and shows status 3.
            if (gamer.getCardNum() > 0 && gamer.getMyCards() != null) {
                catCardList.clear();
                catCardList.addAll(gamer.getMyCards());
                if (ll_card != null)
                    initLayout(catCardList.size());
                if (null != mBombCatCardAdapter)
                    mBombCatCardAdapter.replaceData(catCardList);
                updateGameStatus(4);
            } else {
                //清空数据
                if (null != mBombCatCardAdapter) {
                    catCardList.clear();
                    mBombCatCardAdapter.replaceData(catCardList);
                }
                updateGameStatus(3);
            }
        } else {
            // A null gamer clears the cards but leaves the visibility and the status image as they
            // were.
            catCardList.clear();
            if (null != mBombCatCardAdapter)
                mBombCatCardAdapter.replaceData(catCardList);
        }
    }

    /**
     * 根据游戏状态控制显示哪些iv
     */
    public void updateGameStatus(int status) {
        // The widget becomes visible for every status, including unknown ones, which change
        // nothing else.
        setVisibility(View.VISIBLE);
        switch (status) {
            // Statuses 1 to 3 all hide the card list and differ only in the drawable shown in
            // iv_card_status.
            case 1:
                //显示观战人员信息
                if (rvCardList != null) {
                    rvCardList.setVisibility(View.GONE);
                }
                if (iv_card_status != null) {
                    iv_card_status.setVisibility(View.VISIBLE);
                    iv_card_status.setBackgroundResource(R.drawable.game_viewer);
                }
                break;
            case 2:
                //显示已出局信息
                if (rvCardList != null) {
                    rvCardList.setVisibility(View.GONE);
                }
                if (iv_card_status != null) {
                    iv_card_status.setVisibility(View.VISIBLE);
                    iv_card_status.setBackgroundResource(R.drawable.game_out);
                }
                break;
            case 3:
                //底部纸牌列表消失
                if (rvCardList != null) {
                    rvCardList.setVisibility(View.GONE);
                }
                if (iv_card_status != null) {
                    iv_card_status.setVisibility(View.VISIBLE);
                    iv_card_status.setBackgroundResource(R.drawable.card_out);
                }
                break;
            case 4:
                //底部纸牌列表正常显示
                if (iv_card_status != null) {
                    iv_card_status.setVisibility(View.GONE);
                }
                if (rvCardList != null) {
                    rvCardList.setVisibility(View.VISIBLE);
                    // The margin is worked out again here because the list is being shown again,
                    // and the card count may have changed while it was hidden.
                    if (ll_card != null)
                        initLayout(catCardList.size());

                }

                break;

            default:
                break;
        }

    }

    /**
     * 设置底部列表是否可点击
     */
    public void updateRVClick(boolean clickable) {
        // Only the RecyclerView's own enabled, clickable and focusable flags change; the adapter's
        // child click listener stays attached.
        if (rvCardList != null) {
            rvCardList.setEnabled(clickable);
            rvCardList.setClickable(clickable);
            rvCardList.setFocusable(clickable);
        }
    }
}
