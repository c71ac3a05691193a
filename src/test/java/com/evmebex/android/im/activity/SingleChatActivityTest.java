package com.evmebex.android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.room.im.activity.RoomIMActivity;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.oss.R;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.stream.IntStream;

import app.chat.order.OrderChatMessages;
import app.chat.voice.VoicePlayer;
import app.order.OrderApiStub;
import app.start.StartCommand;

/**
 * After the login a 1:1 chat opened by its link sends a typed text through the IM's HTTP route, and a
 * picture and a text that the IM server delivers show in the chat; texts sent show the time the server took them and
 * show again in the chat reopened; the chat with a master greets once; voice messages play from their rows.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleChatActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aTypedTextGoesOutAndDeliveredMessagesShow() throws Exception {
        app.login();
        app.link("evmebex://privateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        SingleChatActivity chat = app.top(SingleChatActivity.class);
        app.steps("type:et_chat=hello there tap:发送");
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals("/api/messages/send")
                && "hello there".equals(OrderApiStub.form(r.body).get("message")))));

        app.deliverFromBo("m-2", System.currentTimeMillis(), "{\"CTT\":3,\"M\":\"{\\\"thumbnailUrl\\\":\\\"http://127.0.0.1/p.jpg\\\",\\\"width\\\":40,\\\"height\\\":30}\",\"ST\":\"3\"}");
        Thread.sleep(5);
        app.deliverFromBo("m-3", System.currentTimeMillis(), "{\"CTT\":1,\"M\":\"hi back\",\"ST\":\"1\"}");
        assertTrue(app.await(() -> app.texts().contains("hi back")));
        int picture = chat.chatAdapter.getCount() - 2;
        assertEquals(3, chat.chatAdapter.getItem(picture).getContentType());
        View row = chat.chatAdapter.getView(picture, null, chat.messageList);
        assertEquals("http://127.0.0.1/p.jpg", row.findViewById(R.id.iv_sendPicture).getTag(R.id.id_urls));

        // a tall screenshot (narrower than 1:2) stays within the picture's bounds: its full height, half as wide
        app.deliverFromBo("m-4", System.currentTimeMillis(), "{\"CTT\":3,\"M\":\"{\\\"thumbnailUrl\\\":\\\"http://127.0.0.1/t.jpg\\\",\\\"width\\\":30,\\\"height\\\":100}\",\"ST\":\"3\"}");
        assertTrue(app.await(() -> chat.chatAdapter.getCount() == picture + 3));
        ImageView tall = chat.chatAdapter.getView(picture + 2, null, chat.messageList).findViewById(R.id.iv_sendPicture);
        assertEquals(tall.getMaxHeight(), tall.getLayoutParams().height);
        assertEquals(tall.getMaxHeight() / 2, tall.getLayoutParams().width);
    }

    /**
     * Bo's voices play from their rows: a tap plays one on its downloaded file, its icon animating, a second tap stops
     * it, and at its end its icon is still; a voice the server does not have says it is loading and plays nothing; the
     * user's recorded voice plays from its own row; leaving the chat stops the voice; in the room's private chat his
     * voice plays too. A long press on a card opens its message menu.
     */
    @Test
    public void aTapOnAVoiceRowPlaysItAndASecondTapStopsIt() throws Exception {
        app.login();
        app.api.answerFile("/voice/six.aac", aac(6));
        app.api.answerFile("/voice/eleven.aac", aac(11));
        app.steps("allow:android.permission.RECORD_AUDIO");
        app.link("evmebex://privateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        SingleChatActivity chat = app.top(SingleChatActivity.class);
        app.deliverFromBo("k-1", System.currentTimeMillis(), "{\"CTT\":5,\"ST\":\"5\",\"EXT\":"
                + new Gson().toJson("{\"card_type\":\"1\",\"user_id\":\"20002\",\"p_c_nick_name\":\"Cy\"}") + "}");
        assertTrue(app.await(() -> app.texts().contains("Cy")));
        app.hold("@id/msg_content");
        assertTrue(app.texts().containsAll(Arrays.asList("Delete", "Report")));
        app.back();
        // three voices Bo recorded seconds apart; the server has no file for the last
        String[] names = {"six", "eleven", "gone"};
        for (int i = 0; i < names.length; i++) {
            app.deliverFromBo("v-" + names[i], System.currentTimeMillis() + 3000 * i, "{\"CTT\":4,\"ST\":\"4\",\"M\":" + new Gson().toJson(
                    "{\"remoteAacUrl\":\"" + app.api.url() + "voice/" + names[i] + ".aac\",\"duration\":" + (6 + 5 * i) + "}") + "}");
        }
        assertTrue(app.await(() -> chat.chatAdapter.getCount() == 4 && IntStream.range(1, 4)
                .allMatch(i -> chat.chatAdapter.getItem(i).getVoiceMessageContent().getDownloadStatus() != null)));
        VoicePlayer player = VoicePlayer.getInstance();

        View six = voiceIcon(chat.messageList, "v-six");
        app.tap(six);
        assertEquals("v-six", player.message.getUuid());
        assertEquals(player.content.getLocalAACUrl(), player.currentPath);
        assertTrue(player.mediaPlayer.isPlaying() && animates(six));
        app.tap(six);
        assertFalse(player.playing || animates(six));

        View eleven = voiceIcon(chat.messageList, "v-eleven");
        long tapped = SystemClock.uptimeMillis();
        app.tap(eleven);
        assertTrue(player.playing && animates(eleven));
        assertTrue(app.await(() -> !player.playing));
        assertTrue(SystemClock.uptimeMillis() - tapped >= 11_000);
        assertFalse(animates(eleven));

        app.tap(voiceIcon(chat.messageList, "v-gone"));
        TextView told = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals(chat.getString(R.string.voice_downloading), told.getText().toString());
        assertFalse(player.playing);

        app.steps("tap:@id/btn_keyboard_record hold:@id/btn_voice");
        ChatContentMessage mine = chat.chatAdapter.getItem(chat.chatAdapter.getCount() - 1);
        // its upload and send settle first: the re-layout its status change makes would stop a voice playing
        assertTrue(app.await(() -> mine.getStatus() != ChatContentMessage.ChatMessageStatus.Sending));
        View own = voiceIcon(chat.messageList, mine.getUuid());
        app.tap(own);
        assertEquals(mine.getVoiceMessageContent().getLocalAACUrl(), player.currentPath);
        assertTrue(player.playing && animates(own));
        assertTrue(app.await(() -> !player.playing));

        app.tap(voiceIcon(chat.messageList, "v-eleven"));
        assertTrue(player.playing);
        app.back();
        assertFalse(player.playing);

        app.link("evmebex://roomPrivateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        RoomIMActivity room = app.top(RoomIMActivity.class);
        View roomSix = voiceIcon(room.messageList, "v-six");
        app.tap(roomSix);
        assertEquals("v-six", player.message.getUuid());
        assertTrue(player.mediaPlayer.isPlaying() && animates(roomSix));
    }

    /** An AAC file of 16 kHz ADTS frames (64 ms each) that lasts the seconds. */
    private static File aac(int seconds) throws Exception {
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        for (int i = 0; i < seconds * 16000 / 1024 + 1; i++) {
            frames.write(new byte[] {(byte) 0xFF, (byte) 0xF1, 0x60, 0x40, 0x02, 0x1F, (byte) 0xFC, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        }
        File file = File.createTempFile("voice", ".aac");
        file.deleteOnExit();
        return Files.write(file.toPath(), frames.toByteArray()).toFile();
    }

    /** The voice icon of the list's row for the message, the list scrolled to it as a finger scrolls it where it does not show. */
    private View voiceIcon(ListView list, String uuid) throws Exception {
        View[] icon = new View[1];
        // the row as the list shows it laid out, else the list scrolled to it
        app.await(() -> {
            icon[0] = null;
            for (int i = 0; !list.isLayoutRequested() && i < list.getChildCount(); i++) {
                View row = list.getChildAt(i).findViewById(R.id.iv_voice);
                icon[0] = row != null && uuid.equals(row.getTag()) ? row : icon[0];
            }
            for (int i = 0; icon[0] == null && !list.isLayoutRequested() && i < list.getCount(); i++) {
                if (list.getItemAtPosition(i) instanceof ChatContentMessage && uuid.equals(((ChatContentMessage) list.getItemAtPosition(i)).getUuid())) {
                    list.setSelection(i);
                }
            }
            return icon[0] != null;
        });
        return icon[0];
    }

    private static boolean animates(View icon) {
        return ((ImageView) icon).getDrawable() instanceof AnimationDrawable && ((AnimationDrawable) ((ImageView) icon).getDrawable()).isRunning();
    }

    /** The position of the chat's row that holds the text, or -1. */
    private static int row(SingleChatActivity chat, String text) {
        for (int i = 0; i < chat.chatAdapter.getCount(); i++) {
            if (text.equals(chat.chatAdapter.getItem(i).getContent())) {
                return i;
            }
        }
        return -1;
    }

    /** Two texts sent to Cy each carry the time the server took them, shown as today's, and both show again in her chat reopened. */
    @Test
    public void sentTextsShowTodaysTimeAndStayAfterReopening() throws Exception {
        app.login();
        String link = "evmebex://privateChat?result={\"userId\":\"20002\",\"userName\":\"Cy\"}";
        app.link(link);
        SingleChatActivity chat = app.top(SingleChatActivity.class);
        long before = System.currentTimeMillis();
        app.steps("type:et_chat=first of two tap:发送 type:et_chat=second of two tap:发送");
        String[] texts = {"first of two", "second of two"};
        for (String text : texts) {
            assertTrue(app.await(() -> row(chat, text) >= 0
                    && chat.chatAdapter.getItem(row(chat, text)).getStatus() == ChatContentMessage.ChatMessageStatus.SendSuccess));
            ChatContentMessage sent = chat.chatAdapter.getItem(row(chat, text));
            assertTrue(sent.getTimestamp() >= before && sent.getTimestamp() <= System.currentTimeMillis());
            TextView time = chat.chatAdapter.getView(row(chat, text), null, chat.messageList).findViewById(R.id.timestamp);
            // today's time as the chat shows it; the second, sent in the first's minute, shows none of its own
            String today = new SimpleDateFormat("HH:mm").format(new Date(sent.getTimestamp()));
            assertTrue(text.equals(texts[0]) ? today.equals(time.getText().toString()) && time.getVisibility() == View.VISIBLE
                    : time.getVisibility() != View.VISIBLE || today.equals(time.getText().toString()));
        }
        app.back();
        app.link(link);
        SingleChatActivity reopened = app.top(SingleChatActivity.class);
        // both show again, in the order they were sent
        assertTrue(app.await(() -> app.texts().contains("first of two") && app.texts().contains("second of two")
                && row(reopened, "first of two") < row(reopened, "second of two")));
    }

    /** The master chat, opened as the pay screens open it (ChatNavigator.openFriendChat), greets once. */
    @Test
    public void theMasterChatGreetsOnce() throws Exception {
        app.login();
        OrderChatMessages.openChatWithType(app.top(), "master_chat", "20001", "Bo", 0);
        assertTrue(app.await(() -> app.top() instanceof SingleChatActivity));
        SingleChatActivity chat = app.top(SingleChatActivity.class);
        assertTrue(app.await(() -> chat.chatAdapter.getCount() > 0));
        // the screen's later loads of its latest messages (a second on open, another after the IM's login) greet no more
        app.settle();
        assertEquals(1, chat.chatAdapter.getCount());
        assertEquals(chat.getString(R.string.a_2000001), chat.chatAdapter.getItem(0).getContent());
    }

    /**
     * The photo strip shows the two pictures of the device's gallery; each picked and sent in turn is uploaded
     * (the API stand-in keeps it under chat/<md5>) and goes out with the object's URL; a send with none picked sends nothing.
     */
    @Test
    public void twoPicturesOfTheGalleryAreSentOneAfterTheOther() throws Exception {
        app.login().link("evmebex://privateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        SingleChatActivity chat = app.top(SingleChatActivity.class);
        int before = chat.chatAdapter.getCount();
        app.steps("tap:@id/btn_keyboard_photo tap:@id/sendImageTV");
        assertEquals(before, chat.chatAdapter.getCount());
        assertEquals(2, chat.photoRecyclerView.getChildCount());
        for (int i = 0; i < 2; i++) {
            app.tap(chat.photoRecyclerView.getChildAt(i).findViewById(R.id.rl_selected_number)).tap("@id/sendImageTV");
        }

        assertTrue(app.await(() -> chat.chatAdapter.getCount() == before + 2
                && chat.chatAdapter.getItem(before).getStatus() == ChatContentMessage.ChatMessageStatus.SendSuccess
                && chat.chatAdapter.getItem(before + 1).getStatus() == ChatContentMessage.ChatMessageStatus.SendSuccess));
        assertNotEquals(chat.chatAdapter.getItem(before).getImageMessageContent().remoteUrl,
                chat.chatAdapter.getItem(before + 1).getImageMessageContent().remoteUrl);
        for (int row = before; row < before + 2; row++) {
            // the picture sent is kept by the OSS replacement under chat/<its MD5>, and its message carries that object's URL
            String url = chat.chatAdapter.getItem(row).getImageMessageContent().remoteUrl;
            String md5 = url.substring(url.lastIndexOf('/') + 1);
            assertEquals("https://imgim.cdn.example/chat/" + md5, url);
            assertEquals(md5, StartCommand.md5(app.api.object("/chat/" + md5)));
            assertTrue(app.api.requests().stream().map(r -> r.path.equals("/api/messages/send") ? OrderApiStub.form(r.body) : null)
                    .anyMatch(form -> form != null && "4:10001:20001".equals(form.get("thread")) && "3".equals(form.get("content_type"))
                            && url.equals(JSON.parseObject(form.get("message")).getString("remoteUrl"))));
        }
    }
}
