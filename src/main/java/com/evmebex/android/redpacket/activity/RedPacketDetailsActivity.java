/*
 * Shows one red packet's details and the list of users who received it, fetched through a
 * ReceivePresenter. onCreate copies the Intent extras into fields before calling super.onCreate,
 * so the type, ids and mold are set before any base-class setup runs. initWidgets styles the title
 * bar, builds the list with an inflated header whose views bindHeaderViews caches, then calls
 * loadReceiveDetails. The presenter answers through onReceiveSuccess, which fills the header via
 * bindRedPacketInfo and hands the receive list to the adapter. A type of 2 switches the status
 * bar, title, header image and count format to the rocket variant.
 */
package com.evmebex.android.redpacket.activity;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.RedPacketInfoBean;
import com.evmebex.android.redpacket.adapter.RedPacketDetailsListAdapter;
import com.evmebex.android.redpacket.bean.RedPacketReceiveItemBean;
import com.evmebex.android.redpacket.bean.RedPacketReceiveNetBean;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.widgets.TitleBarWhite;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.image.loader.AvatarManager;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.core.module.redpacket.contract.ReceivePresenter;
import app.core.module.redpacket.contract.ReceiveView;
import app.redpacket.presenter.RedPacketReceivePresenter;

import java.util.List;

public class RedPacketDetailsActivity extends BaseMvpActivity<ReceiveView, ReceivePresenter> implements ReceiveView {
    public TitleBarWhite titleBar;
    public String redPacketId;
    /**
     * Kept as a String and parsed to long only when the request is made.
     */
    public String chatRoomId;
    public RecyclerView recyclerView;
    public RedPacketDetailsListAdapter listAdapter;

    /**
     * 2 selects the rocket styling and 1 the received/total count; the default 0 keeps the
     * standard styling and leaves the count text unset.
     */
    public int type ;

    //header views
    public CircleImageView userAvatar;
    public ImageView headerBackground;
    public TextView usernameView;
    public TextView tipsView;
    public TextView myReceiveDogFood;
    public TextView myReceiveDogFoodEnd;
    public TextView resultView;
    public TextView receivedNumView;
    public TextView foodView;
    public TextView unitView;

    /**
     * Delivered as a String extra, converted with ValueOf.toInt, then passed to the presenter.
     */
    public int mold;

    @Override
    public int getResourceId() {
        return R.layout.activity_red_packet_details;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        chatRoomId = getIntent().getStringExtra("chatRoomId");
        redPacketId=getIntent().getStringExtra("redPackageId");
        mold= ValueOf.toInt(getIntent().getStringExtra("mold"));
        // getIntExtra falls back to 0 when no "type" extra is sent.
        type = getIntent().getIntExtra("type", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void immersive() {
        // Only the status bar color differs between the two branches.
        if (type == 2) {
            ImmersiveModeUtils.immersiveAboveAPI23(this, ContextCompat.getColor(getContext(), R.color.color_f7ac45),
                    ContextCompat.getColor(getContext(),R.color.color_231F32), false);
        }else {
            ImmersiveModeUtils.immersiveAboveAPI23(this, ContextCompat.getColor(getContext(), R.color.red_picket_bg),
                    ContextCompat.getColor(getContext(),R.color.color_231F32), false);
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        titleBar=findViewById(R.id.titleBar);
        titleBar.setLeftImage(ResUtil.getDrawable(R.drawable.btn_title_white_back));
        if (type == 2) {
            titleBar.setTitle(ResUtil.getString(getApplication(),R.string.red_packet_title_rocket));
            titleBar.setTitleBarBackground(ResUtil.getColor(R.color.color_f7ac45));
        }else {
            titleBar.setTitle(ResUtil.getString(getApplication(),R.string.red_packet_title));
            titleBar.setTitleBarBackground(ResUtil.getColor(R.color.red_picket_bg));
        }
        titleBar.setTitleColor(ResUtil.getColor(R.color.white));
        titleBar.setLeftOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        recyclerView=findViewById(R.id.recyclerList);
        listAdapter = new RedPacketDetailsListAdapter();
        // Vertical list using the wrap-content layout manager from the shared lib.
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Stable ids must be set before setAdapter below, because RecyclerView.Adapter rejects the
        // change once an observer is attached; with change animations off, rows updated by
        // setNewData redraw in place without a cross-fade.
        listAdapter.setHasStableIds(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (null == parent) {
                    return;
                }
                int height = ResUtil.getDimens(RedPacketDetailsActivity.this.getContext(),R.dimen.horizontalspit_view_height);
                if (parent.getChildAdapterPosition(view) == 0) {//第一个
                    outRect.top = 0;
                }else {
                    outRect.top = height;
                }
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = 0;
                }else {
                    outRect.bottom = height;
                }
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                c.drawColor(0xFF0000);
            }
        });
        // Inflated without a parent, so the root's layout params from the XML are not applied; the
        // header is added to the adapter before the adapter is attached.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.red_packet_list_header,null);
        listAdapter.addHeaderView(headerView);
        // Caching the header views here lets bindRedPacketInfo update them when the response
        // arrives.
        bindHeaderViews(headerView);
        // The adapter receives the same type value that styles the header and title bar.
        listAdapter.setType(type);
        recyclerView.setAdapter(listAdapter);
        // Runs once during setup; this class triggers no reload.
        loadReceiveDetails();
    }

