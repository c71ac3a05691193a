/*
 * Binds a list of strings to square image cells in a grid. Each string is either the delete marker
 * or text whose first code point picks an emoji drawable from SmileUtils. The constructor works
 * out one cell size from a dimension resource and the screen width. getView applies that size to
 * each newly inflated cell and reuses recycled cells through a holder kept in the view tag.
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
import com.evmebex.widgets.R;
import com.evmebex.widgets.emoji.SmileUtils;

import java.util.List;

public class EmojiGridAdapter extends ArrayAdapter<String> {

    /**
     * Cell edge in pixels; 32 holds only until the constructor overwrites it.
     */
    public int itemSize = 32;

    public EmojiGridAdapter(@NonNull Context context, int layout, List<String> mList) {
        super(context, layout, mList);
        int emotionsH = context.getResources().getDimensionPixelSize(R.dimen.comment_bottom_emoji_height);
        // The grid area height is split into 3 rows and the screen width into 7 columns, and the
        // smaller share wins so square cells fit both ways; height 300 px and width 1080 px give
        // 100 and 154, so itemSize is 100.
        int itemH = emotionsH/3;
        int itemW = DeviceUtils.getScreenWidth(context.getApplicationContext())/7;
        itemSize = itemH>itemW?itemW:itemH;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // Size and scale type are set only on fresh cells, so a later change to itemSize never
        // reaches recycled views.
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
        int res = 0;
        // This is a substring test, so any item containing the marker text shows the delete icon.
        if (item.contains("delete_expression")) {
            res = R.drawable.delete_expression;
        }else {
            // Only the first code point is read, so a surrogate-pair emoji resolves as one
            // character and any later characters are ignored; items must be non-empty.
            int codePoint = Character.codePointAt(item,0);
            res = SmileUtils.getEmojiResource(getContext().getApplicationContext(), codePoint);
        }
        viewHolder.icon.setImageResource(res);
        return view;
    }

    public class ViewHolder {
        public ImageView icon;
    }
}
