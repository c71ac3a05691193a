/*
 * Adapts a list of CountryCode entries for a ListView, grouping rows by the upper-cased first
 * character of each entry's name. getSectionForPosition turns a row's name into that character
 * code, getPositionForSection scans the list for the first row with the same code, and bindView
 * compares the two to decide whether a row shows a letter header or its plain section view. The
 * list passed in is handed to the base adapter and also kept in countryCodes;
 * getPositionForSection loops up to getCount() while indexing countryCodes, so both must hold the
 * same number of entries.
 */
package app.login.country;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evmebex.android.relogins.entity.CountryCode;
import com.evmebex.reactnative.R;

import app.bridge.ListAdapterBase;

import java.util.ArrayList;

/**
 * <p>Description:国家-区号</p>
 */

public class CountryCodeAdapter extends ListAdapterBase implements SectionIndexer {

    /**
     * Entries that the section logic and bindView index by position; the last index also decides
     * which row shows bottomLine.
     */
    public ArrayList<CountryCode> countryCodes;

    /**
     * Stores the same list reference that the base adapter receives.
     */
    public CountryCodeAdapter(Context context, ListView listView, ArrayList<CountryCode> datas) {
        super(context, listView, datas);
        this.countryCodes = datas;
    }

    @Override
    public View inflateItemView() {
        // Each new row view carries a ViewHolder in its tag; bindView casts its type argument to
        // this ViewHolder to reach the TextViews without looking them up again.
        final View view = inflater.inflate(R.layout.item_country_code_view2, null);
        ViewHolder mViewHolder = new ViewHolder();
        mViewHolder.sectionView = view.findViewById(R.id.item_country_code_section_txt);
        mViewHolder.headerText = view.findViewById(R.id.header);
        mViewHolder.nameCnText = view.findViewById(R.id.item_country_code_name_cn_txt);
        mViewHolder.bottomLine = view.findViewById(R.id.bottom_line);
        mViewHolder.codeText = view.findViewById(R.id.item_country_code_code_txt);
        view.setTag(mViewHolder);
        return view;
    }

    /**
     * No section array is supplied; sections here are char codes computed on the fly by the two
     * methods below.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 给定一个section,找到第一个首字母与之相同的条目的position
     */
    @Override
    public int getPositionForSection(int section) {
        // An empty list returns 0; otherwise a linear scan returns the first row whose upper-cased
        // name starts with the given char code, or -1 when none does, e.g. section 67 ('C')
        // matches the first name starting with c or C.
        if (countryCodes.size() > 0) {
            for (int i = 0, count = getCount(); i < count; i++) {
                String fchar = countryCodes.get(i).getName().toUpperCase();
                // An empty name maps to section 0 instead of throwing on charAt(0), so section 0
                // matches the first empty-named row.
                int secl = fchar.isEmpty() ? 0 : fchar.charAt(0);
                if (secl == section)
                    return i;
            }
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the upper-cased first char of the row's name as an int, and 0 for an empty name
        // or an empty list; for example "china" gives 'C', which is 67.
        if (countryCodes.size() > 0) {
            String fchar = countryCodes.get(position).getName().toUpperCase();
            return fchar.isEmpty() ? 0 : fchar.charAt(0);
        } else {
            return 0;
        }
    }

    @Override
    public void bindView(Object type, Object item, int position, ViewGroup parent) {
        ViewHolder mViewHolder = (ViewHolder) type;
        // A null item leaves the row's views unchanged.
        if (item == null) {
            return;
        }
        CountryCode mItem = (CountryCode) item;
        final int section = getSectionForPosition(position);
        String name = mItem.getName();
        // A row is the first of its group when the scan for its section lands on this same
        // position; with rows Canada then Chile, Chile's section 67 resolves to Canada's position,
        // so only Canada gets the header.
        if (position == getPositionForSection(section)) {
            // An empty name has no first letter, so the header is hidden instead of calling
            // substring(0, 1) on it.
            if ("".equals(name)) {
                mViewHolder.headerText.setVisibility(View.GONE);
            } else {
                mViewHolder.headerText.setVisibility(View.VISIBLE);
                mViewHolder.headerText.setText(name.substring(0, 1).toUpperCase());
            }
            mViewHolder.sectionView.setVisibility(View.GONE);
        } else {
            // Later rows of a group show sectionView instead of the letter header.
            mViewHolder.sectionView.setVisibility(View.VISIBLE);
            mViewHolder.headerText.setVisibility(View.GONE);
        }
        // Only the final row shows bottomLine; both branches set visibility, so each bind fully
        // decides it.
        if (position == countryCodes.size() - 1) {
            mViewHolder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.bottomLine.setVisibility(View.GONE);
        }
        // Shows name_cn and code, while the name field only drives grouping and the header letter.
        mViewHolder.nameCnText.setText(mItem.getName_cn());
        mViewHolder.codeText.setText(mItem.getCode());
    }


    /**
     * Holds a row's TextViews, filled once in inflateItemView.
     */
    public class ViewHolder {
        public TextView codeText;
        public TextView headerText;
        public TextView sectionView;
        public TextView bottomLine;
        public TextView nameCnText;
    }
}
