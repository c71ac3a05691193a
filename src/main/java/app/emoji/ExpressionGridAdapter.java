/*
 * Shows a grid of square icons where each string item is the name of a drawable resource, resolved
 * at bind time through ResourcesId. The constructor fixes one cell size from a dimension resource
 * and the screen width. getView inflates row_expression only when no recycled view is given and
 * stores the icon in a tag-held holder for later reuse.
 */
package app.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResourcesId;
import com.evmebex.widgets.R;

import java.util.List;

public class ExpressionGridAdapter extends ArrayAdapter<String> {

    /**
     * Cell edge in pixels, replaced in the constructor.
     */
    public int itemSize = 32;

    public ExpressionGridAdapter(Context context, int resource, List<String> mList) {
        super(context, resource, mList);
        int emotionsH = context.getResources().getDimensionPixelSize(R.dimen.comment_bottom_emoji_height);
        // Same 3-row by 7-column split as the emoji grid, with the smaller value kept so cells
        // stay square; 300 px and 1080 px give 100 and 154, so 100.
        int itemH = emotionsH / 3;
        int itemW = DeviceUtils.getScreenWidth(context) / 7;
        itemSize = itemH > itemW ? itemW : itemH;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // Cell size and CENTER_INSIDE scaling are applied once, at inflation; recycled cells keep
        // them.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(getContext(), R.layout.row_expression, null);
            viewHolder.icon = view.findViewById(R.id.iv_expression);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            viewHolder.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            viewHolder.icon.setLayoutParams(layoutParams);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        String item = getItem(position);
        // The item text is passed as a resource name of type drawable, so list entries must match
        // drawable names.
        int res = ResourcesId.getResourcesId(getContext(),"drawable",item);
        viewHolder.icon.setImageResource(res);
        return view;
    }

    public class ViewHolder {
        public ImageView icon;
    }
}
