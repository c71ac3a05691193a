/*
 * Vertical index strip for contact-style lists. onDraw lays out the 27 section labels in equal
 * rows. Each touch maps its y coordinate to a row, shows that label in a sibling header text view
 * and scrolls the attached ListView to the matching section. Scrolling works only for a few known
 * adapter types, found either directly or inside a HeaderViewListAdapter. A press also tints the
 * background and hides the soft keyboard, while lifting or cancelling hides the header and clears
 * the tint.
 */
package com.evmebex.android.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.oss.R;

import app.base.module.contacts.list.FriendListEntryAdapter;
import app.friends.adapter.FriendListAdapter;
import app.friends.adapter.InvitationFriendAdapter;
import app.login.country.CountryCodeAdapter;

public class Sidebar extends View {
	/**
	 * Row 0 is "#" and rows 1 to 26 are A to Z; the array length sets both the row height and the
	 * index clamp.
	 */
	public String[] sections = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
			"Q","R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	public ListView mListView;
	/**
	 * Row height in pixels, written by onDraw and read by sectionForPoint; it stays 0 until the
	 * first draw.
	 */
	public float height;
	public TextView header;
	public Paint paint = null;
	public Context context = null;

	public Sidebar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}


	private void init() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xff444444);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(DeviceUtils.sp2px(AppMaster.getInstance().getAppContext(),10));
	}

	private void setHeaderTextAndscroll(MotionEvent event) {
		// Without a list nothing happens, not even the header text update.
		if(mListView == null) {return;}
		final float y = event.getY();
		int index = sectionForPoint(y);
		String queryWord = sections[index];
		header.setText(queryWord);
		ListAdapter  wrapperAdapter = mListView.getAdapter();
		if(wrapperAdapter == null) {
			return;
		} 
		if (wrapperAdapter instanceof HeaderViewListAdapter) {
			HeaderViewListAdapter wrapper = (HeaderViewListAdapter) mListView.getAdapter();
			if (wrapper.getWrappedAdapter() == null) {
				return;
			}
			// 滚动到对应字母位置
			if (wrapper.getWrappedAdapter() instanceof FriendListAdapter) {
				FriendListAdapter adapter = (FriendListAdapter) wrapper.getWrappedAdapter();
				String[] strarray = (String[]) adapter.getSections();
				try {
					// Because the search runs from the end, the last of several case-insensitive
					// matches wins; the adapter then maps that section index to a list position.
					for (int i = strarray.length - 1; i > -1; i--) {
						if (strarray[i].equalsIgnoreCase(queryWord)) {
							int position = adapter.getPositionForSection(i);
							mListView.setSelection(position);
							break;
						}
					}
				} catch (Exception e) {
					LogUtils.e("setHeaderTextAndscroll",e.getMessage());
				}
			} 
		} else if (wrapperAdapter instanceof InvitationFriendAdapter) {
			InvitationFriendAdapter wrapper = (InvitationFriendAdapter) mListView.getAdapter();
			String[] strarray = (String[]) wrapper.getSections();
			try {
				for (int i = strarray.length - 1; i > -1; i--) {
					if (strarray[i].equalsIgnoreCase(queryWord)) {
						int position = wrapper.getPositionForSection(i);
						mListView.setSelection(position);
						break;
					}
				}
			} catch (Exception e) {
				LogUtils.e("setHeaderTextAndscroll",e.getMessage());
			}
		} else if (!(wrapperAdapter instanceof FriendListEntryAdapter) && wrapperAdapter instanceof CountryCodeAdapter) {
			CountryCodeAdapter adapter = (CountryCodeAdapter) mListView.getAdapter();
			String[] strarray = (String[]) adapter.getSections();
			try {
				for (int i = strarray.length - 1; i > -1; i--) {
					if (strarray[i].equalsIgnoreCase(queryWord)) {
						int position = adapter.getPositionForSection(i);
						mListView.setSelection(position);
						break;
					}
				}
			} catch (Exception e) {
			}
		}

	}
	
	public void hideKeybroad() {
		if (context == null) {
			return;
		}
		try {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Assumes the context is an Activity with a focused view; a failing cast or a missing
			// focus is caught and ignored.
			imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus()
					.getWindowToken(), 0);
		} catch (Exception e) {
			if(e.getMessage()!=null){
				e.getMessage();
			}

		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//绘制字母表
		final int viewWidth = getWidth();
		final int viewHeight = getHeight();
		final float x = viewWidth / 2;
		// Integer division: a 540px-tall strip gives rows of 20px, and a 500px strip gives 18px
		// (500 / 27 truncated), which leaves the remainder unused at the bottom. Each label's
		// baseline is the bottom of its row.
		height = viewHeight / sections.length;
		
		for (int i = sections.length - 1; i > -1; i--) {
			canvas.drawText(sections[i], x,height * (i+1), paint);
		}
	}
	
	private int sectionForPoint(float y) {
		// Example: with 20px rows, y = 45 gives index 2, which is "B". Touches above or below the
		// strip clamp to "#" or "Z". If height is still 0, a positive y divides to infinity and
		// clamps to "Z".
		int index = (int) (y / height);
		if (index < 0) {
			index = 0;
		}
		if (index > sections.length - 1) {
			index = sections.length - 1;
		}
		return index;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (header == null) {
				// The header label is looked up among the parent's children on the first press
				// only; later actions assume it was found.
				header = (TextView) ((View) getParent()).findViewById(R.id.footer_friend_letter);
			}
			setHeaderTextAndscroll(event);
			header.setVisibility(View.VISIBLE);
			setBackgroundResource(R.drawable.sidebar_background_pressed);
			hideKeybroad();
			// Returning true on the press keeps the following move and up events coming to this
			// view.
			return true;
		case MotionEvent.ACTION_MOVE:
			setHeaderTextAndscroll(event);
			return true;
		case MotionEvent.ACTION_UP:
			header.setVisibility(View.INVISIBLE);
			setBackgroundColor(0x00000000);
			return true;
		case MotionEvent.ACTION_CANCEL:
			header.setVisibility(View.INVISIBLE);
			setBackgroundColor(0x00000000);
			return true;
		}

		return super.onTouchEvent(event);
	}

	public void setListView(ListView _list) {
		mListView = _list;
	}
}
