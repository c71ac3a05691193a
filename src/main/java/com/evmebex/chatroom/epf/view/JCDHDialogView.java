/*
 * Shows a transparent, non-dimming dialog fragment that announces a chat-room user's entry in one
 * of four styles chosen by an integer. newInstance stores the user bean, style, anchor location
 * and content height in the arguments bundle. onViewCreated reads them back into the public
 * fields, looks up the views of all three style layouts and hands the bean to one bind method.
 * onStart then sizes and positions the window for the same style. Every bind method first hides
 * all views through hiddenAllViews, and destory clears the layouts and dismisses the dialog, which
 * two bind paths use to abort when there is nothing to show.
 */
package com.evmebex.chatroom.epf.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.view.VIPAvatarImageView;

import app.vip.display.VipResourceHelper;

public class JCDHDialogView extends BasicDialogFragment {
    /**
     * Bean read from the arguments in onViewCreated; it stays null if no arguments were set.
     */
    public ChatRoomIntoOutBean intoOutBean;
    /**
     * Display style from the "stype" argument. With the default 0 or any value outside 1 to 4,
     * initDialogStyle leaves the window size alone and onViewCreated binds nothing.
     */
    public int style = 0;
    public RelativeLayout style1Layout, style2Layout, style3Layout;
    public VIPAvatarImageView style1Avatar, style2Avatar;
    public TextView style1Name, style2Name, style3Name;
    public ImageView style1Vip, style2Vip, style3Vip, style1Nobility, style3Nobility;
    /**
     * Anchor coordinates used only by bindStyle2. The two-element default is replaced by the
     * argument array, which is null when the "location" key is absent.
     */
    public int[] location = new int[2];
    /**
     * Height in pixels given to the style-2 layout; 0 if the argument is missing.
     */
    public int contentHeight = 0;

    /**
     * Packs the arguments under the keys that onViewCreated reads back, so the two must change
     * together; the style is stored as "stype". Keeping them in the arguments bundle, not in
     * fields, lets the system recreate the fragment with the same values.
     */
    public static JCDHDialogView newInstance(ChatRoomIntoOutBean intoOutBean, int style, int[] location, int cheight)
    {
        JCDHDialogView testDialogFragment = new JCDHDialogView();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ChatRoomIntoOutBean", intoOutBean);
        bundle.putInt("stype", style);
        bundle.putInt("cheight", cheight);
        bundle.putIntArray("location", location);
        testDialogFragment.setArguments(bundle);
        return testDialogFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen, untitled dialog theme; the real window size is set later per style in
        // initDialogStyle.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so its window type and transparent
        // background are applied before any content is drawn.
        getDialog().getWindow().setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().setCancelable(true);//点击返回键时，可以取消显示
        getDialog().setCanceledOnTouchOutside(true);//点击屏幕，取消显示
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onViewCreated, so style already holds the argument value when the
        // window is sized here.
        initDialogStyle();
    }

