/*
 * Shows order-center entries in a RecyclerView, one item_order_center row per OrderCenterEntity.
 * The list passed to the constructor is held directly, and addOrders appends to it, so the
 * caller's list changes too. Each append refreshes the whole list with notifyDataSetChanged.
 * onBindViewHolder fills the icon, time, title, content and detail text from the entity. It also
 * makes the content area open a gift dialog for the entity's j_url through the gift module.
 */
package app.replay.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.replay.entity.OrderCenterEntity;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.ImageRequestBuilder;
import app.image.ImageManager;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;

import java.util.List;

public class OrderCenterAdapter extends RecyclerView.Adapter<OrderCenterAdapter.OrderViewHolder> {

    public Context context;
    public List<OrderCenterEntity> orders;


    public OrderCenterAdapter(Context context, List<OrderCenterEntity> orders) {
        this.context = context;
        this.orders = orders;
    }

    public OrderCenterEntity getItem(int position) {
        // Only the upper bound is checked. A null result makes onBindViewHolder return early and
        // leave the row as it is.
        if (orders != null && position < orders.size()) {
            return orders.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    public void addOrders(List orders) {
        if (orders == null) return;
        // When no list is held yet, the given list itself is adopted, so later appends also change
        // that caller's list.
        if (this.orders != null) {
            this.orders.addAll(orders);
        } else {
            this.orders = orders;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_center, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        OrderCenterEntity entity = getItem(position);
        if (entity == null) return;
        // A blank or missing icon URL skips the image request and sets the same drawable directly,
        // so a recycled row never keeps the icon of a previous entry.
        if (!StringUtils.isEmptyOrNullStr(entity.getIcon())) {
            ImageRequestBuilder builder = ImageManager.loadUrl(entity.getIcon()).getStyleBuilder();
            builder.setPlaceholderRes(R.drawable.icon_wangzherongyao);
            builder.build().load3(holder.iconView);
        } else {
            holder.iconView.setImageDrawable(ResUtil.getDrawable(AppMaster.getInstance().getAppContext(),
                    R.drawable.icon_wangzherongyao));
        }
        // getTime is formatted by DateUtil.getDateString with the argument 3, and the result is
        // trimmed before display.
        holder.timeView.setText(DateUtil.getDateString(entity.getTime(), 3).trim());
        holder.titleView.setText(entity.getTitle());
        holder.contentView.setText(entity.getContent());
        // A new listener is set on every bind and replaces the one from the row's previous entry.
        // It captures this entity, so a click uses the entry now shown.
        holder.contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                GiftModule module = ModuleHolder.getInstance().getGiftModule();
                // When no gift module is registered, the click is only tracked.
                if(module != null){
                    module.showGiftDialog(context,entity.getJ_url());
                }
                // Click tracking runs whether or not the dialog was opened.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.detailView.setText(entity.getJ_text());
    }

    /**
     * As a non-static inner class, each holder keeps a reference to the adapter. Views are looked
     * up once per holder, so binding does no repeated findViewById.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleView;
        public TextView timeView;
        public TextView contentView;
        public View contentContainer;
        public TextView detailView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.order_center_gameicon_img);
            titleView = itemView.findViewById(R.id.order_center_game_title_tv);
            timeView = itemView.findViewById(R.id.split_time);
            contentContainer = itemView.findViewById(R.id.order_center_content_view);
            contentView = itemView.findViewById(R.id.order_center_content_tv);
            detailView = itemView.findViewById(R.id.order_center_detail_tv);
        }
    }
}
