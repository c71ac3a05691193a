/*
 * Shows a full-screen list menu whose rows come from a static item list. The Builder constructor
 * stores the Context and a fresh list in the statics, addItem appends, and create() constructs and
 * shows the dialog. onCreate then inflates a row per non-null item or reuses the item's view,
 * giving the first row the rounded top and the others a white background. create() leaves
 * dialogContext set; only dismiss() clears the statics, after the window has closed.
 */
package com.evmebex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CommonListDialog extends Dialog {
	public TextView cancelButton;
	public LinearLayout contentLayout;
	public DismissListener dismissListener;
	public static Context dialogContext = null;
	public static List<ListItem> items = null;
	public boolean boldCancel = false;

	public CommonListDialog(Context context) {
		super(context, R.style.common_dialog);
	}

	@Override
	public void dismiss() {
		// The window closes first and the shared statics are cleared afterwards, so a later
		// Builder starts from a fresh list.
		super.dismiss();
		items = null;
		dialogContext = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		// Both dimensions fill the screen; the area of menu_base_content around the list is what
		// closes the dialog when tapped.
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setWindowAnimations(R.style.listDialogWindowAnim);
		window.setAttributes(lp);
		this.setContentView(R.layout.common_list_dialog);
		this.setCanceledOnTouchOutside(true);
		this.setCancelable(true);
		View parentLayout = this.findViewById(R.id.menu_base_content);
		// 点击dialog的非list内容区域直接关闭dialog
		parentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				dismiss();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		cancelButton = (TextView) this.findViewById(R.id.menu_cancel);
		if(boldCancel) {
			cancelButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				// The listener runs before dismiss(), while the items are still in the statics.
				if (dismissListener != null) dismissListener.onDismiss();
				dismiss();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		contentLayout = (LinearLayout) this.findViewById(R.id.menu_content);
		// A null or empty list leaves only the cancel button.
		if ((items != null) && (items.size() > 0))
		{

			for(int i = 0; i<items.size(); i++)
			{
				ListItem item=items.get(i);
				if(item !=null) {
					View view;

					if(item.view == null) {
						// dialogContext is still set here because create() in this class does not
						// clear it.
						view = View.inflate(dialogContext,R.layout.common_list_dialog_item,null);
						TextView button1 = (TextView) view.findViewById(R.id.menu_button1);
						button1.setVisibility(View.GONE);
						TextView button=(TextView)view.findViewById(R.id.menu_button);
						button.setText(item.getTitle());
						button.setTextColor(item.textColor);
						// Padding is in raw pixels; a textSize of 0 below keeps the layout's size,
						// and other sizes are read as sp.
						button.setPadding(35, 0, 35, 0);
						button.setGravity(Gravity.CENTER);
						// bold true keeps the layout's typeface; only false forces the normal
						// style.
						if(!item.bold) {
							button.setPadding(35, 0, 35, 0);
							button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
						}

						if(item.textSize !=0) {
							button.setTextSize(TypedValue.COMPLEX_UNIT_SP,item.textSize);
						}

						if(!TextUtils.isEmpty(item.getSubtitle())) {
							button1.setVisibility(View.VISIBLE);
							button1.setText(item.getSubtitle());
							button1.setTextColor(item.subtextColor);
							button1.setPadding(20, 0, 20, 0);
							button1.setGravity(Gravity.CENTER);
							if(item.subtextSize != 0) {
								button1.setTextSize(TypedValue.COMPLEX_UNIT_SP,item.subtextSize);
							}
						}
					} else {
						view  = item.view;
					}
					// A tap runs only the item's listener; the dialog stays open unless that
					// listener closes it.
					view.setOnClickListener(item.getClickListener());
					// The first row hides its divider and gets the rounded top background. A
					// custom view in first position without a menu_line child has no divider to
					// hide. Nulls still count: for [null, A], A is at 1 and
					// keeps its line.
					if(i == 0){
						View line = view.findViewById(R.id.menu_line);
						if (line != null) {
							line.setVisibility(View.GONE);
						}
						view.setBackgroundResource(R.drawable.dialog_top_radius_bg);
					}else {
						// Every row after the first, custom views included, has its background
						// replaced with plain white.
						view.setBackgroundColor(ResUtil.getColor(dialogContext,R.color.white));
					}

					// Called while building, not on tap. The view passed is the row view, inflated
					// from a title or custom.
					if(item.itemClickListener != null) {
						item.itemClickListener.onItemClick(view,item,i);
					}

					contentLayout.addView(view);
				}
			}
		}

	}

	public static List getItems() {
		return items;
	}

	public static List setItems(List items) {
		CommonListDialog.items = items;
		return items;
	}
	
	/**
	 * The field initialisers give the defaults, and each constructor overwrites only what it
	 * takes. subtitle, bold, view and itemClickListener can be set only by assigning the fields
	 * directly.
	 */
	public static class ListItem
	{
		public View view;
		public ItemClickListener itemClickListener;
		public String subtitle;
		public int textColor=Color.parseColor("#209E89");
		public int textSize = 0;
		public int subtextColor=Color.parseColor("#209E89");
		public int subtextSize = 0;
		public boolean bold = true;
		public String title;
		public android.view.View.OnClickListener clickListener;
		
		public ListItem(String title, android.view.View.OnClickListener clickListener)
		{
			this.title = title;
			this.clickListener = clickListener;
		}

		public ListItem(String title, android.view.View.OnClickListener clickListener,int textColor,int textSize)
		{
			this.title = title;
			this.clickListener = clickListener;
			this.textColor = textColor;
			this.textSize = textSize;
		}

		public ListItem(String title, int textColor, int textSize) {
			this.title = title;
			this.textColor = textColor;
			this.textSize = textSize;
		}

		public String getTitle()
		{
			return title;
		}

		public View.OnClickListener getClickListener()
		{
			return clickListener;
		}

		public String getSubtitle() {
			return subtitle;
		}

	}

	/**
	 * Called from onCreate as each row is built, with the row view and the item's index in the
	 * shared list.
	 */
	public interface ItemClickListener {
		void onItemClick(View v,ListItem item,int position);
	}
	
	public interface DismissListener
	{
		void onDismiss();
	}
	
	public static class Builder 
	{
		public Builder(Context context)
		{
			dialogContext = context;
			CommonListDialog.setItems(new ArrayList());
		}
		
		public Builder addItem(ListItem item)
		{
			CommonListDialog.getItems().add(item);
			return this;
		}
		/**
		 * Returns null when no context is stored or when the Activity is finishing; in that case
		 * the statics stay as they were until the next Builder or dismiss().
		 */
		public CommonListDialog create()
		{
			if(dialogContext !=null){
				if (dialogContext instanceof Activity && ((Activity) dialogContext).isFinishing()) {
					return null;
				}

				CommonListDialog dialog = new CommonListDialog(dialogContext);
				dialog.show();

				return dialog;
			}
			return null;
		}
	}
	
	
}
