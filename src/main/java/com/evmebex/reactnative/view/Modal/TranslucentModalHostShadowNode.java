/*
 * Gives every child added to a modal's layout node the width and height returned by
 * TranslucentModalHostHelper.getModalHostSize for the current themed context, replacing the size
 * its style set.
 */
package com.evmebex.reactnative.view.Modal;

import android.graphics.Point;

import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.uimanager.ReactShadowNodeImpl;

public class TranslucentModalHostShadowNode extends LayoutShadowNode {

    @Override
    public void addChildAt(ReactShadowNodeImpl child, int i) {
        super.addChildAt(child, i);
        Point sizePoint = TranslucentModalHostHelper.getModalHostSize(getThemedContext());
        child.setStyleWidth(sizePoint.x);
        child.setStyleHeight(sizePoint.y);
    }
}
