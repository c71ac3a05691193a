/*
 * Keeps panels in a SparseArray keyed by int and adds each one as a child that fills the layout;
 * showFuncView makes at most one of them visible at a time. mCurrentFuncKey tracks the visible
 * panel and is DEF_KEY when none is shown. The area's own visibility is separate:
 * setVisibility(boolean) shows or hides the whole area and tells every OnKeyBoardListener only
 * when visibility actually changes. toggleFuncView ties this to the soft keyboard of an EditText,
 * and the height starts from KeyboardUtils2's saved keyboard height.
 */
package com.evmebex.widgets.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.keyboard.KeyboardUtils2;

/**
 * 键盘下方的功能区：按 key 登记多个功能面板（表情、相册、录音……），同一时间只显示一个。
 * 没有面板显示时 currentFuncKey 为 DEF_KEY；功能区可见但没有面板时表示只是给软键盘占位。
 */
public class FuncLayout extends LinearLayout {
    /**
     * An instance field, not static. Integer.MIN_VALUE means no panel, so no real panel may use
     * that key.
     */
    public final int DEF_KEY = Integer.MIN_VALUE;

    public final SparseArray<View> mFuncViews = new SparseArray<>();
    public final List<OnKeyBoardListener> mListeners = new ArrayList<>();
    public OnFuncChangeListener onFuncChangeListener;
    public int mCurrentFuncKey = DEF_KEY;
    public int mHeight;

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeight = KeyboardUtils2.getKeyboardHeight(context);
    }

    /**
     * 功能面板切换时回调，key 为当前面板（DEF_KEY 表示没有）
     */
    public interface OnFuncChangeListener {
        void onFuncChange(int key);
    }

    /**
     * 功能区弹出（带高度）和收起
     */
    public interface OnKeyBoardListener {
        void onFuncPop(int height);

        void onFuncClose();
    }

    /**
     * Lets an implementer override only onFuncChanged and onFuncClosed, which are both empty by
     * default.
     */
    public interface OnFuncKeyBoardListener extends OnKeyBoardListener {
        @Override
        default void onFuncPop(int height) {
            onFuncChanged(height);
        }

        @Override
        default void onFuncClose() {
            onFuncClosed();
        }

        default void onFuncChanged(int height) {
        }

        default void onFuncClosed() {
        }
    }

    /**
     * Only the pop is forwarded to onFuncStateChanged; onFuncClose is left for the implementer to
     * write.
     */
    public interface KeyboardListener extends OnKeyBoardListener {
        void onFuncStateChanged(int height);

        @Override
        default void onFuncPop(int height) {
            onFuncStateChanged(height);
        }
    }

    /**
     * 登记 key 对应的面板，同一 key 再次登记时换成新的面板
     */
    public void addFuncView(int key, View view) {
        // Replacing a panel removes the old child first, so a key never has two views. The new
        // view starts visible only if its key is the current one.
        View old = mFuncViews.get(key);
        if (old != null) {
            removeView(old);
        }
        mFuncViews.put(key, view);
        view.setVisibility(key == mCurrentFuncKey ? VISIBLE : GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnFuncChangeListener(OnFuncChangeListener listener) {
        onFuncChangeListener = listener;
    }

    public void addOnKeyBoardListener(OnKeyBoardListener listener) {
        mListeners.add(listener);
    }

    /**
     * 点同一个面板的按钮时收起面板、回到软键盘输入；否则收起软键盘并显示 key 的面板。
     */
    public void toggleFuncView(int key, boolean isSoftKeyboardPop, EditText editText) {
        // A second tap on the visible panel's key hides the panels but leaves the area visible, so
        // it keeps its place as room for the soft keyboard that opens next.
        if (key == mCurrentFuncKey && getVisibility() == VISIBLE) {
            showFuncView(DEF_KEY);
            KeyboardUtils2.showSoftInput2(editText);
            return;
        }
        // For example, tapping key 2 while typing hides the keyboard, shows panel 2 and makes the
        // area visible. Listeners get onFuncPop only if the area had been hidden.
        if (isSoftKeyboardPop && editText != null) {
            KeyboardUtils2.hideSoftInputFromView(editText);
        }
        showFuncView(key);
        setVisibility(true);
    }

    public void showFuncView(int key) {
        // An unregistered key is ignored completely and the current panel stays shown; DEF_KEY
        // passes this check and hides every panel.
        if (key != DEF_KEY && mFuncViews.get(key) == null) {
            return;
        }
        for (int i = 0; i < mFuncViews.size(); i++) {
            mFuncViews.valueAt(i).setVisibility(mFuncViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        // The change listener fires only on a real change, so showing the same key twice reports
        // it once.
        if (key != mCurrentFuncKey) {
            mCurrentFuncKey = key;
            if (onFuncChangeListener != null) {
                onFuncChangeListener.onFuncChange(key);
            }
        }
    }

    public void hideAllFuncView() {
        showFuncView(DEF_KEY);
        setVisibility(false);
    }

    public int getCurrentFuncKey() {
        return mCurrentFuncKey;
    }

    /**
     * 功能区可见，但没有显示任何面板（只是软键盘）
     */
    public boolean isOnlyShowSoftKeyboard() {
        // Reads only the key and does not check the area's visibility.
        return mCurrentFuncKey == DEF_KEY;
    }

    /**
     * 功能区的高度跟随软键盘的高度
     */
    public void updateHeight(int height) {
        // mHeight is stored even before layout params exist, so the next onFuncPop reports it.
        mHeight = height;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    public void setVisibility(boolean visible) {
        // Compares with the state before the change, so repeated calls with the same value send no
        // callbacks; for example, hideAllFuncView on a hidden area notifies no one. The call below
        // is View's int overload, not this method.
        boolean shown = getVisibility() == VISIBLE;
        setVisibility(visible ? VISIBLE : GONE);
        if (visible && !shown) {
            for (OnKeyBoardListener listener : mListeners) {
                listener.onFuncPop(mHeight);
            }
        } else if (!visible && shown) {
            for (OnKeyBoardListener listener : mListeners) {
                listener.onFuncClose();
            }
        }
    }
}
