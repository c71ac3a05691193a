/*
 * Shows two circular avatars and a ring image from an inflated layout. The constructor reads
 * border widths and colors from XML attributes, and initView applies them to both avatars. Callers
 * then fill a slot by index with setHeadImage, either through the display helper with a nickname
 * or through an image request with center-crop and a placeholder.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.widgets.imageview.CircleImageView;

import app.image.loader.ImageDisplayHelper;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomCpHead extends RelativeLayout {

     /**
      * Widths start at 0 and colors at gray. The constructor overwrites the first two width/color
      * pairs from XML attributes and falls back to two resource colors when an attribute is
      * absent.
      */
     public int borderWidthHead1,borderWidthColor1 = Color.GRAY, borderWidthHead2,borderWidthColor2 = Color.GRAY, borderWidthHead3,borderWidthColor3 = Color.GRAY;
     /**
      * setHeadImage indexes this list: position 0 is circleImageView1 and 1 is circleImageView2,
      * in the order the constructor adds them.
      */
     public List<CircleImageView> imageViewList = new ArrayList<>();
     public CircleImageView circleImageView1;
     public ImageView ivRing;
     public CircleImageView circleImageView2;


    public ChatRoomCpHead(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatRoomCpHead(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        // Inflates straight into this RelativeLayout, so the findViewById calls below search its
        // new children.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.chatroom_layout_cp_head,this,true);
        circleImageView1=view.findViewById(R.id.circleimageview_1);
        ivRing=view.findViewById(R.id.ivRing);
        circleImageView2=view.findViewById(R.id.circleimageview_2);

        imageViewList.add(circleImageView1);
        imageViewList.add(circleImageView2);

        LogUtils.d("MainTab","iv_tab_chatroom_empty ChatRoomOverlapHead");

        // Attributes are read before initView so the avatars get the XML borders; the TypedArray
        // is recycled once the four values are copied.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatRoomCpHead);
        if (typedArray != null) {
            borderWidthHead1 = (int) typedArray.getDimension(R.styleable.ChatRoomCpHead_border_width_cp_head_1, 0);
            borderWidthHead2 = (int) typedArray.getDimension(R.styleable.ChatRoomCpHead_border_width_cp_head_2, 0);
            borderWidthColor1=typedArray.getColor(R.styleable.ChatRoomCpHead_border_color_cp_head_1,ResUtil.getColor(R.color.color_f9c85d));
            borderWidthColor2=typedArray.getColor(R.styleable.ChatRoomCpHead_border_color_cp_head_2,ResUtil.getColor(R.color.color_cfd9f1));
            typedArray.recycle();
        }

        initView();

    }

    private void initView(){
        if(circleImageView1!=null){
            circleImageView1.setBorderWidth(px2dip(getContext(),borderWidthHead1));
            circleImageView1.setBorderColor(borderWidthColor1);
        }

        if(circleImageView2!=null){
            circleImageView2.setBorderWidth(px2dip(getContext(),borderWidthHead2));
            circleImageView2.setBorderColor(borderWidthColor2);
        }
    }

    /**
     * Divides the value by screen density and adds 0.5 before the int cast, rounding to the
     * nearest whole unit; e.g. 9 at density 3.0 gives 9/3+0.5 = 3.5, truncated to 3.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    public void setHeadImage(int position,String avatar,String nickName){
        if(imageViewList!=null&&imageViewList.size()>0){
            // The size check only rejects an empty list; a position other than 0 or 1 makes
            // ArrayList.get throw IndexOutOfBoundsException.
            CircleImageView imageView=imageViewList.get(position);
            imageView.setVisibility(View.VISIBLE);
            ImageDisplayHelper.getInstance().displayUserImage(imageView, avatar,  nickName);
        }
    }

    public void setHeadImage(int position,String avatar){
        if(imageViewList!=null&&imageViewList.size()>0){
            CircleImageView imageView=imageViewList.get(position);
            imageView.setVisibility(View.VISIBLE);
            // Unlike the three-argument overload, this builds the request itself, using
            // center-crop scaling and the small default avatar as placeholder.
            ImageRequestBuilder builder = ImageManager.loadUrl(avatar).getStyleBuilder();
            builder.setScaleType(ImageView.ScaleType.CENTER_CROP);
            builder.setPlaceholder(R.drawable.icon_default_smallavatar1);
            builder.build().load3(imageView);

        }
    }
}
