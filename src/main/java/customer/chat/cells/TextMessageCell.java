/*
 * Renders plain text messages and tip notices in one pair of layouts. bind checks the content sub
 * type: "10001" shows the tips view filled from JSON by parseTip, and anything else shows the
 * normal bubble. The bubble text goes through buildLinkedText, which turns each web URL into a
 * clickable span handled by the gift module. Only normal text rows get the long-press menu.
 */
package customer.chat.cells;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.social.control.ModuleHolder;

import bean.TipContentBean;

import com.evmebex.android.customer.chatting.OnlineCustomerActivity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.customer.R;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chat.list.MessageListAdapter;
import app.comment.span.ClickSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextMessageCell extends ChatCell {

    public TextMessageCell(Activity activity, MessageListAdapter adapter) {
        super(activity, adapter);
    }


    @Override
    public View createReceiveView() {
        Context context = AppMaster.getInstance().getAppContext();

        return LayoutInflater.from(context).inflate(R.layout.customer_cell_receive_message, null);
    }

    @Override
    public View createSendView() {
        Context context = AppMaster.getInstance().getAppContext();

        return LayoutInflater.from(context).inflate(R.layout.customer_cell_send_message, null);
    }

    /**
     * 匹配消息中的URL
     */
    public final List<String> extractUrls(String text) {
        if (StringUtils.isEmptyOrNullStr(text)) {
            return null;
        }

        List<String> urls = new ArrayList<>();
        urls.clear();
        try {
            Pattern url = Patterns.WEB_URL;
            Matcher matcher = url.matcher(text);
            while (matcher.find()) {
                urls.add(matcher.group());
            }
        } catch (Exception e) {
            // A failure while matching is printed, and any URLs found so far are still returned.
            e.printStackTrace();
        }

        return urls;
    }

    @Override
    public void bind(final int position) {
        super.bind(position);

        Activity activity = this.activityRef.get();
        final ContentMessage msg = this.getMessage();
        RelativeLayout outerLayout = findViewOfType(R.id.outer_layout, RelativeLayout.class);
        boolean isTips = false;
        TextView tvContent = findViewOfType(R.id.tv_content, TextView.class);
        TextView tvTips = findViewOfType(R.id.tv_tips, TextView.class);
        if (msg != null) {
            // A tip hides the bubble and its text and shows the centred tips view instead; any
            // other sub type does the reverse.
            if (TextUtils.equals(msg.getContentSonType(), "10001")) {
                outerLayout.setVisibility(View.GONE);
                tvContent.setVisibility(View.GONE);
                tvTips.setVisibility(View.VISIBLE);
                isTips = true;
            } else {
                outerLayout.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.GONE);
            }

        }
        TextView tv = tvContent;
        if (msg != null) {
            if (TextUtils.equals(msg.getContentSonType(), "10001")) {
                tv = findViewOfType(R.id.tv_tips, TextView.class);
            } else {
                tv = findViewOfType(R.id.tv_content, TextView.class);
            }
        }
        final TextView textView = tv;
        final Activity activ = activity;
        final boolean fisTips = isTips;
        if (textView != null && activity != null && msg != null) {
            if (fisTips) {
                SpannableStringBuilder ssb = this.parseTip(msg.getContent());
                // A parse failure that produced no builder leaves the view empty rather than
                // showing raw JSON.
                textView.setText(ssb == null ? "" : ssb);
            } else {
                SpannableStringBuilder ssb = buildLinkedText(msg.getContent());
                // LinkMovementMethod is needed for the ClickableSpans to receive taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(ssb == null ? "" : ssb);
            }

            // Tips clear the long-click listener the recycled view may still carry and return
            // before the message menu is attached.
            if (fisTips) {
                textView.setOnLongClickListener(null);
                return;
            }
            final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Message type code 1 is passed, together with whether the row is a sent
                    // message.
                    if (activ != null && activ instanceof OnlineCustomerActivity) {
                        ((OnlineCustomerActivity) activ).showMessageMenuDialog(position, 1, TextMessageCell.this.direction == ChatContentMessage.ChatMessageDirect.Send);
                    }
                    return true;
                }
            };

            ViewGroup vg = findViewOfType(R.id.msg_content, ViewGroup.class);
            if (vg != null) {
                vg.setOnLongClickListener(longClickListener);
            }
            if (textView != null) {
                textView.setOnLongClickListener(longClickListener);
            }
        }
    }

    /**
     * A null content gives an empty builder; extractUrls then returns null, so no spans are added.
     */
    public final SpannableStringBuilder buildLinkedText(String content) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(content == null ? "" : content);
        //Set Link
        List<String> urls = extractUrls(content);
        if (urls != null && urls.size() > 0) {
            for (final String url : urls) {
                // indexOf always searches from the start, so a repeated URL spans its first
                // occurrence again. In "a.com and a.com" both matches cover characters 0 to 5.
                int startIndex = content.indexOf(url);
                if (startIndex >= 0) {
                    int endIndex = startIndex + url.length();
                    ssb.setSpan(new ClickableSpan() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(@NonNull View widget) {
                            // The tapped URL is passed to the gift module's requestGift with the
                            // current top activity.
                            ModuleHolder.getInstance().getGiftModule().requestGift(AppManager.getAppManager().topActivity(), url,
                                    null
                            );

                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Links are drawn in a fixed colour and without the default underline.
                            ds.setColor(Color.parseColor("#34CEFF"));
                            ds.setUnderlineText(false);
                        }
                    }, startIndex, endIndex, SpannedString.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return ssb;
    }

    @Override
    public void bindSend(int position) {
        super.bindSend(position);
        updateStatus();
    }

    /**
     * Parses the tip JSON into TipContentBean and makes the last occurrence of the highlight text
     * clickable. Returns null if parsing fails before the builder exists.
     */
    public final SpannableStringBuilder parseTip(String json) {
        SpannableStringBuilder ssb = null;
        try {
            TipContentBean bean = GSON.create().data(json).getSync(TipContentBean.class);
            String content = bean.getContent();
            String highlight = bean.getHighlight();
            ssb = new SpannableStringBuilder(content);
            ClickSpan span = new ClickSpan(() -> {
                if (!StringUtils.isEmptyOrNullStr(bean.getUrl())) {
                    ModuleHolder.getInstance().getGiftModule().requestGift(AppManager.getAppManager().topActivity(), bean.getUrl(), null);
                }

            });
            // If the highlight text is absent, lastIndexOf returns -1 and setSpan throws. The
            // catch below then returns the text without any span.
            int start = content.lastIndexOf(highlight);
            ssb.setSpan(span, start, (start + highlight.length()), SpannedString.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssb;
    }


}
