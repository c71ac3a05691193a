/*
 * Shows up to three overlapping circular avatars, each with its own border width and color taken
 * from XML attributes. The constructor inflates the layout, collects the three image views in
 * order into imageViewList, reads the styled attributes, and then applies the borders in initView.
 * That order matters because initView reads the fields the attributes set. Callers then fill a
 * slot by index 0 to 2 through the setHeadImage methods, which make the slot visible and pass the
 * URL to an image loader.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.widgets.imageview.CircleImageView;

import app.image.loader.ImageDisplayHelper;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomOverlapHead extends RelativeLayout  {


    /**
     * Border widths in pixels, as getDimension returns them; each stays zero when its attribute is
     * absent.
     */
    public int borderWidthHead1=0,borderWidthHead2=0,borderWidthHead3=0;
    /**
     * Gray applies only until the constructor reads the attributes, whose defaults then replace
     * each color with a resource color.
     */
    public int borderWidthColor1= Color.GRAY,borderWidthColor2= Color.GRAY,borderWidthColor3= Color.GRAY;
    public CircleImageView circleImageView1 ;
    public CircleImageView circleImageView2 ;
    public CircleImageView circleImageView3 ;
    /**
     * The list order matches heads 1, 2 and 3, so position 0 is circleImageView1 and position 2 is
     * circleImageView3.
     */
    public List<CircleImageView > imageViewList =new ArrayList<>();

    public ChatRoomOverlapHead(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatRoomOverlapHead(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // With attachToRoot true the returned view is this layout, so the findViewById lookups
        // search the children just inflated.
        View view = mInflater.inflate(R.layout.chatroom_layout_overlap_head, this, true);
        circleImageView1 = view.findViewById(R.id.circleimageview_1);
        circleImageView2 = view.findViewById(R.id.circleimageview_2);
        circleImageView3 = view.findViewById(R.id.circleimageview_3);
        imageViewList.add(circleImageView1);
        imageViewList.add(circleImageView2);
        imageViewList.add(circleImageView3);





       // Attributes missing from the XML fall back to the defaults passed to getDimension and
       // getColor below.
       TypedArray  typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatRoomOverlapHead);
       if (typedArray!=null){
           borderWidthHead1 = (int) typedArray.getDimension(R.styleable.ChatRoomOverlapHead_border_width_head_1, 0);
           borderWidthHead2 = (int) typedArray.getDimension(R.styleable.ChatRoomOverlapHead_border_width_head_2, 0);
           borderWidthHead3 = (int) typedArray.getDimension(R.styleable.ChatRoomOverlapHead_border_width_head_3, 0);

           borderWidthColor1 = typedArray.getColor(R.styleable.ChatRoomOverlapHead_border_color_head_1, ResUtil.getColor(R.color.color_f9c85d));
           borderWidthColor2 = typedArray.getColor(R.styleable.ChatRoomOverlapHead_border_color_head_2, ResUtil.getColor(R.color.color_cfd9f1));
           borderWidthColor3 = typedArray.getColor(R.styleable.ChatRoomOverlapHead_border_color_head_3, ResUtil.getColor(R.color.color_fdc38f));

           // Recycling returns the array to the shared pool, so it must not be read after this
           // line.
           typedArray.recycle();
       }



        // Runs last because it reads the border fields filled in from the attributes above.
        initView();
    }
    /**
     * Each null check skips a slot whose id the inflated layout lacks, instead of throwing.
     */
    private void initView() {
        if (circleImageView1!=null){

            circleImageView1.setBorderWidth(px2dip(getContext(),borderWidthHead1));
            circleImageView1.setBorderColor(borderWidthColor1);
        }
        if (circleImageView2!=null){
            circleImageView2.setBorderWidth(px2dip(getContext(),borderWidthHead2));
            circleImageView2.setBorderColor(borderWidthColor2);
        }
        if (circleImageView3!=null){
            circleImageView3.setBorderWidth(px2dip(getContext(),borderWidthHead3));
            circleImageView3.setBorderColor(borderWidthColor3);
        }
    }

    /**
     * Divides by the screen density and adds 0.5 before the int cast to round to the nearest whole
     * unit. For example, 6 px at density 3.0 gives 6 / 3 + 0.5 = 2.5, which truncates to 2.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * The position must be 0 to 2, or get throws IndexOutOfBoundsException. The slot is made
     * visible even when the URL is empty.
     */
    public void setHeadImage(int polistion, String image){
        if (imageViewList!=null&&imageViewList.size()>0){
            CircleImageView imageView = imageViewList.get(polistion);
            imageView.setVisibility(View.VISIBLE);

            ImageRequestBuilder builder = ImageManager.loadUrl(image).getStyleBuilder();
            builder.setScaleType(ImageView.ScaleType.CENTER_CROP);
            builder.setBorderColor(R.drawable.icon_default_smallavatar1);
            builder.build().load3(imageView);
        }
    }
    /**
     * 设置头像
     * @param polistion
     * @param image
     * @param defaultImage
     */
    public void setHeadImage(int polistion, String image,String defaultImage){
        if (imageViewList!=null&&imageViewList.size()>0){
            CircleImageView imageView = imageViewList.get(polistion);
            imageView.setVisibility(View.VISIBLE);
            // The slot is shown first. Loading, together with the defaultImage argument, is left
            // entirely to ImageDisplayHelper.
            ImageDisplayHelper.getInstance().displayUserImage(imageView,image,defaultImage);
        }
    }

    /**
     * 设置头像
     * @param polistion
     * @param image
     */
    public void setHeadImageNone(int polistion, String image){
        if (imageViewList!=null&&imageViewList.size()>0){
            CircleImageView imageView = imageViewList.get(polistion);
            // A null or empty URL hides the slot with GONE, so it takes no space in the layout.
            // The load below still runs for that view in either case.
            if(TextUtils.isEmpty(image)){
                imageView.setVisibility(View.GONE);
            }else{
                imageView.setVisibility(View.VISIBLE);
            }
            ImageRequestBuilder builder = ImageManager.loadUrl(image).getStyleBuilder();
            builder.setScaleType(ImageView.ScaleType.CENTER_CROP);
            builder.setBorderColor(R.drawable.icon_default_smallavatar1);
            builder.build().load3(imageView);
        }
    }


}