    /**
     * 根据不同样式设置Dialog样式
     */
    public final void initDialogStyle() {
        // getDialog() can be null when the fragment is not shown as a dialog, and then nothing is
        // changed.
        Dialog mDialog = getDialog();
        if (mDialog != null) {
            Window window = mDialog.getWindow();
            // Style 1 is a full-width 400dp band centred, style 2 a 375dp-wide window at the top
            // that matches the 375dp style-2 layout, and style 3 a full-width 286dp band centred.
            if (style == 1) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(400));
                window.setGravity(Gravity.CENTER);
            } else if (style == 2) {
                window.setLayout(DensityUtil.dip2px(375), ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.TOP);
            } else if (style == 3) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(286));
                window.setGravity(Gravity.CENTER);
            }

            // This separate check cannot overlap the chain above; style 4 docks a full-width,
            // content-high window to the bottom.
            if (style == 4) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
            }

            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // Zero dim keeps the screen behind the dialog at full brightness, so only the
            // announcement itself stands out.
            windowParams.dimAmount = 0.0f;
            window.setAttributes(windowParams);
        }
    }


    @Override
    public String getFragmentTag() {
        return JCDHDialogView.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_jcdh_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the values newInstance stored; this must come before the dispatch below, since
        // the bind method chosen depends on style.
        Bundle bundle = getArguments();
        if (bundle != null) {
            intoOutBean = bundle.getParcelable("ChatRoomIntoOutBean");
            style = bundle.getInt("stype", 0);
            contentHeight = bundle.getInt("cheight", 0);
            location = bundle.getIntArray("location");
        }
        // The three layouts come from the passed view, their children through the inherited
        // findViewById.
        style1Layout = (RelativeLayout) view.findViewById(R.id.style1_jcdh_layout);
        style2Layout = (RelativeLayout) view.findViewById(R.id.style2_jcdh_layout);
        style3Layout = (RelativeLayout) view.findViewById(R.id.style3_jcdh_layout);
        style1Name = (TextView) findViewById(R.id.style1_jcdh_name);
        style2Name = (TextView) findViewById(R.id.style2_jcdh_name);
        style3Name = (TextView) findViewById(R.id.style3_jcdh_name);
        style1Vip = (ImageView) findViewById(R.id.style1_jcdh_vip);
        style2Vip = (ImageView) findViewById(R.id.style2_jcdh_vip);
        style3Vip = (ImageView) findViewById(R.id.style3_jcdh_vip);

        style1Nobility = (ImageView) findViewById(R.id.style1_jcdh_nobility);

        style3Nobility = (ImageView) findViewById(R.id.style3_jcdh_nobility);


        style1Avatar = (VIPAvatarImageView) findViewById(R.id.style1_jcdh_avatar);
        style2Avatar = (VIPAvatarImageView) findViewById(R.id.style2_jcdh_avatar);
        // Styles 3 and 4 share one layout and differ only in the aniView flag passed to
        // bindStyle3.
        if (style == 1) {
            bindStyle1(intoOutBean);
        } else if (style == 2) {
            bindStyle2(intoOutBean);
        } else if (style == 3) {
            bindStyle3(intoOutBean, 1);
        } else if (style == 4) {
            bindStyle3(intoOutBean, 2);
        }
    }


    /**
     * Empties all three layouts, hides the cached views and dismisses the dialog.
     * dismissAllowingStateLoss lets this run even after the host has saved its state, and the
     * isAdded or isShowing check skips dismissal when the fragment was never attached.
     */
    public void destory() {
        if (null != style1Layout) {
            style1Layout.removeAllViews();
        }

        if (null != style2Layout) {
            style2Layout.removeAllViews();
        }

        if (null != style3Layout) {
            style3Layout.removeAllViews();
        }
        hiddenAllViews();
        if (isAdded() || isShowing()) {
            this.dismissAllowingStateLoss();
        }
    }


    /**
     * 绑定样式1：名字、VIP、贵族图标和头像
     */
    public final void bindStyle1(ChatRoomIntoOutBean beanValue) {
        // Hiding first means only the style-1 views end up visible. A null bean has nothing to
        // announce, so the dialog is torn down instead.
        hiddenAllViews();
        if (beanValue == null) {
            destory();
            return;
        }
        if (null != style1Layout) {
            style1Layout.setVisibility(View.VISIBLE);
            // The top margin follows the navigation bar height from DeviceUtils: for example 30
            // gives 40dp, 50 gives 64dp, 80 gives 48dp, and no bar (0) gives 64dp.
            int navHeight = DeviceUtils.getNavigationBarHeightIfRoom(getContext());
            if (navHeight > 0) {
                if (navHeight <= 45) {
                    ((RelativeLayout.LayoutParams) style1Layout.getLayoutParams()).topMargin = DensityUtil.dip2px(40);
                } else if (navHeight > 45 && navHeight <= 60) {
                    ((RelativeLayout.LayoutParams) style1Layout.getLayoutParams()).topMargin = DensityUtil.dip2px(64);
                } else {
                    ((RelativeLayout.LayoutParams) style1Layout.getLayoutParams()).topMargin = DensityUtil.dip2px(48);
                }
            } else {
                ((RelativeLayout.LayoutParams) style1Layout.getLayoutParams()).topMargin = DensityUtil.dip2px(64);
            }

        }
        if (null != style1Name && null != beanValue) {
            style1Name.setVisibility(View.VISIBLE);
            style1Name.setText(beanValue.getUsername());
        }
        // The VIP and nobility badges appear only when decorate info exists and the icon id is
        // non-zero; otherwise they stay GONE. This overload of showResource also receives the
        // avatar view.
        if (null != style1Vip) {
            if (beanValue != null && beanValue.getDecorateInfo() != null && beanValue.getDecorateInfo().getVipIconId() != 0) {
                style1Vip.setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(style1Avatar,style1Vip, beanValue.getDecorateInfo().getVipIconId(), ValueOf.toString(beanValue.getUserId()));
            } else {
                style1Vip.setVisibility(View.GONE);
            }
        }


        if (null != style1Nobility) {
            if (beanValue != null && beanValue.getDecorateInfo() != null && beanValue.getDecorateInfo().getNobilityIconId() != 0) {
                style1Nobility.setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(style1Avatar,style1Nobility, beanValue.getDecorateInfo().getNobilityIconId(), ValueOf.toString(beanValue.getUserId()));
            } else {
                style1Nobility.setVisibility(View.GONE);
            }
        }
        if (null != style1Avatar && null != beanValue) {
            style1Avatar.setVisibility(View.VISIBLE);
            // The frame id stays 0 when the bean has no decorate info.
            long paidFrameId = 0;
            if (beanValue.getDecorateInfo() != null) {
                paidFrameId = beanValue.getDecorateInfo().getAvatarFrameId();
            }
            style1Avatar.show(beanValue.getUserId(), beanValue.getAvatar(), paidFrameId, 0, 1);
        }
    }


    /**
     * 绑定样式2：按特效样式调整头像大小和位置
     */
    public final void bindStyle2(ChatRoomIntoOutBean beanValue) {
        // Entry-effect sub-style 4 is not drawn by this layout, so the dialog is dismissed at
        // once.
        hiddenAllViews();
        if (beanValue != null && beanValue.getJinChangTeXiao().getStyle() == 4) {
            destory();
            return;
        }
        // These defaults apply when no branch below matches, including a null bean: a 10dp left
        // offset, with the avatar left hidden, since only sub-styles 2 and 3 show it.
        int leftMargin = DensityUtil.dip2px(10);
        int con = DensityUtil.dp2px(35);
        int avatar = DensityUtil.dp2px(35);
        int vip = DensityUtil.dp2px(47);
        int nobility = DensityUtil.dp2px(49);
        // Sub-style 2 shows a 35dp square avatar and sub-style 3 a 44dp one. Sub-style 5 shows no
        // avatar but shifts the layout 60dp right instead of 10dp.
        if (beanValue != null && beanValue.getJinChangTeXiao().getStyle() == 2) {
            leftMargin = DensityUtil.dip2px(10);
            con = DensityUtil.dp2px(35);
            avatar = DensityUtil.dp2px(35);
            vip = DensityUtil.dp2px(47);
            nobility = DensityUtil.dp2px(49);
            if (null != beanValue) {
                if (null != style2Avatar) {
                    style2Avatar.getLayoutParams().width = con;
                    style2Avatar.getLayoutParams().height = avatar;
                    style2Avatar.setVisibility(View.VISIBLE);
                    long paidFrameId = 0;
                    if (beanValue.getDecorateInfo() != null) {
                        paidFrameId = beanValue.getDecorateInfo().getAvatarFrameId();
                    }
                    style2Avatar.show(beanValue.getUserId(), beanValue.getAvatar(), paidFrameId, 0, 1);
                }
            }
        } else if (beanValue != null && beanValue.getJinChangTeXiao().getStyle() == 3) {
            leftMargin = DensityUtil.dip2px(10);
            con = DensityUtil.dp2px(44);
            avatar = DensityUtil.dp2px(44);
            vip = DensityUtil.dp2px(60);
            nobility = DensityUtil.dp2px(62);
            if (null != beanValue) {
                if (null != style2Avatar) {
                    style2Avatar.getLayoutParams().width = con;
                    style2Avatar.getLayoutParams().height = avatar;
                    style2Avatar.setVisibility(View.VISIBLE);
                    long paidFrameId = 0;
                    if (beanValue.getDecorateInfo() != null) {
                        paidFrameId = beanValue.getDecorateInfo().getAvatarFrameId();
                    }
                    style2Avatar.show(beanValue.getUserId(), beanValue.getAvatar(), paidFrameId, 0, 1);
                }
            }
        } else if (beanValue != null && beanValue.getJinChangTeXiao().getStyle() == 5) {
            leftMargin = DensityUtil.dip2px(60);
        }
        // The layout is placed and shown only when two coordinates exist; otherwise it stays GONE
        // from hiddenAllViews. Its width of 375dp matches the window width from initDialogStyle,
        // its height is contentHeight in pixels, and its left margin is location[0] plus the
        // sub-style offset.
        if (null != location && location.length > 1) {
            if (null != style2Layout) {
                style2Layout.setVisibility(View.VISIBLE);
                ((RelativeLayout.LayoutParams) style2Layout.getLayoutParams()).width = DensityUtil.dp2px(375);
                ((RelativeLayout.LayoutParams) style2Layout.getLayoutParams()).height = contentHeight;
                ((RelativeLayout.LayoutParams) style2Layout.getLayoutParams()).leftMargin = location[0] + leftMargin;
                // The status bar height is subtracted from location[1]. For example, location
                // {100, 300} with a 72px status bar gives a top margin of 228px.
                int tempHeight = DeviceUtils.getStatusBarHeight(AppMaster.getInstance().getAppContext());
                ((RelativeLayout.LayoutParams) style2Layout.getLayoutParams()).topMargin = location[1] - tempHeight;
            }
        }

        if (null != style2Name && null != beanValue) {
            style2Name.setVisibility(View.VISIBLE);
            style2Name.setText(beanValue.getUsername());
        }
        // Only the VIP badge is bound for style 2, as this layout has no nobility view field. It
        // uses the overload without the avatar.
        if (null != style2Vip) {
            if (beanValue != null && beanValue.getDecorateInfo() != null && beanValue.getDecorateInfo().getVipIconId() != 0) {
                style2Vip.setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(style2Vip, beanValue.getDecorateInfo().getVipIconId(), ValueOf.toString(beanValue.getUserId()));
            } else {
                style2Vip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定 样式
     *
     * @param beanValue
     * @param aniView   1 时名字后附加开通贵族描述，2 时靠左显示
     */
    public final void bindStyle3(ChatRoomIntoOutBean beanValue, int aniView) {
        // Unlike the other bind methods, a null bean does not dismiss the dialog here: the layout
        // is still shown with its name and badges hidden.
        hiddenAllViews();

        if (null != style3Layout) {
            style3Layout.setVisibility(View.VISIBLE);
            // aniView 2 pins the layout to the left edge with a fixed 20 pixel margin. It sits
            // 240dp above the bottom when a navigation bar is present and 254dp when not. Any
            // other aniView aligns it to the parent bottom. addRule adds to the existing params
            // rather than clearing earlier rules.
            if (aniView == 2) {
                ((RelativeLayout.LayoutParams) style3Layout.getLayoutParams()).leftMargin = 20;
                ((RelativeLayout.LayoutParams) style3Layout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                int navigationHeight = DeviceUtils.getNavigationBarHeightIfRoom(getContext());
                if (navigationHeight > 0) {
                    ((RelativeLayout.LayoutParams) style3Layout.getLayoutParams()).bottomMargin = DensityUtil.dip2px(240);
                } else {
                    ((RelativeLayout.LayoutParams) style3Layout.getLayoutParams()).bottomMargin = DensityUtil.dip2px(254);
                }
            } else {
                ((RelativeLayout.LayoutParams) style3Layout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        }

        if (null != beanValue) {
            String username = beanValue.getUsername();
            // A user with isOpenNoble 1 gets one of two prefix strings, picked by whether openType
            // is 1, followed by the bean's desc; anyone else gets a fixed string. For example,
            // isOpenNoble 1 with openType 2 gives the username, a space, resString3000045 and then
            // desc. aniView 2 shows the bare name.
            if (aniView == 1) {
                if (beanValue.getIsOpenNoble() == 1) {
                    StringBuffer desc = new StringBuffer();
                    if (beanValue.getOpenType() == 1) {
                        desc.append(ResUtil.getString(R.string.resString3000047));
                    } else {
                        desc.append(ResUtil.getString(R.string.resString3000045));
                    }
                    desc.append(beanValue.getDesc());
                    username = username + " " + desc.toString();
                } else {
                    username = username + " " + ResUtil.getString(R.string.resString3000046);
                }

            }
            if (null != style3Name && null != beanValue) {
                style3Name.setVisibility(View.VISIBLE);
                style3Name.setText(username);
            }
        }
        // The same badge rule as style 1: each badge is shown only for a non-zero icon id in
        // present decorate info.
        if (null != style3Vip) {
            if (beanValue != null && beanValue.getDecorateInfo() != null && beanValue.getDecorateInfo().getVipIconId() != 0) {
                style3Vip.setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(style3Vip, beanValue.getDecorateInfo().getVipIconId(), ValueOf.toString(beanValue.getUserId()));
            } else {
                style3Vip.setVisibility(View.GONE);
            }
        }

        if (null != style3Nobility) {
            if (beanValue != null && beanValue.getDecorateInfo() != null && beanValue.getDecorateInfo().getNobilityIconId() != 0) {
                style3Nobility.setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(style3Nobility, beanValue.getDecorateInfo().getNobilityIconId(), ValueOf.toString(beanValue.getUserId()));
            } else {
                style3Nobility.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Sets every cached view to GONE, skipping fields that are still null, so it also works before
     * onViewCreated has looked them up. Each bind method calls it first, so showing one style
     * never leaves another style's views visible.
     */
    public final void hiddenAllViews() {
        if (null != style1Layout) {
            style1Layout.setVisibility(View.GONE);
        }

        if (null != style2Layout) {
            style2Layout.setVisibility(View.GONE);
        }

        if (null != style3Layout) {
            style3Layout.setVisibility(View.GONE);
        }

        if (null != style1Name) {
            style1Name.setVisibility(View.GONE);
        }

        if (null != style2Name) {
            style2Name.setVisibility(View.GONE);
        }

        if (null != style3Name) {
            style3Name.setVisibility(View.GONE);
        }

        if (null != style1Vip) {
            style1Vip.setVisibility(View.GONE);
        }

        if (null != style2Vip) {
            style2Vip.setVisibility(View.GONE);
        }

        if (null != style3Vip) {
            style3Vip.setVisibility(View.GONE);
        }

        if (null != style1Nobility) {
            style1Nobility.setVisibility(View.GONE);
        }

        if (null != style3Nobility) {
            style3Nobility.setVisibility(View.GONE);
        }

        if (null != style1Avatar) {
            style1Avatar.setVisibility(View.GONE);
        }

        if (null != style2Avatar) {
            style2Avatar.setVisibility(View.GONE);
        }

    }
}
