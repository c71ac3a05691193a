/*
 * Covers three presenters that share one stub server. ChatRoomNoticePresenter loads a room's
 * notice, ChatRoomAdminPresenter loads two user lists, and ChatRoomJoinPresenter saves an edited
 * notice. Each test registers canned JSON for the paths it needs and attaches a small page that
 * keeps what its view callbacks receive. It then starts the call and waits on the field that
 * callback sets, because replies are handled asynchronously. Errors are read from the error field
 * the pages inherit from TestView.
 */
package app.chatroom.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.chatroom.entity.Notice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import app.chatroom.mvp.BlacklistView;
import app.chatroom.mvp.ChatRoomSettingView;
import app.chatroom.mvp.NoticeView;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.order.TestView;

/** Room administration: the room's notice and its admin list, through their presenters against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomAdminPresentersTest {

    private ApiStubServer server;

    /**
     * Keeps the loaded notice and whether the presenter reported none; no test here asserts empty.
     */
    static class NoticePage extends TestView implements NoticeView {
        Notice notice;
        boolean empty;

        @Override
        public void showNotice(Notice data) {
            notice = data;
        }

        @Override
        public void onNoticeEmpty() {
            empty = true;
        }
    }

    static class SettingPage extends TestView implements ChatRoomSettingView {
        boolean saved;

        @Override
        public void onSettingSaved() {
            saved = true;
        }
    }

    /**
     * Implements BlacklistView, but the tests feed it the room's admin list, so the users it
     * receives are kept as admins.
     */
    static class AdminPage extends TestView implements BlacklistView {
        List<ChatRoomUserEntity> admins;
        boolean empty;

        @Override
        public void showBlacklist(List<ChatRoomUserEntity> userList) {
            admins = userList;
        }

        @Override
        public void onBlacklistEmpty() {
            empty = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theRoomsNoticeReachesTheEditor() {
        server.answer("/services/v1/chatroom/notice", "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "{\"notice_title\":\"Rules\",\"notice_content\":\"Be kind\"}}");
        NoticePage page = new NoticePage();
        ChatRoomNoticePresenter presenter = new ChatRoomNoticePresenter();
        presenter.attachView(page);
        presenter.loadNotice(9);
        // loadNotice returns before the reply is handled, so the test waits until showNotice has
        // run.
        OrderApiStub.await(() -> page.notice != null);

        assertEquals("Rules", page.notice.getNoticeTitle());
        assertEquals("Be kind", page.notice.getNoticeContent());
        // The room id travels in the form-encoded body, which OrderApiStub.form reads back into a
        // map.
        assertEquals("9", OrderApiStub.form(server.requests().get(0).body).get("room_id"));
    }

    @Test
    public void aRefusedNoticeShowsTheServersMessage() {
        // A reply with a non-zero errcode: the test expects its errmsg text in the page's error
        // and no notice.
        server.answer("/services/v1/chatroom/notice", "{\"errcode\":1106,\"errmsg\":\"room closed\",\"data\":null}");
        NoticePage page = new NoticePage();
        ChatRoomNoticePresenter presenter = new ChatRoomNoticePresenter();
        presenter.attachView(page);
        presenter.loadNotice(9);
        OrderApiStub.await(() -> page.error != null);

        assertEquals("room closed", page.error);
        assertNull(page.notice);
    }

    @Test
    public void theAdminListIsShownAndAnEmptyOneSaysSo() {
        server.answer("/services/v1/chatroom/zfb", "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "[{\"user_id\":\"7\",\"nickname\":\"Ann\"}]}");
        server.answer("/services/v1/chatroom/rdb", "{\"errcode\":0,\"errmsg\":\"\",\"data\":[]}");
        AdminPage page = new AdminPage();
        ChatRoomAdminPresenter presenter = new ChatRoomAdminPresenter();
        presenter.attachView(page);
        // removeFromBlacklist(9) is the call answered from the zfb path, and its one user reaches
        // showBlacklist.
        presenter.removeFromBlacklist(9);
        OrderApiStub.await(() -> page.admins != null);
        // addToBlacklist(9) gets the empty array from rdb and must report it through
        // onBlacklistEmpty; the admins assertions below still see Ann, so the empty reply must not
        // reach showBlacklist.
        presenter.addToBlacklist(9);
        OrderApiStub.await(() -> page.empty);

        assertEquals("7", page.admins.get(0).getId());
        assertEquals("Ann", page.admins.get(0).getNickName());
        assertTrue(page.empty);
    }

    @Test
    public void anEditedNoticeIsSentWithItsTitleAndText() {
        server.answer("/services/v1/chatroom/noticem", "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "{\"notice_title\":\"Rules\",\"notice_content\":\"Be kind\"}}");
        SettingPage page = new SettingPage();
        // The notice edit goes through ChatRoomJoinPresenter.updateRoomSetting and is confirmed by
        // onSettingSaved.
        ChatRoomJoinPresenter presenter = new ChatRoomJoinPresenter();
        presenter.attachView(page);
        presenter.updateRoomSetting(9, "Rules", "Be kind");
        OrderApiStub.await(() -> page.saved);

        // The room id, title and text are sent as separate form fields of the first request.
        Map<String, String> sent = OrderApiStub.form(server.requests().get(0).body);
        assertEquals("9", sent.get("room_id"));
        assertEquals("Rules", sent.get("notice_title"));
        assertEquals("Be kind", sent.get("notice_content"));
    }
}
