/*
 * Shows a transparent popup with a six-column grid of twelve fixed hex colors and reports the one
 * the user taps. The constructor stores selectedColor and then calls setupRecyclerView, which
 * builds the ColorBean list, keeps it in the colors field and hands it to the adapter. The
 * selected flag on each bean drives the ring drawn by the adapter. A tap tells the registered
 * ColorSelectListener the color, moves the flag to the tapped bean, redraws the grid and closes
 * the popup. showAboveAnchor measures the content first so it can place the popup above an anchor
 * view, aligned to its right edge.
 */
package com.evmebex.chatroom.game.drawsomething;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.utils.DrawableUtil;

import app.velnedor.EmptyUtils;
import order.ui.GridSpacingItemDecoration2;

import java.util.ArrayList;
import java.util.List;

public class CRPlayDrawingColorsPanel extends PopupWindow {

  /**
   * Compared by exact, case-sensitive string equality with each ColorBean.color, so "#ffa200"
   * would match none of the uppercase entries below.
   */
  public String selectedColor;

  /**
   * Assigned in buildColorList to the same list given to the adapter; null until setupRecyclerView
   * has run.
   */
  public List<ColorBean> colors;

  public RecyclerView recyclerView;
  public ColorsAdapter adapter;

  public ColorSelectListener listener;
  /**
   * selectedColor must be stored before setupRecyclerView, because buildColorList reads it to flag
   * the initially selected bean. Focusable plus outside-touchable means a touch outside the popup
   * closes it.
   */
  @SuppressLint("WrongConstant")
  public CRPlayDrawingColorsPanel(Context context, String selectedColor) {
    super();
    this.selectedColor = selectedColor;
    View view = LayoutInflater.from(context)
        .inflate(R.layout.popup_cr_play_drawing_colors_panel, null);
    setupRecyclerView(view, context);
    setContentView(view);
    setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
    setFocusable(true);
    setOutsideTouchable(true);
    setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
  }

  /**
   * Recomputes the flags from selectedColor: each bean equal to it is flagged and every other bean
   * is cleared. The grid is then redrawn and the popup dismissed. With an empty list, only the
   * redraw and the dismiss happen.
   */
  public void updateSelection() {
    List<ColorBean> colorBeans = colors;
    if (EmptyUtils.isNotEmpty(colorBeans)) {
      String currSelected = selectedColor;
      for (ColorBean color : colorBeans) {
        if (currSelected.equals(color.color)) {
          color.setSelected(true);
        }else {
          color.setSelected(false);
        }
      }
    }
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
    dismiss();
  }

