/*
 * Shows larger square icons for a grid of named drawables, using fewer rows and columns than the
 * other expression grids. The constructor derives the cell size, and getView inflates
 * row_im_expression only when there is no recycled view. It then resolves each item string as a
 * drawable name through ResourcesId on every bind.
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

public class ImExpressionGridAdapter extends ArrayAdapter<String> {

    /**
     * Cell edge in pixels; 64 is replaced as soon as the constructor runs.
     */
    public int itemSize = 64;
    public ImExpressionGridAdapter(@NonNull Context context, int layout, List<String> mList) {
        super(context, layout, mList);
        int emotionsH = context.getResources().getDimensionPixelSize(R.dimen.comment_bottom_emoji_height);
        // Height splits into 2 rows and width into 4 columns, and the smaller wins; 300 px and
        // 1080 px give 150 and 270, so itemSize is 150.
        int itemH = emotionsH/2;
        int itemW = DeviceUtils.getScreenWidth(context.getApplicationContext())/(4);
        itemSize = itemH>itemW?itemW:itemH;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // Layout params and scaling are set only here, so reused cells keep the size they were
        // created with.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(getContext(), R.layout.row_im_expression, null);
            viewHolder.icon = (ImageView) view.findViewById(R.id.iv_expression);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(new AbsListView.LayoutParams(itemSize,itemSize));
            viewHolder.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            viewHolder.icon.setLayoutParams(layoutParams);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        String item = getItem(position);
        // Each item string must be a drawable resource name.
        int res = ResourcesId.getResourcesId(getContext(),"drawable",item);
        viewHolder.icon.setImageResource(res);
        return view;
    }

    public class ViewHolder {
        public ImageView icon;
    }
}
