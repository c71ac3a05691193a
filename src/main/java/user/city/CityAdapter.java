/*
 * List adapter that shows one name per row from a list of city or province beans. A null list
 * shows as empty, and the position is used as the row id.
 */
package user.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evmebex.android.me.adapter.CityAndProvinceBean;
import com.evmebex.oss.R;

import java.util.List;

public class CityAdapter extends BaseAdapter{
    public Context context;
    public List<CityAndProvinceBean> cities;

    public CityAdapter(Context context, List<CityAndProvinceBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the widget never asks for a view.
        return cities != null ? cities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (cities != null && cities.size() >= position) {
            return cities.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // New rows are inflated once and keep their TextView in a ViewHolder tag. Recycled
            // rows reuse it without another lookup.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_invitation_province, null);
            viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.text_content_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reads cities directly, so the list must not change size between getCount and this call.
        viewHolder.nameView.setText(cities.get(position).getName());
        return convertView;
    }

    public class ViewHolder{
        public TextView nameView;
    }
}
