package customer.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.evmebex.customer.R;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.preview.MPreviewActivity;

import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.util.IMConfigToolkit;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.customerservice.CustomerServicePresenter;
import app.order.TestView;
import bean.CustomerServiceMsgBean;
import contract.CustomerServiceView;
import dialog.FeedbackDialog;
import entity.ServiceSearchResult;
import im.customer.CustomerHistoryLoader;
import app.start.StartCommand;
import com.evmebex.android.customer.chatting.OnlineCustomerActivity;
import activity.CustomerServiceCenterActivity;

/**
 * After the login the online service's link opens its chat, which connects to an agent and sends a typed
 * text (with no agent online, its header's link opens the feedback form), and the service center's link opens the
 * center, which greets and answers a question; the rules of the center's greeting and of the online chat's history,
 * against an API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceCenterTest {

    @Rule
    public final StartCommand app = new StartCommand();

    private ApiStubServer server;

    /** The rules below run on an API stand-in of their own, with no app started. */
    private void serve() throws Exception {
        server = OrderApiStub.start();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    static class Center extends TestView implements CustomerServiceView {
        CustomerServiceMsgBean greeting;
        ServiceSearchResult found;
        boolean empty;

        @Override
        public void showCustomerMessage(CustomerServiceMsgBean customerServiceMsg) {
            greeting = customerServiceMsg;
        }

        @Override
        public void showSearchResult(ServiceSearchResult serviceSearchResult) {
            found = serviceSearchResult;
        }

        @Override
        public void refreshEmptyView() {
            empty = true;
        }
    }

    @Test
    public void theOnlineServiceTakesATextAndTheCenterAnswersAQuestion() throws Exception {
        app.login();
        // the online service's link opens its chat, which connects to an agent and sends what is typed
        app.link("evmebex://onlineCustomerService");
        app.steps("type:et_chat=where is my refund tap:发送");
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v2/callcenter/v1/service/send_msg")
                && "where is my refund".equals(OrderApiStub.form(r.body).get("message")))));
        // the agent ends the session (61001): the rating dialog asks, and its Cancel closes the chat
        app.im.deliver("10001", "[{\"U\":\"kick\",\"S\":10086,\"R\":10001,\"T\":\"6:10086:0\",\"MT\":6,\"CT\":\""
                + System.currentTimeMillis() + "\",\"P\":\"{\\\"CTT\\\":403,\\\"ST\\\":\\\"61001\\\"}\"}]");
        assertTrue(app.await(() -> app.texts().contains("Submit")));
        app.tap("Cancel");
        assertTrue(app.await(() -> !(app.top() instanceof OnlineCustomerActivity)));

        // the service center greets and answers a question
        app.link("evmebex://serviceCenter");
        assertTrue(app.await(() -> app.texts().contains("Hello, how can we help?")));
        app.steps("type:etChat=refund tap:Send");
        assertTrue(app.await(() -> app.texts().contains("Refunds take three days")));
        assertEquals("refund", OrderApiStub.form(app.api.requests().stream()
                .filter(r -> r.path.equals("/services/v2/callcenter/v1/service/search")).findFirst().get().body).get("keywords"));
    }

    /** An answer (search type 2) that comes with no answer text shows an empty row below the question asked. */
    @Test
    public void anAnswerWithNoTextShowsAnEmptyRow() throws Exception {
        app.login();
        app.api.answer("/services/v2/callcenter/v1/service/search", "{\"errcode\":0,\"data\":{\"type\":2,\"title\":\"Refunds\"}}");
        app.link("evmebex://serviceCenter");
        assertTrue(app.await(() -> app.texts().contains("Hello, how can we help?")));
        RecyclerView list = app.top(CustomerServiceCenterActivity.class).recyclerView;
        int rows = list.getAdapter().getItemCount();
        app.steps("type:etChat=refund tap:Send");
        assertTrue(app.await(() -> list.findViewHolderForAdapterPosition(rows + 1) != null));
        assertEquals("refund", ((TextView) list.findViewHolderForAdapterPosition(rows).itemView.findViewById(R.id.tvSendContent)).getText().toString());
        assertEquals("", ((TextView) list.findViewHolderForAdapterPosition(rows + 1).itemView.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void aResumedSessionShowsItsHistoryOnBothSides() throws Exception {
        app.login();
        app.api.answer("/services/v2/callcenter/v1/service/dialogue_request", "{\"errcode\":0,\"data\":{\"state\":2}}");
        long yesterday = System.currentTimeMillis() - 86_400_000L;
        app.api.answer("/services/v2/callcenter/v1/service/history", "{\"errcode\":0,\"data\":{\"items\":["
                + item("h-1", 10001, 10086, yesterday, "Yesterday my gift vanished") + ","
                + item("h-2", 10086, 10001, yesterday + 60_000, "We restored your gift") + "]}}");
        app.link("evmebex://onlineCustomerService");
        assertTrue(app.await(() -> app.texts().contains("We restored your gift")));
        SimpleDateFormat minute = new SimpleDateFormat("MM-dd HH:mm");
        assertEquals(Arrays.asList("Online customer", minute.format(yesterday), "Yesterday my gift vanished",
                minute.format(yesterday + 60_000), "We restored your gift"), app.texts());
        int[] own = new int[2], agent = new int[2];
        app.find("Yesterday my gift vanished").getLocationOnScreen(own);
        app.find("We restored your gift").getLocationOnScreen(agent);
        assertTrue(own[0] > agent[0]);
    }

    /** An agent's message of a kind this version cannot show asks for the upgrade, and the chat goes on. */
    @Test
    public void aMessageOfANewerKindAsksForTheUpgradeAndTheChatGoesOn() throws Exception {
        app.login();
        app.api.answer("/services/v2/callcenter/v1/service/dialogue_request", "{\"errcode\":0,\"data\":{\"state\":2}}");
        long yesterday = System.currentTimeMillis() - 86_400_000L;
        app.api.answer("/services/v2/callcenter/v1/service/history", "{\"errcode\":0,\"data\":{\"items\":["
                + item("h-1", 10001, 10086, yesterday, "Where is my gift") + ",{\"U\":\"h-2\",\"S\":10086,\"R\":10001,"
                + "\"T\":\"6:10086:10001\",\"MT\":6,\"CT\":\"" + (yesterday + 60_000) + "\",\"P\":\"{\\\"CTT\\\":120,\\\"ST\\\":\\\"120\\\"}\"}]}}");
        app.link("evmebex://onlineCustomerService");
        assertTrue(app.await(() -> app.texts().contains("请升级到最新版本查看本条消息")));
        app.steps("type:et_chat=thanks tap:发送");
        assertTrue(app.await(() -> app.texts().contains("thanks")));
    }

    /** The chat's gift button, tapped with an agent connected, leaves the game button's own picture. */
    @Test
    public void theGiftButtonLeavesTheGameButtonsPicture() throws Exception {
        app.login();
        app.link("evmebex://onlineCustomerService");
        assertTrue(app.await(() -> app.find("@id/btn_keyboard_gift").isEnabled() && app.find("@id/et_chat").isEnabled()));
        app.tap("@id/btn_keyboard_gift");
        assertEquals(R.drawable.widgets_keyboard_game_selector,
                shadowOf(((ImageView) app.find("@id/btn_keyboard_game")).getDrawable()).getCreatedFromResId());
    }

    /**
     * With no agent online (dialogue_request state 0) the header's feedback link opens the form, which refuses a submit
     * with no type and a text under ten characters, and sends a typed one with two gallery pictures, less the one deleted
     * in its preview: the one left is uploaded and sent as a JSON array of its URL.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withNoAgentTheFeedbackLinkOpensTheFormWhichSendsThePicturesLeft() throws Exception {
        // the chat asks for the microphone as it opens: allowed before, as the gallery is, so no request is left open
        app.login().steps("allow:android.permission.READ_EXTERNAL_STORAGE allow:android.permission.RECORD_AUDIO");
        app.api.answer("/services/v2/callcenter/v1/service/dialogue_request", "{\"errcode\":0,\"data\":{\"state\":0}}");
        app.link("evmebex://onlineCustomerService");
        app.tap("You can leave us feedback instead");
        FeedbackDialog form = (FeedbackDialog) app.top(OnlineCustomerActivity.class).getSupportFragmentManager().findFragmentByTag("FeedbackDialog");
        assertTrue(form != null && form.getDialog().isShowing());

        app.steps("type:etFeedBackDesc=The gift I sent never arrived tap:@id/tvbSubmit");
        assertEquals(form.getString(R.string.lyg_customer_feed_back_type_error), told());
        app.steps("tap:Bug type:etFeedBackDesc=Not there tap:@id/tvbSubmit");
        assertEquals(form.getString(R.string.lyg_customer_input_length_ten_error), told());
        assertTrue(app.api.requests().stream().noneMatch(r -> r.path.equals("/services/v2/appv2/setting/newFeedBack")));

        // the add cell's album: the gallery's two pictures checked (the form's picker shows no camera cell)
        app.steps("tap:+ tap:Album");
        RecyclerView grid = app.top(PictureSelectorActivity.class).findViewById(R.id.picture_recycler);
        app.tap(grid.getChildAt(0).findViewById(R.id.btnCheck)).tap(grid.getChildAt(1).findViewById(R.id.btnCheck)).tap("@id/picture_tv_ok");
        app.top(OnlineCustomerActivity.class);
        List<LocalMedia> pictures = new ArrayList<>(form.imageAdapter.getData());
        assertEquals(2, pictures.size());
        // the first picture's preview deletes it (confirmed), and back on the form one is left
        app.tap(form.imageRecycler.getChildAt(0)).top(MPreviewActivity.class);
        app.steps("tap:@id/tv_preview_right tap:@id/dialog_right_button back");
        app.top(OnlineCustomerActivity.class);
        assertEquals("Upload 1 4", form.uploadView.getText().toString());
        app.steps("type:etFeedBackDesc=The gift I sent never arrived tap:@id/tvbSubmit");

        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v2/appv2/setting/newFeedBack"))));
        Map<String, String> sent = OrderApiStub.form(app.api.requests().stream()
                .filter(r -> r.path.equals("/services/v2/appv2/setting/newFeedBack")).findFirst().get().body);
        assertEquals("1", sent.get("content_type"));
        assertEquals("The gift I sent never arrived", sent.get("content"));
        // the one left is kept by the OSS replacement under feed/<its MD5>, and the feedback carries its URL as a JSON array
        List<String> urls = JSON.parseArray(sent.get("pic_arr"), String.class);
        assertEquals(1, urls.size());
        for (LocalMedia picture : pictures) {
            byte[] bytes = Files.readAllBytes(new File(picture.isCompressed() ? picture.getCompressPath() : picture.getPath()).toPath());
            String md5 = StartCommand.md5(bytes);
            boolean left = picture == pictures.get(1);
            assertArrayEquals(left ? bytes : null, app.api.object("/feed/" + md5));
            assertEquals(left, urls.contains("https://img.cdn.example/feed/" + md5));
        }
        assertTrue(app.await(() -> !form.isAdded()));
    }

    private static String told() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private static String item(String id, long from, long to, long time, String text) {
        return "{\"U\":\"" + id + "\",\"S\":" + from + ",\"R\":" + to + ",\"T\":\"6:" + from + ":" + to + "\",\"MT\":6,\"CT\":\""
                + time + "\",\"P\":\"{\\\"CTT\\\":1,\\\"ST\\\":\\\"1\\\",\\\"M\\\":\\\"" + text + "\\\"}\"}";
    }

    @Test
    public void aFailedGreetingShowsTheEmptyCenter() throws Exception {
        serve();
        server.answer("/services/v2/callcenter/v1/service/show", "{\"errcode\":1,\"errmsg\":\"busy\"}");
        Center center = new Center();
        CustomerServicePresenter presenter = new CustomerServicePresenter();
        presenter.attachView(center);

        presenter.loadCustomerMessage();
        OrderApiStub.await(() -> center.empty);

        assertTrue(center.empty);
        assertNull(center.greeting);
    }

    @Test
    public void historyMarksTheUsersOwnMessagesAsSent() throws Exception {
        serve();
        IMConfigToolkit.putUserId("7");
        server.answer("/services/v2/callcenter/v1/service/history", "{\"errcode\":0,\"data\":{\"items\":["
                + "{\"U\":\"a\",\"S\":7,\"T\":1000},{\"U\":\"b\",\"S\":9,\"T\":2000}]}}");

        List<ChatContentMessage> page = new CustomerHistoryLoader("customer", 0).loadHistory(null);

        assertEquals(2, page.size());
        assertEquals(ChatContentMessage.ChatMessageDirect.Send, page.get(0).getDirect());
        assertEquals(ChatContentMessage.ChatMessageStatus.SendSuccess, page.get(0).getStatus());
        assertEquals(ChatContentMessage.ChatMessageDirect.Receive, page.get(1).getDirect());
        assertEquals(ChatContentMessage.ChatMessageStatus.Unacked, page.get(1).getStatus());
    }

    @Test
    public void aFailedHistoryRequestGivesAnEmptyPage() throws Exception {
        serve();
        server.answer("/services/v2/callcenter/v1/service/history", 500, "{}");

        assertTrue(new CustomerHistoryLoader("customer", 0).loadHistory(null).isEmpty());
    }
}