    public final void bindHeaderViews(View headerView) {
        userAvatar = headerView.findViewById(R.id.iv_user_avatar);
        headerBackground = headerView.findViewById(R.id.iv_header_bg);
        usernameView = headerView.findViewById(R.id.tv_username);
        tipsView = headerView.findViewById(R.id.tv_red_packet_tips);
        myReceiveDogFood = headerView.findViewById(R.id.tv_my_receive_dog_food);
        myReceiveDogFoodEnd = headerView.findViewById(R.id.tv_my_receive_dog_food_end);
        resultView = headerView.findViewById(R.id.tv_result);
        receivedNumView = headerView.findViewById(R.id.tv_received_num);
        foodView = headerView.findViewById(R.id.tv_food);
        unitView = headerView.findViewById(R.id.tv_unit);
        // The header image follows the same type switch as the title bar.
        if (type == 2) {
            headerBackground.setImageResource(R.drawable.red_packet_header_rocket_bg);
        }else {
            headerBackground.setImageResource(R.drawable.red_packet_header_bg);
        }
    }


    @Override
    public boolean isAlived() {
        return !isFinishing();
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    public final void loadReceiveDetails() {
        // The room id is parsed from its String extra; the result comes back through
        // onReceiveSuccess or onReceiveFailure.
        mPresenter.receiveRedPacket(ValueOf.toLong(chatRoomId),mold, redPacketId);

    }

    @Override
    public ReceivePresenter createPresenter() {
        // Supplies the concrete ReceivePresenter for this page.
        return new RedPacketReceivePresenter();
    }

    @Override
    public void onListEmpty() {

    }

    /**
     * Fills the cached header views from one packet; a null packet leaves the header untouched.
     */
    public final void bindRedPacketInfo(@Nullable RedPacketInfoBean info) {
        if (null == info) {
            return;
        }
        UserInfoBean userInfo = info.getUser_info();
        // Without user_info the avatar and username keep their layout defaults.
        if (null != userInfo) {
            // The placeholder is chosen from the user's id and passed to both style setters.
            int defaultDrawable = AvatarManager.getInstance().getDefaultSmallAvatar(userInfo.getUserId());
            ImageRequestBuilder styleBuilder = ImageManager.loadUrl(userInfo.getAvatar()).getStyleBuilder();
            styleBuilder.setBorderColor(defaultDrawable);
            styleBuilder.setEnterAnim(defaultDrawable);
            styleBuilder.build().load3(userAvatar);

            usernameView.setText(userInfo.getUsername());
        }
        tipsView.setText(info.getDesc());
        // Status 1 shows this user's own result: for type 2 the receive_result text in the
        // highlight color, otherwise the amount received with its trailing label. Any other status
        // hides the amount and shows receive_result instead.
        if (info.getReceive_status() == 1) {
            //红包已抢
            if (type == 2) {
                myReceiveDogFood.setVisibility(View.GONE);
                myReceiveDogFoodEnd.setVisibility(View.GONE);
                resultView.setText(info.getReceive_result());
                resultView.setVisibility(View.VISIBLE);
                resultView.setTextColor(ResUtil.getColor(R.color.color_ff6767));
            }else {
                myReceiveDogFood.setText(ValueOf.toString(info.getReceive_dog_food()));
                resultView.setVisibility(View.GONE);
                myReceiveDogFood.setVisibility(View.VISIBLE);
                myReceiveDogFoodEnd.setVisibility(View.VISIBLE);
            }
        }else {
            myReceiveDogFood.setVisibility(View.GONE);
            myReceiveDogFoodEnd.setVisibility(View.GONE);
            resultView.setText(info.getReceive_result());
            resultView.setVisibility(View.VISIBLE);
        }
        // The packet's total amount, shown for every type.
        foodView.setText(ValueOf.toString(info.getDog_food()));

        if (type == 2) {
            receivedNumView.setText(ValueOf.toString(info.getReceive()));
            unitView.setText(ResUtil.getString(R.string.red_packet_unit_package));
        }else if (type == 1) {
            // Example: receive 3 and number 10 give "3/10"; types other than 1 and 2 leave the
            // count and unit text as laid out.
            receivedNumView.setText(info.getReceive() + "/" + info.getNumber());
            unitView.setText(ResUtil.getString(R.string.red_packet_unit_gl));
        }

    }

    @Override
    public void onReceiveSuccess(@Nullable RedPacketReceiveNetBean response) {
        // A null response changes nothing; otherwise setNewData replaces the list with
        // receive_list.
        if (null != response) {
            bindRedPacketInfo(response.getRed_package());
            List<RedPacketReceiveItemBean> lists = response.getReceive_list();
            listAdapter.setNewData(lists);
        }
    }

    @Override
    public void onRefreshed() {

    }

    @Override
    public void onReceiveFailure(@Nullable RedPacketReceiveNetBean errorResponse) {

    }
}
