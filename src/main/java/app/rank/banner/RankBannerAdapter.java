/*
 * Fills the rows of a vertically rolling banner from rank config entries. Each row is inflated
 * from a fixed layout, then given a two-colour left-to-right gradient background, an icon loaded
 * by URL and a line of text, and made clickable. Clicks go to the one ItemClickListener held by
 * the adapter. That listener is read at click time, so it can be set before or after rows are
 * bound.
 */
package app.rank.banner;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.evmebex.android.lib.utils.ColorUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.RankConfigBean;
import com.evmebex.chatroom.view.rollingview.VerticalBannerView;

import app.image.ImageManager;

import java.util.List;

public class RankBannerAdapter extends VerticalBannerView.Adapter<RankConfigBean> {
    public RankBannerAdapter(List<RankConfigBean> data) {
        super(data);
    }

    public interface ItemClickListener{
        void onItemClick(RankConfigBean t);
    }

    public ItemClickListener listener=null;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(VerticalBannerView b) {
        // The row is inflated without a parent, so the banner view itself attaches it and lays it
        // out.
        View weekView = LayoutInflater.from(b.getContext()).inflate(R.layout.cr_rollingview_week_layout, null);
        return weekView;
    }

    /**
     * If building the gradient throws, an empty GradientDrawable is returned instead, so callers
     * always get a drawable. The corner radius of 6 is in pixels.
     */
    public GradientDrawable createGradient(@ColorInt int[] colors) {

        GradientDrawable gradientDrawable = null;
        try {
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(6);
        } catch (Exception e) {
            gradientDrawable = new GradientDrawable();
        }
        return gradientDrawable;
    }

    @Override
    public void bindView(View v, RankConfigBean t) {
        RelativeLayout bg = (RelativeLayout) v.findViewById(R.id.rolling_bg);
        ImageView icon = (ImageView) v.findViewById(R.id.rolling_icon);
        TextView name = (TextView) v.findViewById(R.id.rolling_name);
        // A stored value such as FF8800 becomes #FF8800 before parsing. If either colour fails to
        // parse, the exception is logged and the row keeps whatever background it already had.
        if (t.getAhex_bg_color1() != null && !StringUtils.isEmptyOrNullStr(t.getAhex_bg_color1())) {
            try {
                int color1 = ColorUtils.parseColor("#" + t.getAhex_bg_color1());
                int color2 = ColorUtils.parseColor("#" + t.getAhex_bg_color2());
                bg.setBackground(createGradient(new int[]{color1, color2}));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (t.getIcon() != null && !StringUtils.isEmptyOrNullStr(t.getIcon())) {
            ImageManager.loadUrl(t.getIcon()).getStyleBuilder().build().load3(icon);
        }
        // Empty text is written rather than skipped, so a row bound earlier shows no old text.
        // Selecting the TextView lets a marquee ellipsize scroll, if the layout sets one.
        if (t.getCon() != null && !StringUtils.isEmptyOrNullStr(t.getCon()) && name!=null) {
            name.setText(t.getCon());
            name.setSelected(true);
        } else if (name != null) {
            name.setText("");
        }
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null && t!=null) listener.onItemClick(t);
            }
        });
    }
}
