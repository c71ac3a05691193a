/*
 * Builds a modal consent dialog whose body is one long block of text with several agreement titles
 * turned into colored, tappable links, and records the user's yes-or-no choice. The constructor
 * runs initViews, which inflates the layout, wires both buttons to saveAgreement, and scans the
 * text for each title in turn, carrying the previous match's end offset forward. showDialog stores
 * the PrivacyListener that every button and link reports to, and saveAgreement writes the choice
 * through PrivacyPrefs, which isAgreed reads back.
 */
package com.evmebex.privacy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.privacy2.PrivacyListener;
import app.privacy2.PrivacyPrefs;

public class PrivacyDialog extends Dialog {
    /**
     * Receives every outcome: the buttons call onRetry or cancel, and the links call onDismiss or
     * onComplete. It is assigned only in showDialog and is null-checked before each use, so taps
     * made before then notify no one.
     */
    public PrivacyListener callback = null;
    /**
     * Bound in initViews; a tap stores agreement as true and closes the dialog.
     */
    public TextView okButton;
    /**
     * Bound in initViews; a tap stores agreement as false and closes the dialog.
     */
    public TextView leaveButton;
    /**
     * Displays the linked text built in initViews; findViewById returns null when the layout lacks
     * this id, which the final block checks for.
     */
    public TextView titleContent;

