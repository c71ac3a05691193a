/*
 * Shows a pair of user avatars from a SyncResult.Valentine in one of two alternative layouts,
 * scene one or scene two. Each show method hides the other scene, makes this view and its own
 * scene visible, and then loads the left and right users' avatars as circular images into that
 * scene's two icons. Passing null to either show method hides the whole view through
 * hiddenValentineView. The layout is inflated once during construction, and the child views are
 * kept in public fields.
 */
package com.evmebex.chatroom.view.valentineview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.base.SyncResult;
import com.evmebex.chatroom.R;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public class ValentineView extends RelativeLayout {
    public ValentineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public ValentineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    public ValentineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initUI(context);
    }

    public ValentineView(Context context) {
        super(context);
        initUI(context);
    }


    /**
     * Scene one holds val_left_icon and val_right_icon, and scene two holds scence_two_icon1 and
     * scence_two_icon2. The show methods make at most one scene visible at a time.
     */
    public RelativeLayout scence_one;
    public ImageView val_left_icon;
    public ImageView val_right_icon;
    public RelativeLayout scence_two;
    public ImageView scence_two_icon1;
    public ImageView scence_two_icon2;

    private void initUI(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.valentine_view_layout, this);
        scence_one = (RelativeLayout) findViewById(R.id.scence_one);
        val_left_icon = (ImageView) findViewById(R.id.val_left_icon);
        val_right_icon = (ImageView) findViewById(R.id.val_right_icon);

        scence_two = (RelativeLayout) findViewById(R.id.scence_two);
        scence_two_icon1 = (ImageView) findViewById(R.id.scence_two_icon1);
        scence_two_icon2 = (ImageView) findViewById(R.id.scence_two_icon2);
    }

    /**
     * Hides the container as well as both scenes. A later show call must therefore make both the
     * container and its scene visible again, and both show methods do so.
     */
    public void hiddenValentineView() {
        this.setVisibility(GONE);
        if (scence_one != null) {
            scence_one.setVisibility(GONE);
        }
        if (scence_two != null) {
            scence_two.setVisibility(GONE);
        }
    }

    /**
     * Scene two is hidden before scene one is shown, so switching from showValentineView2 never
     * leaves both scenes on screen.
     */
    public void showValentineView1(SyncResult.Valentine valentine) {
        if (valentine == null) {
            hiddenValentineView();
            return;
        }
        if (scence_two != null) {
            scence_two.setVisibility(GONE);
        }
        this.setVisibility(VISIBLE);
        if (scence_one != null) {
            scence_one.setVisibility(VISIBLE);
        }

        if (val_left_icon != null) {
            SyncResult.Valentine.ValentineUser left = valentine.getLeft();

            // A missing user or an empty avatar skips loading. The icon then keeps whatever image
            // it already showed, for example an avatar from a previous pair.
            if (left != null && !StringUtils.isEmptyOrNullStr(left.getAvatar())) {
                // The request is styled with the default_avatar resource, made circular, then
                // built and loaded into the icon. The right side below repeats the same steps.
                ImageRequestBuilder request = ImageManager.loadUrl(left.getAvatar()).getStyleBuilder();
                request.setBorderColor(R.drawable.default_avatar);
                request.setEnterAnim(R.drawable.default_avatar);
                request.asCircle();
                request.build().load3(val_left_icon);
            }
        }


        if (val_right_icon != null) {
            SyncResult.Valentine.ValentineUser right = valentine.getRight();
            if (right != null && !StringUtils.isEmptyOrNullStr(right.getAvatar())) {
                ImageRequestBuilder request = ImageManager.loadUrl(right.getAvatar()).getStyleBuilder();
                request.setBorderColor(R.drawable.default_avatar);
                request.setEnterAnim(R.drawable.default_avatar);
                request.asCircle();
                request.build().load3(val_right_icon);
            }
        }

    }

    /**
     * Mirror of showValentineView1 for scene two: the left user goes to icon1 and the right user
     * to icon2, and loading is skipped in the same way when a user or avatar is missing.
     */
    public void showValentineView2(SyncResult.Valentine valentine) {

        if (valentine == null) {
            hiddenValentineView();
            return;
        }
        if (scence_one != null) {
            scence_one.setVisibility(GONE);
        }
        this.setVisibility(VISIBLE);
        if (scence_two != null) {
            scence_two.setVisibility(VISIBLE);
        }

        if (scence_two_icon1 != null) {
            SyncResult.Valentine.ValentineUser left = valentine.getLeft();
            if (left != null && !StringUtils.isEmptyOrNullStr(left.getAvatar())) {
                ImageRequestBuilder request = ImageManager.loadUrl(left.getAvatar()).getStyleBuilder();
                request.setBorderColor(R.drawable.default_avatar);
                request.setEnterAnim(R.drawable.default_avatar);
                request.asCircle();
                request.build().load3(scence_two_icon1);
            }
        }

        if (scence_two_icon2 != null) {
            SyncResult.Valentine.ValentineUser right = valentine.getRight();
            if (right != null && !StringUtils.isEmptyOrNullStr(right.getAvatar())) {
                ImageRequestBuilder request = ImageManager.loadUrl(right.getAvatar()).getStyleBuilder();
                request.setBorderColor(R.drawable.default_avatar);
                request.setEnterAnim(R.drawable.default_avatar);
                request.asCircle();
                request.build().load3(scence_two_icon2);
            }
        }


    }

}