  /**
   * Twelve beans in six columns give two rows. The 20dp spacing is converted to pixels for the
   * decoration.
   */
  public final void setupRecyclerView(View view, Context context) {
    recyclerView = (RecyclerView) view.findViewById(R.id.recycler_colors);
    ColorsAdapter adapter = new ColorsAdapter(buildColorList());
    recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
    recyclerView.addItemDecoration(
        new GridSpacingItemDecoration2(6, DensityUtil.dip2px(20f), false));
    recyclerView.setAdapter(adapter);
    this.adapter = adapter;
    // The listener runs before the flags change, so it gets the new color while the old bean is
    // still flagged. The handler then clears every bean and flags only the tapped one, which keeps
    // a single selection. The selectedColor field is not changed here, so callers that later use
    // updateSelection must set it themselves.
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter requestAdapter, View view, int position) {
        if (position < 0 && position >= requestAdapter.getItemCount()) return;
        ColorBean colorBean = (ColorBean) requestAdapter.getItem(position);
        ColorSelectListener selectListener = getListener(CRPlayDrawingColorsPanel.this);
        if (colorBean != null && selectListener != null) {
          selectListener.onColorSelected(colorBean.color);
        }
        List<ColorBean> colorBeans = requestAdapter.getData();
        for (ColorBean bean : colorBeans) {
          bean.setSelected(false);
        }
        if (colorBean != null) {
          colorBean.setSelected(true);
        }
        requestAdapter.notifyDataSetChanged();
        dismiss();
      }
    });

  }

  /**
   * Replaces any earlier listener, so only the last one set receives callbacks.
   */
  public void setColorListener(@NonNull ColorSelectListener listener) {
    this.listener = listener;
  }

  /**
   * Creates fresh beans on each call and flags the one whose color equals selectedColor. With a
   * null or unmatched selectedColor, no bean is flagged.
   */
  public final List<ColorBean> buildColorList() {
    String currSelected = this.selectedColor;
    List<ColorBean> colorsCopy = new ArrayList<>();
    colorsCopy.add(new ColorBean("#000000", currSelected));
    colorsCopy.add(new ColorBean("#FFA200", currSelected));
    colorsCopy.add(new ColorBean("#FF203C", currSelected));
    colorsCopy.add(new ColorBean("#2293FF", currSelected));
    colorsCopy.add(new ColorBean("#71C408", currSelected));
    colorsCopy.add(new ColorBean("#D959F2", currSelected));
    colorsCopy.add(new ColorBean("#B3B4B5", currSelected));
    colorsCopy.add(new ColorBean("#FEDB2A", currSelected));
    colorsCopy.add(new ColorBean("#FFC5DA", currSelected));
    colorsCopy.add(new ColorBean("#75D0FF", currSelected));
    colorsCopy.add(new ColorBean("#3DDFD2", currSelected));
    colorsCopy.add(new ColorBean("#B077FE", currSelected));
    this.colors = colorsCopy;
    return colorsCopy;
  }

  /**
   * An open popup is dismissed and shown again at the new position. The content is measured
   * explicitly because its measured size is zero before the popup is first laid out. Example at
   * density 2: anchor 300px wide, content 200px wide, so offsetX = 300 − 200 − 28 = 72. The
   * negative offsetY raises the popup from the anchor's bottom edge by its own height plus 54dp.
   */
  public void showAboveAnchor(View anchor) {
    if (isShowing()) {
      dismiss();
    }

    View contentView = getContentView();
    contentView.measure(toMeasureSpec(getWidth()), toMeasureSpec(getHeight()));

    int offsetX = anchor.getMeasuredWidth() - contentView.getMeasuredWidth()
        - DensityUtil.dip2px(14f);

    int offsetY = -(contentView.getMeasuredHeight() + DensityUtil.dip2px(50f)
        + DensityUtil.dip2px(4f));

    showAsDropDown(anchor, offsetX, offsetY, Gravity.START);

  }



  /**
   * Turns the popup's width or height setting into a measure spec. WRAP_CONTENT becomes
   * UNSPECIFIED so the content takes its natural size; any other value is measured as an exact
   * size.
   */
  public final int toMeasureSpec(int size) {
    int mode;
    if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
      mode = View.MeasureSpec.UNSPECIFIED;
    } else {
      mode = View.MeasureSpec.EXACTLY;
    }
    return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode);
  }


  public interface ColorSelectListener {
    void onColorSelected(@NonNull String color);
  }
  /**
   * Returns null until setColorListener has been called; the click handler checks for that.
   */
  public static ColorSelectListener getListener(CRPlayDrawingColorsPanel panel) {
    return panel.listener;
  }

  public class ColorsAdapter extends BaseQuickAdapter<ColorBean, BaseViewHolder> {

    public ColorsAdapter(List<ColorBean> data) {
      super(R.layout.item_cr_play_drawing_color_layout, data);
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string, so each bean's color
     * must be a valid color string. A selected bean gets the white ring drawable, tinted with its
     * own color, at full alpha. Any other bean sets the image alpha to 0, which hides a ring left
     * behind by a recycled view holder.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, ColorBean item) {
      ImageView viewColor = helper.getView(R.id.view_color);
      if (viewColor != null) {
        int i = Color.parseColor(item.getColor());
        viewColor.setBackground(
            DrawableUtil.createBorderDrawable(i, i, DensityUtil.dip2px(10.5f)));
        if (item.isSelected()) {
          GradientDrawable drawable = (GradientDrawable) ResUtil
              .getDrawable(R.drawable.bg_white_ring);
          if (drawable != null) {
            drawable.setColor(i);
            viewColor.setImageDrawable(drawable);
            viewColor.setImageAlpha(255);
          }
        } else {
          viewColor.setImageAlpha(0);
        }
      }
    }
  }

  /**
   * Only color goes into the Parcel; selected is not written, so a bean read back from a Parcel is
   * unselected.
   */
  public static class ColorBean implements Parcelable {
    public String color;
    public boolean selected;

    public ColorBean() {
    }

    /**
     * Uses TextUtils.equals, so a null selectedColor simply leaves the bean unselected.
     */
    public ColorBean(String color, String selectedColor) {
      this.color = color;
      this.selected = TextUtils.equals(color, selectedColor);
    }

    public ColorBean(Parcel in) {
      this.color = in.readString();
    }

    public static final Creator<ColorBean> CREATOR = new Creator<ColorBean>() {
      @Override
      public ColorBean createFromParcel(Parcel in) {
        return new ColorBean(in);
      }

      @Override
      public ColorBean[] newArray(int size) {
        return new ColorBean[size];
      }
    };

    public String getColor() {
      return color;
    }

    public void setColor(String color) {
      this.color = color;
    }

    public boolean isSelected() {
      return selected;
    }

    public void setSelected(boolean selected) {
      this.selected = selected;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.color);
    }
  }
}
