/*
 * Renders customer-service chat items into a RecyclerView holder: bot replies with a paged
 * question list and a three-column operation grid, plain text replies, and the user's own sent
 * messages with a retry icon. Question paging shows five entries per page. The current page, a
 * running item count and the shown sublist are kept as tags on the item's LinearLayout, keyed by a
 * resource id plus the adapter position, so a rebind of page 2 or later redraws the stored
 * sublist. Next-page clicks go through ProblemClickListener into showNextPage and previous-page
 * clicks are handled inline; both report to the static pageListener. Text content passes through
 * linkifyText, which makes each URL found by extractUrls clickable.
 */
package app.customer.ui;

import adapter.OperateAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.CustomerServiceMsgBean;

import app.config.UserSession;
import app.widget.GridSpacingDecoration;
import app.image.ImageManager;
import app.image.ImageRequestBuilder2;
import app.image.ImageRequestBuilder;
import app.social.control.ModuleHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.customer.R;
import com.evmebex.widgets.FullyGridLayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import entity.QuestionsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * 客服消息渲染工具类
 */
public class CustomerServiceMsgRenderer {
    /**
     * 翻页监听器
     */
    public interface PageChangeListener {
        /**
         * 翻页回调
         *
         * @param position 当前item position
         * @param oldPage  改变之前的页码
         * @param newPage  改变之后的页面
         */
        void onPageChanged(int position, int oldPage, int newPage);
    }

    /**
     * A single static listener is shared by every bound item; setting a new one replaces the
     * previous one, and null turns page callbacks off.
     */
    public static PageChangeListener pageListener;

    public static void setPageListener(PageChangeListener l) {
        pageListener = l;
    }

    /**
     * 问题渲染
     */
    public static void bindQuestionMessage(final BaseViewHolder helper, final CustomerServiceMsgBean msgBean) {
        //问题回复头像
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        ImageRequestBuilder avatarRB = ImageManager.loadUrl(SourceWrapper.res(R.drawable.icon_msg_customer)).getStyleBuilder();
        avatarRB.enableCrossFade();
        avatarRB.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatarRB.asCircle();
        avatarRB.build().load3(ivAvatar);
        // The margin is assigned on every bind (6dp here, 0 in bindTextMessage) so the view never
        // keeps a value left over from an earlier bind.
        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) ivAvatar.getLayoutParams();
        rp.rightMargin = DensityUtil.dip2px(6);

        //客服内容
        final TextView tvContent = helper.getView(R.id.tvContent);
        tvContent.setText(msgBean.getContent());

        //底部翻页
        final View vPageLine = helper.getView(R.id.vPageLine);
        final View vLine = helper.getView(R.id.vLine);
        final LinearLayout llPage = helper.getView(R.id.llPage);
        final LinearLayout llItems = helper.getView(R.id.groupContent);
        final TextView tvNextPage = helper.getView(R.id.tvNextPage);
        final TextView tvUpperPage = helper.getView(R.id.tvUpperPage);