    /**
     * Views are wired during construction, so the fields are already set before showDialog is
     * called.
     */
    public PrivacyDialog(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public void dismiss() {
        // Any exception from the platform dismiss is printed and swallowed, so the dismiss at the
        // end of saveAgreement cannot throw out of a click handler.
        try {
            super.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void initViews(Context context){
        // Inflated with no parent and then installed as the whole dialog content.
        View contentView = View.inflate(context, R.layout.privacy_dialog_layout,null);
        setContentView(contentView);
        // Touches outside the window do not close it, which leaves the two buttons as the visible
        // way out.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Width fills the screen and height wraps the text; the gravity above keeps the window
        // vertically centered.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//消除边框
        titleContent = findViewById(R.id.title_content);
        leaveButton = findViewById(R.id.protol_leave);
        leaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // saveAgreement stores false, calls the listener's cancel and dismisses the dialog
                // before this tracking call runs.
                saveAgreement(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        okButton = findViewById(R.id.protol_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                saveAgreement(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // These carry offsets between searches; if the first title is not found, end stays 0 and
        // the next search starts at the beginning of the text.
        int start = 0;
        int end = 0;

        final String channel = AppMaster.getInstance().getChannel();
        if (!StringUtils.isEmptyOrNullStr(channel)) {
            if (channel.equals("125")) {

            } else if (channel.equals("109")) {

            } else if(channel.equals("126")){

            }
        }



        // Each title linked below must appear here in exactly the same form, because a reworded
        // title only makes its indexOf return -1 and that link is skipped without any error.
        String text = "比心兔是由" +
                "示例企业" +
                "（以下简称“我们”）研发和运营的在线娱乐互动平台。我们非常重视用户的隐私和个人信息保护。我们深知个人信息对您的重要性，并会尽力保护您的个人信息的安全。" +
                "\n我们依据监管要求更新了比心兔的《用户协议》和《隐私政策》，特此向您说明如下：" +
                "\n1.为了帮助您发现更多有趣好玩的内容，您在使用我们的产品或服务时，我们可能会收集和使用您的下列相关信息：" +
                "\n存储-用于缓存图片、视频数据，上传头像、发布动态、进行聊天对话时访问相册，但不会主动读取您的存储数据；" +
                "\n电话-用于获取IMEI、MAC地址等设备识别符以判断用户身份、保障您的账号安全；" +
                "\n通话状态信息—用于获取通话状态信息来判断是否您是否有电话来电，以停止音频采集。" +
                "\n录音-用于获取麦克风录制权限进行语音直播、聊天对话语音输入、资质认证及资质资料修改语音录制但不会主动读取您的存储数据；" +
                "\n位置信息-用于帮助您查找附近的群组、附近的人，以及提供基于地理位置的推送服务。" +
                "\n应用列表-为了向您提供个性化推荐、展示或推送服务等更完善、优质、安全的产品和服务，我们的某些服务将由授权合作伙伴提供或使用第三方SDK相关技术为您提供服务。具体包括：安全监测与风险防范。为了保障您的账号安全，避免您遭受欺诈、网络病毒、网络攻击等风险，为我们提供安全保障的合作伙伴会通过SDK方式收集与您有关的必要设备信息，以及您的使用习惯和常用软件信息应用列表等来综合判断您的账号及交易风险，预防安全事件的发生。支付功能。支付功能由与我们合作的第三方支付机构向您提供服务，支付宝、微信、银联会通过SDK方式收集您的应用列表、当前运行进程/获取运行中进程信息、保证充值、消费、支付功能的正常使用。消息推送功能。为与您使用的终端机型适配消息推送功能，华为、小米、魅族、Vivo、OPPO等技术与终端设备制造商会通过SDK方式收集您的手机型号、当前运行进程/获取运行中进程信息、获取设备信息、应用列表、版本及相关设备信息。人脸识别。阿里云通过SDK方式收集您的证件信息、设备标识信息、应用列表、传感器信息等第三方获取的面部特征信息用于人脸核验，我们只获得核验结果，不保存您的面部特征信息。语音视频服务。声网语音会通过SDK收集您的当前运行进程/获取运行中进程信息、应用列表、获取设备信息、传感器信息、用于聊天室内和IM音视频通话，推流等相关功能。\n" +
                "蓝牙-用于获取蓝牙连接权限，连接相关设备进行语音直播、音频、视频播放、聊天对话语音输入，兼容部分手机机型连接蓝牙后音频切换至耳机模式。\n" +
                "设备信息-设备型号、设备标识符、Android Id、MAC地址、IMSI、IMEI、应用列表、OAID、传感器信息方便我们统计使用我们产品的设备数量并进行设备机型数据分析与设备适配性分析。另设备信息还将作为我们识别真实用户而不是外挂软件、机器的重要依据。" +
                "\n2.在使用我们的产品或服务时，您有权访问、更正、删除您的个人信息，您也可以更改您的授权范围，或注销账号。" +
                "\n3.比心兔仅为实现《隐私政策》中约定的用途而向您获取并收集您的个人信息，未经您同意，我们不会向任何第三方共享您的个人信息。" +
                "\n关于比心兔如何收集与使用您的个人信息，您可以通过阅读完整《比心兔用户协议》和《隐私协议》了解详细信息。" +
                "\n如您需继续使用比心兔APP提供的服务，请您详阅《比心兔用户协议》和《隐私协议》并遵守相关规定。如您同意，请点击“同意”开始接受我们的服务。\n";
        // Span offsets index into the characters of text, so the positions returned by
        // text.indexOf map directly onto this string.
        SpannableString spString = new SpannableString(text);

        // Each agreement title is searched after the previous one and turned into a colored link
        start = text.indexOf("《用户协议》");
        // This first search has no earlier match, so it tests only for -1.
        if (start >= 0){
            end = start + "《用户协议》".length();
            // The color is applied both as a ForegroundColorSpan and in updateDrawState below, so
            // the title keeps the same color either way it is drawn.
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#16C27E"));
            spString.setSpan(span1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spString.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View view) {
                    // The user-agreement titles report onDismiss, while the privacy titles further
                    // down report onComplete.
                    if(callback != null) {
                        callback.onDismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The default ClickableSpan drawing uses the link color and underlines the
                    // text; the two lines after this override both, giving a fixed color and no
                    // underline.
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#16C27E"));
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        // Searching from end works as a found test: if the previous title ended at offset 26,
        // indexOf returns 26 or more, or -1, and since end is never negative, -1 always fails the
        // check.
        start = text.indexOf("《隐私政策》", end);
        if (start >= end){
            end = start + "《隐私政策》".length();
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#16C27E"));
            spString.setSpan(span1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spString.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View view) {
                    if(callback != null) {
                        callback.onComplete();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#16C27E"));
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        }


        // The same title is searched again past its first match, so a second occurrence later in
        // the text also becomes a link.
        start = text.indexOf("《隐私政策》", end);
        if (start >= end){
            end = start + "《隐私政策》".length();
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#16C27E"));
            spString.setSpan(span1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spString.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View view) {
                    if(callback != null) {
                        callback.onComplete();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#16C27E"));
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        }


        // The searches must run in the order the titles appear in the text; a title that occurs
        // before the running end would be skipped.
        start = text.indexOf("《比心兔用户协议》", end);
        if (start >= end){
            end = start + "《比心兔用户协议》".length();
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#16C27E"));
            spString.setSpan(span1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spString.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View view) {
                    if(callback != null) {
                        callback.onDismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#16C27E"));
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }


        // Links the privacy title that comes after the first full user-agreement title.
        start = text.indexOf("《隐私协议》", end);
        if (start >= end){
            end = start + "《隐私协议》".length();
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#16C27E"));
            spString.setSpan(span1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spString.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View view) {
                    if(callback != null) {
                        callback.onComplete();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#16C27E"));
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        // Second occurrence of the full user-agreement title, in the closing sentence of the text.
        start = text.indexOf("《比心兔用户协议》", end);
        if (start >= end){
            end = start + "《比心兔用户协议》".length();
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#16C27E"));
            spString.setSpan(span1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spString.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View view) {
                    if(callback != null) {
                        callback.onDismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#16C27E"));
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        }


        // Last search; after it, end points past the final linked title.
        start = text.indexOf("《隐私协议》", end);
        if (start >= end){
            end = start + "《隐私协议》".length();
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#16C27E"));
            spString.setSpan(span1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spString.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View view) {
                    if(callback != null) {
                        callback.onComplete();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#16C27E"));
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }




        if (titleContent != null){
            // Without LinkMovementMethod the ClickableSpans would still be drawn in color but taps
            // on them would not reach onClick.
            titleContent.setMovementMethod(LinkMovementMethod.getInstance());
            titleContent.setText(spString);
        }


    }

    /**
     * Static and read straight from PrivacyPrefs, so it can be checked without creating the
     * dialog.
     */
    public static boolean isAgreed(){
        return PrivacyPrefs.isPrivacyStatus();
    }

   public void showDialog(PrivacyListener callback) {
       // While the dialog is visible, a second call returns early and does not replace the current
       // listener.
       if(isShowing()){
           return;
       }
       // The listener is stored before show, so it stays set even when show throws and the dialog
       // never appears.
       this.callback = callback;
       try {
           show();
       }catch (Exception e){
           e.printStackTrace();
       }
   }

   public void saveAgreement(boolean agreed){
       // The status is written before the listener runs and before dismiss, so the listener runs
       // while the dialog is still showing.
       PrivacyPrefs.setPrivacyStatus(agreed);
       if (this.callback != null){
           if (agreed){
               this.callback.onRetry();
           }else{
               this.callback.cancel();
           }
       }
       // Runs whether or not a listener is set, so either button always closes the dialog.
       dismiss();
   }



}
