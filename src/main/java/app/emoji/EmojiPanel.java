/*
 * Runs a paged emoji picker where three type buttons switch between a chicken tab (0), a
 * big-picture tab (1) and an emoji tab (2). Each switch rebuilds the ViewPager pages and the row
 * of page dots. The constructor stores the views and calls bindButtons, which wires the buttons,
 * opens a starting tab through selectTab and adds a page listener for the dots. selectTab builds
 * each tab's name list once per instance with buildNames, slices it into grid pages and hands them
 * to a ViewListPagerAdapter. Some taps go to the OnEmojiItemClickListener, others edit the
 * EditText directly.
 */
package app.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.widgets.EmojiTypeButton;
import com.evmebex.widgets.ExpandGridView;
import com.evmebex.widgets.R;
import com.evmebex.widgets.emoji.SmileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板
 */

public class EmojiPanel {

    /**
     * 小图的缓存
     */
    private static ArrayList<String> smallEmojiNameCache;

    /**
     * 所有的小鸡表情
     */
    private List<String> smallPicNames;

    /**
     * 所有的大的图表情
     */
    private List<String> bigPicNames;
    /**
     * 所有的emoji表情
     */
    private List<String> emojiNames;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 表情页切换时，页面下方小圆点的容器布局
     */
    private ViewGroup dotContainer;

    /**
     * 表情的内容输入框
     */
    private EditText inputText;

    /**
     * 表情按钮3种
     */
    private EmojiTypeButton chickenButton, bigButton, emojiButton;
    /**
     * 表情的pager
     */
    private ViewPager pager;
    /**
     * 默认的表情模式
     */
    private String panelType;
    /**
     * 默认页码，如果只需要显示一种表情的话使用默认页码
     */
    private int defaultPage;
    /**
     * 注册相应的事件，不需要再绑定过多的功能
     */
    private OnEmojiItemClickListener itemClickListener;

    /**
     * Starts in PanelType.smallType mode. defaultPage counts from 1 and is only used when both
     * chickenButton and bigButton are null.
     */
    public EmojiPanel(final Context context, ViewPager pager, ViewGroup dotContainer,
                      EditText inputText,
                      EmojiTypeButton chickenButton,
                      EmojiTypeButton bigButton, EmojiTypeButton emojiButton,
                      int defaultPage) {
        this.init(context, pager, dotContainer, inputText, chickenButton, bigButton, emojiButton, PanelType.smallType, defaultPage);
    }

    /**
     * type is compared against PanelType.largeType to choose the big-picture layout, page size and
     * name list.
     */
    public EmojiPanel(final Context context, ViewPager pager, ViewGroup dotContainer,
                      EditText inputText,
                      EmojiTypeButton chickenButton,
                      EmojiTypeButton bigButton, EmojiTypeButton emojiButton,
                      String type,
                      int defaultPage) {
        this.init(context, pager, dotContainer, inputText, chickenButton, bigButton, emojiButton, type, defaultPage);
    }

    /**
     * Every field is set before bindButtons runs, because bindButtons calls selectTab at once, and
     * selectTab uses pager, dotContainer and context. pager and dotContainer must therefore be
     * non-null.
     */
    private void init(Context context, ViewPager pager, ViewGroup dotContainer, EditText inputText, EmojiTypeButton chickenButton, EmojiTypeButton bigButton, EmojiTypeButton emojiButton, String type, int defaultPage) {
        this.context = context;
        this.pager = pager;
        this.dotContainer = dotContainer;
        this.inputText = inputText;
        this.chickenButton = chickenButton;
        this.bigButton = bigButton;
        this.emojiButton = emojiButton;
        this.panelType = type;
        this.defaultPage = defaultPage;
        this.bindButtons();
    }