        final List<QuestionsEntity> questions = msgBean.getQuestions();
        if (questions != null && questions.size() > 0) {
            llItems.setVisibility(View.VISIBLE);
            final int totalCount = questions.size();
            // The page tag is stored per adapter position; any value of 1 or below, which includes
            // a holder with no page stored yet, takes the first-page branch.
            int currentPage = ValueOf.toInt(llItems.getTag(R.id.id_page + helper.getAdapterPosition()));
            // Paging controls appear only when there are more than five questions; with five or
            // fewer, the next button is made visible below but its llPage container stays hidden.
            vPageLine.setVisibility(totalCount > 5 ? View.VISIBLE : View.GONE);
            llPage.setVisibility(totalCount > 5 ? View.VISIBLE : View.GONE);
            if (currentPage <= 1) {
                vLine.setVisibility(View.GONE);
                tvUpperPage.setVisibility(View.GONE);
                tvNextPage.setVisibility(View.VISIBLE);
                List<QuestionsEntity> list;
                if (totalCount > 5) {
                    list = questions.subList(0, 5);
                } else {
                    list = questions;
                }
                // The untagged tag holds a running count of shown items, which showNextPage adds
                // to and the previous-page handler reads.
                llItems.setTag(list.size());
                renderQuestionItems(helper, llItems, list);
                llItems.setTag(R.id.id_page + helper.getAdapterPosition(), 1);
            } else {
                // This is the ceiling of totalCount / 5: 12 questions give 12/5+1 = 3 pages, and
                // 10 questions give 2.
                int maxPage = totalCount % 5 == 0 ? totalCount / 5 : totalCount / 5 + 1;//最大页数
                tvNextPage.setVisibility(currentPage == maxPage ? View.GONE : View.VISIBLE);
                // This branch only runs for page 2 or later, so vLine and tvUpperPage always end
                // up visible here.
                vLine.setVisibility(currentPage == 1 ? View.GONE : View.VISIBLE);
                tvUpperPage.setVisibility(currentPage == 1 ? View.GONE : View.VISIBLE);
                // Reuses the sublist that renderQuestionItems stored for this position; if none is
                // stored, the existing item views are left as they are.
                Object currentObject = llItems.getTag(R.id.id_item_list + helper.getAdapterPosition());
                if (currentObject != null) {
                    List<QuestionsEntity> frontQuestions = (List<QuestionsEntity>) currentObject;
                    llItems.setTag(frontQuestions.size());
                    renderQuestionItems(helper, llItems, frontQuestions);
                    llItems.setTag(R.id.id_page + helper.getAdapterPosition(), currentPage);
                }
            }

            // Both listeners are replaced on every bind, so they capture this bind's question list
            // and views.
            tvNextPage.setOnClickListener(new ProblemClickListener(llItems, helper, totalCount, vLine, tvNextPage, questions, tvUpperPage));
            tvUpperPage.setOnClickListener(v -> {
                int tag = ValueOf.toInt(llItems.getTag());
                int currentPage1 = ValueOf.toInt(llItems.getTag(R.id.id_page + helper.getAdapterPosition()));
                // Example: going back from page 3 gives page 2, which renders subList(5, 10). A
                // full five items always exist here because a later page was already shown.
                currentPage1 -= 1;
                if (currentPage1 == 1) {
                    vLine.setVisibility(View.GONE);
                    tvUpperPage.setVisibility(View.GONE);
                }
                int shownBefore = tag - 5;
                renderQuestionItems(helper, llItems, questions.subList(currentPage1 * 5 - 5, currentPage1 * 5));
                // tag - (tag - 5) always leaves the running count at 5, whatever its previous
                // value.
                llItems.setTag(tag - shownBefore);
                llItems.setTag(R.id.id_page + helper.getAdapterPosition(), currentPage1);
                // Going back means a later page exists, so the next button and divider are
                // restored if the last page had hidden them.
                if (tvNextPage != null && tvNextPage.getVisibility() == View.GONE) {
                    tvNextPage.setVisibility(View.VISIBLE);
                    vLine.setVisibility(View.VISIBLE);
                }
                int pos = helper.getAdapterPosition();
                if (pageListener != null) {
                    // Reports the old page (one above the new one) first, then the new page.
                    pageListener.onPageChanged(pos, currentPage1 + 1, currentPage1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // With no questions, the list and all paging controls are hidden and no page listeners
            // are attached.
            llItems.setVisibility(View.GONE);
            vPageLine.setVisibility(View.GONE);
            llPage.setVisibility(View.GONE);
        }

        //客服运营
        final RecyclerView rv = helper.getView(R.id.recycler);
        final List<QuestionsEntity> operate = msgBean.getOperate();
        if (operate != null && operate.size() > 0) {
            rv.setVisibility(View.VISIBLE);
            FullyGridLayoutManager magicIndicator0Manager = new FullyGridLayoutManager(helper.itemView.getContext(), 3, GridLayoutManager.VERTICAL, false);
            rv.setNestedScrollingEnabled(true);
            rv.setHasFixedSize(true);
            rv.setLayoutManager(magicIndicator0Manager);
            // The same RecyclerView is bound again and again, so the spacing decoration is added
            // only once; adding it on each bind would stack the spacing.
            if (rv.getItemDecorationCount() == 0) {
                rv.addItemDecoration(new GridSpacingDecoration(3, DensityUtil.dip2px(8), true));
            }
            // A new adapter is built on every bind, using the operation entries and their unread
            // count.
            BaseQuickAdapter adapter = new OperateAdapter(operate, msgBean.getOperateUnreadRedCount());
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                QuestionsEntity entity = (QuestionsEntity) adapter1.getItem(position);
                // Type 1 entries send their name as a keyword through the customer-service text
                // broadcast; every other type opens the entry's target through the gift module.
                if (entity.getType() == 1) {
                    BroadcastCenter.getInstance().action("action_customer_service_text").intent(new Intent().putExtra("keywords", entity.getName())).broadcast();
                } else {
                    ModuleHolder.getInstance().getGiftModule().requestGift(view.getContext(), entity.getTarget(), null);
                }
            });
        } else {
            rv.setVisibility(View.GONE);
        }
    }

    /**
     * 发送消息渲染
     */
    public static void bindSendMessage(BaseViewHolder helper, CustomerServiceMsgBean msgBean) {
        //发送内容
        TextView tvSendContent = helper.getView(R.id.tvSendContent);
        //头像
        ImageView ivAvatarView = helper.getView(R.id.ivAvatarView);
        //发送消息状态
        ImageView msgStatus = helper.getView(R.id.msgStatus);
        // The retry icon is shown for every status other than MSG_SUCCESS.
        msgStatus.setVisibility(msgBean.getMsgStatus() != CustomerServiceMsgBean.MSG_SUCCESS ? View.VISIBLE : View.GONE);
        //头像
        ImageRequestBuilder2 ivAvatarViewRB = ImageManager.loadUrl(UserSession.getUserAvatar());
        ivAvatarViewRB.setKey(UserSession.getHxUserId());
        ivAvatarViewRB.load(ivAvatarView);

        //消息内容
        CharSequence sendText = linkifyText(msgBean.getContent());
        // LinkMovementMethod is needed for the ClickableSpans from linkifyText to receive taps.
        tvSendContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvSendContent.setText(sendText == null ? "" : sendText);

        //重新发送消息
        msgStatus.setOnClickListener(v -> {
            // Resending is left to whatever receives this broadcast, which gets the original
            // content and the row's current adapter position.
            BroadcastCenter.getInstance().action("action_customer_service_resend_text").intent(new Intent().putExtra("content", msgBean.getContent()).putExtra("position", helper.getAdapterPosition())).broadcast();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Moves forward one page of five. It reads and updates the same tags as bindQuestionMessage
     * and expects the page tag to hold the page currently shown.
     */
    @SensorsDataInstrumented
    public static void showNextPage(LinearLayout llItems, BaseViewHolder helper, int totalCount, View vLine, TextView tvNextPage, List questions, TextView tvUpperPage, View view) {
        // Example with 12 questions on page 2: start = 10, the page becomes 3 and end = 15. Since
        // end reaches totalCount, the next button and divider are hidden, and clippedEnd = 12
        // renders two items.
        int tag = ValueOf.toInt(llItems.getTag());
        int currentPage = ValueOf.toInt(llItems.getTag(R.id.id_page + helper.getAdapterPosition()));
        int start = currentPage * 5;
        currentPage += 1;
        int end = currentPage * 5;
        if (end >= totalCount) {
            vLine.setVisibility(View.GONE);
            tvNextPage.setVisibility(View.GONE);
        }
        // This equals Math.min(end, totalCount) and keeps subList in bounds on a last, partial
        // page.
        int clippedEnd = end > totalCount ? end - (end - totalCount) : end;
        renderQuestionItems(helper, llItems, questions.subList(start, clippedEnd));
        // getChildCount is the number of items just rendered, so the running count grows by this
        // page's size.
        llItems.setTag(tag + llItems.getChildCount());
        llItems.setTag(R.id.id_page + helper.getAdapterPosition(), currentPage);
        // After moving forward a previous page always exists, so the back button and divider are
        // shown.
        if (tvUpperPage != null && tvUpperPage.getVisibility() == View.GONE) {
            tvUpperPage.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
        }
        int pos = helper.getAdapterPosition();
        if (pageListener != null) {
            pageListener.onPageChanged(pos, currentPage - 1, currentPage);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 文字消息渲染
     */
    public static void bindTextMessage(BaseViewHolder helper, CustomerServiceMsgBean msgBean) {
        //头像
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        ImageRequestBuilder avatarRB = ImageManager.loadUrl(SourceWrapper.res(R.drawable.icon_msg_customer)).getStyleBuilder();
        avatarRB.enableCrossFade();
        avatarRB.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatarRB.asCircle();
        avatarRB.build().load3(ivAvatar);
        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) ivAvatar.getLayoutParams();
        rp.rightMargin = 0;

        //内容
        TextView tvContent = helper.getView(R.id.tvContent);
        CharSequence sendText = linkifyText(msgBean.getContent());
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(sendText == null ? "" : sendText);
    }

    /**
     * 链接点击
     */
    public static SpannableStringBuilder linkifyText(String context) {
        // Never returns null: null content becomes an empty builder with no spans.
        SpannableStringBuilder builder = new SpannableStringBuilder(context == null ? "" : context);
        List<String> list = extractUrls(context);
        if (list != null && list.size() > 0) {
            for (String url : list) {
                // indexOf finds the first occurrence, so a URL that appears twice gets both of its
                // spans on the first occurrence.
                int start = context.indexOf(url);
                if (start >= 0) {
                    int end = start + url.length();

                    ClickableSpan item = new ClickableSpan() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(@NonNull View widget) {

                            // The span holds no context, so the tap uses the app's topmost
                            // activity to open the URL through the gift module.
                            ModuleHolder.getInstance().getGiftModule().requestGift(AppManager.getAppManager().topActivity(), url, null);
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Links are drawn in a fixed colour with the underline turned off.
                            ds.setColor(Color.parseColor("#34CEFF"));
                            //下划线
                            ds.setUnderlineText(false);
                        }
                    };

                    // EXCLUSIVE_EXCLUSIVE stops text inserted at either edge of the URL from
                    // joining the link.
                    builder.setSpan(item, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return builder;
    }

    /**
     * Returns null for null or empty input; otherwise it returns a list, possibly empty, of each
     * Patterns.WEB_URL match in order. If matching throws, the error is printed and the matches
     * found so far are returned.
     */
    public static List<String> extractUrls(String input) {
        if (StringUtils.isEmptyOrNullStr(input)) {
            return null;
        }
        List<String> result = new ArrayList<>();
        result.clear();
        try {
            Matcher matcher = Patterns.WEB_URL.matcher(input);
            while (matcher.find()) {
                result.add(matcher.group());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 渲染问题列表
     */
    public static void renderQuestionItems(BaseViewHolder helper, LinearLayout llItems, List<QuestionsEntity> items) {
        // Every page is drawn into the same container, so the previous page's views are cleared
        // first.
        llItems.removeAllViews();
        int size = items.size();
        // Stored so that a later rebind of page 2 or later can redraw this exact sublist.
        llItems.setTag(R.id.id_item_list + helper.getAdapterPosition(), items);
        for (int i = 0; i < size; i++) {
            final View item = LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.item_problem_text, null);
            TextView tvName = item.findViewById(R.id.tvName);
            String name = items.get(i).getName();
            tvName.setText(name);
            // The question name is kept as the view's tag and read back on click as the keyword to
            // broadcast.
            item.setTag(name);
            llItems.addView(item);
            item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Gives 10dp of bottom spacing between entries and 12dp under the last one.
            item.setPadding(0, 0, 0, DensityUtil.dip2px(i < size - 1 ? 10 : 12));
            item.setOnClickListener(v -> {
                String content = ValueOf.toString(item.getTag());
                BroadcastCenter.getInstance().action("action_customer_service_text").intent(new Intent().putExtra("keywords", content)).broadcast();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }


}
