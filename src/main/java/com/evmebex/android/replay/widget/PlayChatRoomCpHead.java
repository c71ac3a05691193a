/*
 * Shows two round avatars and a ring image from play_chatroom_layout_cp_head, and fills the
 * avatars by slot index. The constructor inflates the layout into this view and stores the avatars
 * in imageViewList, with index 0 as circleimageview_1 and index 1 as circleimageview_2. It then
 * reads the ChatRoomCpHead border attributes and applies them in initView. Callers pass a slot
 * index and a URL, with an optional gender, to setHeadImage, which shows that slot and starts its
 * image load.
 */
package com.evmebex.android.replay.widget;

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
import com.evmebex.play.R;
import com.evmebex.widgets.imageview.CircleImageView;

import app.image.loader.ImageDisplayHelper;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class PlayChatRoomCpHead extends RelativeLayout {

    public int borderWidthHead1;//0
    public int borderWidthHead2;//1
    public int borderWidthHead3;
    public int borderWidthColor1 = Color.GRAY;
    public int borderWidthColor2 = Color.GRAY;
    public int borderWidthColor3 = Color.GRAY;
    public CircleImageView circleImageView1, circleImageView2;
    public ImageView ivRing;
    public List<CircleImageView> imageViewList = new ArrayList<>();

    public PlayChatRoomCpHead(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayChatRoomCpHead(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because the inflated children attach to this layout, the returned view is this layout
        // itself, and the lookups below search its children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.play_chatroom_layout_cp_head, this, true);
        circleImageView1 = view.findViewById(R.id.circleimageview_1);
        ivRing = view.findViewById(R.id.ivRing);
        circleImageView2 = view.findViewById(R.id.circleimageview_2);

        imageViewList.add(circleImageView1);
        imageViewList.add(circleImageView2);
        LogUtils.d("MainTab", "iv_tab_chatroom_empty ChatRoomOverlapHead");
        // Any attribute left unset falls back to a border width of 0 and to the colour resources
        // given below.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ChatRoomCpHead);

        if (array != null) {
            borderWidthHead1 = (int) array.getDimension(R.styleable.ChatRoomCpHead_border_width_cp_head_1, 0);
            borderWidthHead2 = (int) array.getDimension(R.styleable.ChatRoomCpHead_border_width_cp_head_2, 0);
            borderWidthColor1 = array.getColor(R.styleable.ChatRoomCpHead_border_color_cp_head_1, ResUtil.getColor(R.color.color_f9c85d));
            borderWidthColor2 = array.getColor(R.styleable.ChatRoomCpHead_border_color_cp_head_2, ResUtil.getColor(R.color.color_cfd9f1));
            array.recycle();
        }
        initView();
    }


    private void initView() {
        if (circleImageView1 != null) {
            // Widths are read as pixels and pass through px2dip before they reach the avatar
            // views.
            circleImageView1.setBorderWidth(px2dip(getContext(), borderWidthHead1));
            circleImageView1.setBorderColor(borderWidthColor1);
        }
        if (circleImageView2 != null) {
            circleImageView2.setBorderWidth(px2dip(getContext(), borderWidthHead2));
            circleImageView2.setBorderColor(borderWidthColor2);
        }
    }

    /**
     * Divides by the display density and adds 0.5 before truncating, so non-negative results round
     * to the nearest whole number; for example, 5 px at density 2.0 gives 2.5 + 0.5 = 3.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setHeadImage(int position, String url) {
        if (null != imageViewList && imageViewList.size() > 0) {
            // position must be 0 or 1, the list's only indexes. The size check only rules out an
            // empty list, so any other index throws from ArrayList.get.
            CircleImageView imageView = imageViewList.get(position);
            imageView.setVisibility(View.VISIBLE);

            // The URL loads centre-cropped, with icon_default_smallavatar1 set as the placeholder.
            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(url).getStyleBuilder();
            requestBuilder.setScaleType(ImageView.ScaleType.CENTER_CROP);
            requestBuilder.setPlaceholder(com.evmebex.play.R.drawable.icon_default_smallavatar1);
            requestBuilder.build().load3(imageView);
        }
    }

    public void setHeadImage(int position, String url, String gender) {
        if (null != imageViewList && imageViewList.size() > 0) {
            CircleImageView imageView = imageViewList.get(position);
            imageView.setVisibility(View.VISIBLE);

            // Unlike the two-argument form, this leaves styling and placeholder to
            // ImageDisplayHelper and also passes it the gender.
            ImageDisplayHelper.getInstance().displayUserImage(imageView, url, gender);
        }
    }
}