    /**
     * Receives taps on chicken pages and, in large mode, on big-picture pages. Without a listener
     * those taps only reach the tracking call.
     */
    public void setItemClickListener(OnEmojiItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 给动态绑定按钮，使按钮的行为切换面板
     */
    private void bindButtons() {
        // Each button only switches to its tab index and reports the click to the analytics
        // helper. A null button is skipped.
        if (chickenButton != null) {
            this.chickenButton.setIcon(R.drawable.icon_emoticon_chicken);
            this.chickenButton.setOnClick(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    selectTab(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        if (this.bigButton != null) {
            this.bigButton.setOnClick(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    selectTab(1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        if (this.emojiButton != null) {
            this.emojiButton.setIcon(R.drawable.selector_emoj_face);
            this.emojiButton.setOnClick(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    selectTab(2);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        // The starting tab depends on bigButton. In large mode it gets the large icon and tab 0
        // opens; otherwise it gets the other icon and tab 1 opens. If bigButton is null but
        // chickenButton is set, no tab is opened until a button is clicked.
        if (this.bigButton != null) {
            if (PanelType.largeType.equals(this.panelType)) {
                this.bigButton.setIcon(R.drawable.icon_emoticon_evmebex_big);
                selectTab(0);
            } else {
                this.bigButton.setIcon(R.drawable.selector_emoj_gou);
                selectTab(1);
            }
        }
        //如果这2个为空的话那么就显示默认的
        if (this.chickenButton == null && this.bigButton == null) {
            // defaultPage counts from 1, so 3 opens tab 2 (emoji). A value outside 1 to 3 reaches
            // selectTab's fallback, which leaves an empty pager and no dots.
            selectTab(defaultPage - 1);
        }


        /**
         * 页面改变时，修改页面下方小圆点
         */
        this.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each child of dotContainer is an ImageView added by selectTab, one per page in
                // order. The child at the selected position is darkened and every other one is
                // lightened.
                int childCount = dotContainer.getChildCount();
                if (childCount > 0) {
                    for (int i = 0; i < childCount; i++) {
                        ImageView image = (ImageView) dotContainer.getChildAt(i);
                        if (i == position) {
                            image.setImageResource(R.drawable.dark_gray_point_bg);
                        } else {
                            image.setImageResource(R.drawable.gray_point_bg);
                        }
                    }
                }
            }
        });
    }

    /**
     * The code only ever checks for largeType; smallType is the value the first constructor passes
     * by default.
     */
    public static class PanelType {
        /**
         * 小类型
         */
        public static String smallType = "small";
        /**
         * 大类型
         */
        public static String largeType = "large";
    }

    /**
     * 设置表情点击事件
     */
    public interface OnEmojiItemClickListener {

        /**
         * data is the name string of the tapped grid cell, taken from the page's adapter, passed
         * along with the usual AdapterView click arguments.
         */
        public void onEmojiSelected(AdapterView<?> parent, View view, int position, long id, String data);
    }

    /**
     * 选中表情对应的表情页
     */
    private void selectTab(int index) {
        // Marks the chosen button as selected with colour 8 and resets the other two to colour 3,
        // skipping any null button. An index outside 0 to 2 changes no button.
        if (index == 0) {
            if (this.chickenButton != null) {
                this.chickenButton.setSelected(true);
                this.chickenButton.setTextColor(ResUtil.getColor(context.getApplicationContext(), R.color.lyg_font_color_8));
            }
            if (this.bigButton != null) {
                this.bigButton.setSelected(false);
                this.bigButton.setTextColor(ResUtil.getColor(context.getApplicationContext(), R.color.lyg_font_color_3));
            }
            if (this.emojiButton != null) {
                this.emojiButton.setSelected(false);
                this.emojiButton.setTextColor(ResUtil.getColor(context.getApplicationContext(), R.color.lyg_font_color_3));
            }
        } else if (index == 1) {
            if (this.chickenButton != null) {
                this.chickenButton.setSelected(false);
                this.chickenButton.setTextColor(ResUtil.getColor(context.getApplicationContext(), R.color.lyg_font_color_3));
            }
            if (this.bigButton != null) {
                this.bigButton.setSelected(true);
                this.bigButton.setTextColor(ResUtil.getColor(context.getApplicationContext(), R.color.lyg_font_color_8));
            }
            if (this.emojiButton != null) {
                this.emojiButton.setSelected(false);
                this.emojiButton.setTextColor(ResUtil.getColor(context.getApplicationContext(), R.color.lyg_font_color_3));
            }
        } else if (index == 2) {
            if (this.chickenButton != null) {
                this.chickenButton.setSelected(false);
                this.chickenButton.setTextColor(ResUtil.getColor(context.getApplicationContext(), R.color.lyg_font_color_3));
            }
            if (this.bigButton != null) {
                this.bigButton.setSelected(false);
                this.bigButton.setTextColor(ResUtil.getColor(context.getApplicationContext(), R.color.lyg_font_color_3));
            }
            if (this.emojiButton != null) {
                this.emojiButton.setSelected(true);
                this.emojiButton.setTextColor(ResUtil.getColor(context.getApplicationContext(), R.color.lyg_font_color_8));
            }
        }


        // 把每个页面加到集合里面
        final List<View> views = new ArrayList<View>();
        // The old adapter and every dot are dropped before the new tab's pages are built, so pages
        // and dots are rebuilt from scratch on each switch.
        this.pager.setAdapter(null);
        this.dotContainer.removeAllViews();

        int size;
        if (index == 0) {
            // Names are built once and kept. 13 chicken names split into 2 pages of 8: page 0
            // holds pic_c1 to pic_c8 and page 1 holds pic_c9 to pic_c13.
            if (this.smallPicNames == null || this.smallPicNames.isEmpty()) {
                this.smallPicNames = buildNames(13, index, panelType);
            }
            size = 2;
            for (int i = 0; i < size; i++) {
                views.add(createSmallPicPage(i, 8));
            }
        } else if (index == 1) {
            int itemSize;
            if (PanelType.largeType.equals(panelType)) {
                itemSize = 8;
            } else {
                itemSize = 20;
            }
            if (this.bigPicNames == null || this.bigPicNames.isEmpty()) {
                if (PanelType.largeType.equals(panelType)) {
                    this.bigPicNames = buildNames(56, index, panelType);
                } else {
                    this.bigPicNames = buildNames(16, index, panelType);
                }
            }

            // Page count is a ceiling division. Large mode gives 56 / 8 = 7 with remainder 0, so 7
            // pages. Small mode gives 16 / 20 = 0 with remainder 16, so 1 page with all 16 names
            // plus the delete cell.
            if (PanelType.largeType.equals(panelType)) {
                final int temp = 56 % itemSize;
                size = (56 / itemSize) + ((temp == 0) ? 0 : 1);
            } else {
                int temp = 16 % itemSize;
                size = (16 / itemSize) + ((temp == 0) ? 0 : 1);
            }
            for (int i = 0; i < size; i++) {
                views.add(createEmojiPage(i, itemSize));
            }
        } else if (index == 2) {
            // Takes at most the first 59 emoji names. Three pages of 20 cover indices 0-19, 20-39
            // and 40-58, so the last page has 19 names plus the delete cell.
            if (this.emojiNames == null || this.emojiNames.isEmpty()) {
                this.emojiNames = buildNames(59, index, panelType);
            }
            size = 3;
            for (int i = 0; i < size; i++) {
                views.add(createExpressionPage(i, 20));
            }
        } else {
            size = 0;
        }

        // Adds one dot per page, each an 8 dp square with an 8 dp left margin. The first dot is
        // dark because a fresh adapter shows page 0.
        this.pager.setAdapter(new ViewListPagerAdapter(views));
        int imageHeight = DensityUtil.dip2px(8.0F);
        for (int i = 0; i < size; i++) {
            ImageView image = new ImageView(context);
            LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(imageHeight, imageHeight);
            imageParam.setMargins(imageHeight, 0, 0, 0);
            image.setLayoutParams(imageParam);
            if (i == 0) {
                image.setImageResource(R.drawable.dark_gray_point_bg);
            } else {
                image.setImageResource(R.drawable.gray_point_bg);
            }
            dotContainer.addView(image);
        }
    }

    /**
     * 根据索引，创建对应表情的数据
     */
    private List<String> buildNames(final int size, int index, String type) {
        // Index 0 yields pic_c1 to pic_cN, and large-mode index 1 yields pic_b1 to pic_bN.
        // Small-mode index 1 ignores size and copies the fixed small-name list. Index 2 copies the
        // first size names of the emoji cache.
        List<String> names = new ArrayList<String>();
        if (index == 0) {
            for (int i = 1; i <= size; i++) {
                names.add("pic_c" + i);
            }
        } else if (index == 1) {
            if (PanelType.largeType.endsWith(type)) {
                for (int i = 1; i <= size; i++) {
                    names.add("pic_b" + i);
                }
            } else {
                names.addAll(getSmallEmojiNames());
            }
        } else if (index == 2) {
            List<String> emojiCache = SmileUtils.getEmojiCache();
            final int emojiSize = emojiCache.size();
            // The subList end is clamped to the cache size, so a 40-entry cache with size 59 gives
            // all 40 names.
            names.addAll(emojiCache.subList(0, emojiSize <= size ? emojiSize : size));
        }
        return names;
    }

    /**
     * 选择的是小圈圈的表情数据
     */
    public static List<String> getSmallEmojiNames() {
        // Filled on the first call and shared by every panel through the static field. The same
        // list object is returned on each call, so a caller that changes it changes it for all
        // later callers.
        if (smallEmojiNameCache != null) {
            return smallEmojiNameCache;
        }
        smallEmojiNameCache = new ArrayList<String>(16);
        smallEmojiNameCache.add("lyg_small_ee1");
        smallEmojiNameCache.add("lyg_small_ee1_0");
        smallEmojiNameCache.add("lyg_small_ee5");
        smallEmojiNameCache.add("lyg_small_ee5_0");
        smallEmojiNameCache.add("lyg_small_ee3");
        smallEmojiNameCache.add("lyg_small_ee4");
        smallEmojiNameCache.add("lyg_small_ee9");
        smallEmojiNameCache.add("lyg_small_ee7");
        smallEmojiNameCache.add("lyg_small_ee11");
        smallEmojiNameCache.add("lyg_small_ee11_0");
        smallEmojiNameCache.add("lyg_small_ee14");
        smallEmojiNameCache.add("lyg_small_ee14_0");
        smallEmojiNameCache.add("lyg_small_ee6");
        smallEmojiNameCache.add("lyg_small_ee14_1");
        smallEmojiNameCache.add("lyg_small_ee17");
        smallEmojiNameCache.add("lyg_small_ee18");

        return smallEmojiNameCache;
    }

    /**
     * 创建大图表情页卡，非大图模式时可插入输入框
     */
    private View createEmojiPage(int page, final int size) {
        View view;
        // In large mode the page shows big pictures and reports taps to the listener. Otherwise it
        // shows small-type pictures that are typed into inputText, with a trailing delete cell.
        if (PanelType.largeType.equals(this.panelType)) {
            view = View.inflate(this.context, R.layout.expression_evmebex_gridview, null);
            ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
            int count = bigPicNames.size();
            // Page p covers names p*size up to (p+1)*size, clamped to the list size. In large mode
            // page 6 with size 8 covers indices 48 to 55.
            int lastIndexEmoji = (page + 1) * size;
            final List<String> list = new ArrayList<String>();
            list.addAll(bigPicNames.subList(page * size, lastIndexEmoji <= count ? lastIndexEmoji : count));
            final ImExpressionGridAdapter adapter = new ImExpressionGridAdapter(context, 1, list);
            gv.setAdapter(adapter);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (EmojiPanel.this.itemClickListener != null) {
                        itemClickListener.onEmojiSelected(parent, view, position, id, adapter.getItem(position));
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
        } else {
            view = View.inflate(this.context, R.layout.emoji_expression_evmebex_gridview, null);
            final ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
            final int count = bigPicNames.size();
            final List<String> list = new ArrayList<String>();
            int lastIndexEmoji = (page + 1) * size;
            list.addAll(bigPicNames.subList(page * size, lastIndexEmoji <= count ? lastIndexEmoji : count));
            // The delete cell comes after the slice, so a page of 16 names has 17 cells and
            // position 16 is delete.
            list.add("delete_expression");

            final ExpressionGridAdapter adapter = new ExpressionGridAdapter(context, 1, list);
            gv.setAdapter(adapter);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String filename = adapter.getItem(position);
                    try {
                        // Each name is looked up by reflection as a public static String field of
                        // SmileUtils. getSmiledText turns that field's value into spannable text.
                        // A name with no such field ends in the catch and inserts nothing.
                        final Editable editable = inputText.getEditableText();
                        if (!filename.equals("delete_expression")) {//如果不是删除图标
                            Class clz = Class.forName("com.evmebex.widgets.emoji.SmileUtils");
                            Field field = clz.getField(filename);
                            int index = inputText.getSelectionStart();
                            Spannable smiledText = SmileUtils.getSmiledText(context, (String) field.get(null));
                            SpannableString spannableString = new SpannableString(smiledText);
                            // Inserts at the cursor when it lies inside the text. A cursor at the
                            // end (index equal to length) or no selection (-1) appends instead.
                            if (index >= 0 && index < editable.length()) {
                                editable.insert(index, spannableString);
                            } else {
                                inputText.append(spannableString);
                            }
                        } else if (!TextUtils.isEmpty(editable)) {
                            final int selectionStart = inputText.getSelectionStart();
                            if (selectionStart > 0) {
                                // Backspace works on the text before the cursor. If it ends with
                                // ']' and contains '[', the part from the last '[' is checked as
                                // an emoji key. For "ab[x]" with the cursor at 5, the candidate is
                                // "[x]" of length 3. If it is a key, positions 2 to 5 are removed;
                                // otherwise only the ']' is removed. With the cursor at 0, nothing
                                // happens.
                                CharSequence subSequence = editable.subSequence(0, selectionStart);
                                int starE = subSequence.toString().lastIndexOf("[");
                                if (starE != -1 && subSequence.toString().endsWith("]")) {
                                    CharSequence tempSubSeq = subSequence.subSequence(starE, subSequence.length());

                                    // 判断是否是"表情"
                                    if (SmileUtils.containsKey(tempSubSeq.toString())) {
                                        final int length = tempSubSeq.length();
                                        inputText.getEditableText().delete(selectionStart - length, selectionStart);
                                    } else {
                                        inputText.getEditableText().delete(selectionStart - 1, selectionStart);
                                    }
                                } else {
                                    // Without a bracketed ending, a synthetic soft-keyboard DEL
                                    // press lets the EditText handle one backspace itself.
                                    KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                                    inputText.dispatchKeyEvent(event);
                                }
                            }

                        }
                    } catch (Exception e) {
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
        }
        return view;
    }

    /**
     * 创建小表情页卡
     */
    private View createSmallPicPage(final int page, final int size) {
        final View view = View.inflate(this.context, R.layout.expression_evmebex_gridview, null);
        final ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
        // Same slicing as the other pages. With 13 names and size 8, page 1 takes indices 8 to 12,
        // five cells.
        int count = smallPicNames.size();
        int lastIndexEmoji = (page + 1) * size;
        final List<String> list = new ArrayList<String>();
        list.addAll(smallPicNames.subList(page * size, lastIndexEmoji <= count ? lastIndexEmoji : count));
        final ImExpressionGridAdapter adapter = new ImExpressionGridAdapter(context, 1, list);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Chicken taps are not typed into inputText. The name string only goes to the
                // listener, if one is set.
                if (EmojiPanel.this.itemClickListener != null) {
                    itemClickListener.onEmojiSelected(parent, view, position, id, adapter.getItem(position));
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        return view;
    }

    /**
     * 创建表情页卡
     */
    private View createExpressionPage(final int page, final int size) {
        final View view = View.inflate(this.context, R.layout.expression_gridview, null);
        final ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
        // The emoji page holds its slice of emojiNames plus a delete cell, so 20 names give 21
        // cells.
        final int count = emojiNames.size();
        final List<String> list = new ArrayList<String>();
        final int lastIndexEmoji = (page + 1) * size;
        list.addAll(emojiNames.subList(page * size, lastIndexEmoji <= count ? lastIndexEmoji : count));
        list.add("delete_expression");

        final EmojiGridAdapter adapter = new EmojiGridAdapter(context, 1, list);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final String filename = adapter.getItem(position);
                int index = inputText.getSelectionStart();
                try {
                    if (!filename.equals("delete_expression")) {//如果不是删除图标

                        // Emoji names go straight to getSmiledText, without the reflection lookup
                        // used on small-type picture pages.
                        Spannable smiledText = SmileUtils.getSmiledText(context, filename);
                        final Editable editable = inputText.getEditableText();
                        if (index >= 0 && index < editable.length()) {
                            editable.insert(index, smiledText);
                        } else {
                            inputText.append(smiledText);
                        }
                    } else if (!TextUtils.isEmpty(inputText.getText()) && index > 0) {
                        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                        inputText.dispatchKeyEvent(event);
                    }
                } catch (Exception e) {
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        return view;
    }
}
