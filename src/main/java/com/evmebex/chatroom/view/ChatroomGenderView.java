/*
 * Shows a gender badge, with or without an age. Gender "2" uses the female assets and "1" the male
 * ones, and any other value hides the whole view. A positive parsed age shows the wide badge with
 * its number; any other age shows the short badge with only the icon.
 */
package com.evmebex.chatroom.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;

public class ChatroomGenderView extends RelativeLayout {


    public TextView mTvAge;
    public ConstraintLayout mConstraintGender;
    public ImageView mImgGender;
    public FrameLayout mFrameNoAgeGender;
    public ImageView mImgNoAgeGender;

    public ChatroomGenderView(Context context) {
        super(context);
        init();
    }

    public ChatroomGenderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatroomGenderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.chatroom_gender_view_layout, this, true);
        mTvAge = mView.findViewById(R.id.tv_age);
        mConstraintGender = mView.findViewById(R.id.constraint_gender);
        mImgGender = mView.findViewById(R.id.img_gender);
        mFrameNoAgeGender = mView.findViewById(R.id.frame_no_age_gender);
        mImgNoAgeGender = mView.findViewById(R.id.img_no_age_gender);
    }

    public void setData(String gender, String age) {
        // Only "1" and "2" are accepted; null, empty or any other code sets the view to GONE.
        if (!TextUtils.isEmpty(gender) && (gender.equals("2") || gender.equals("1"))) {
            this.setVisibility(VISIBLE);
            // For example, "25" shows the wide badge reading 25, while "0" takes the short-badge
            // branch.
            int ageNum = ValueOf.toInt(age);
            if (ageNum > 0) {
                // The two badges exclude each other: each branch shows one and hides the other.
                mConstraintGender.setVisibility(VISIBLE);
                mFrameNoAgeGender.setVisibility(GONE);
                mTvAge.setText(String.valueOf(ageNum));
                if (gender.equals("2")) {
                    mConstraintGender.setBackgroundResource(R.drawable.icon_chatroom_remale_bg);
                    mImgGender.setImageResource(R.drawable.icon_chatroom_user_female);
                } else {
                    mConstraintGender.setBackgroundResource(R.drawable.icon_chatroom_male_bg);
                    mImgGender.setImageResource(R.drawable.icon_chatroom_user_male);
                }
            } else {
                mConstraintGender.setVisibility(GONE);
                mFrameNoAgeGender.setVisibility(VISIBLE);
                if (gender.equals("2")) {
                    mFrameNoAgeGender.setBackgroundResource(R.drawable.icon_chatroom_remale_short_bg);
                    mImgNoAgeGender.setImageResource(R.drawable.icon_chatroom_user_female);
                } else {
                    mFrameNoAgeGender.setBackgroundResource(R.drawable.icon_chatroom_male_short_bg);
                    mImgNoAgeGender.setImageResource(R.drawable.icon_chatroom_user_male);
                }
            }
        } else {
            this.setVisibility(GONE);
        }
    }

}
