package widgets;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import entity.QuestionsEntity;

@RunWith(RobolectricTestRunner.class)
public class ChatMenuBottomControllerTest {

    private static QuestionsEntity question(String name, int type) {
        QuestionsEntity q = new QuestionsEntity();
        q.name = name;
        q.type = type;
        return q;
    }

    @Test
    public void typedTextIsSentAndClearedAndACommonQuestionIsSentByTap() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatMenuBottomController controller = new ChatMenuBottomController(activity);
        List<String> sent = new ArrayList<>();
        controller.setOnSendTextCallBackListener(sent::add);
        controller.setOnOperateSendCallBackListener(q -> sent.add("question " + q.getName()));

        assertEquals(View.GONE, controller.btnSend.getVisibility());
        controller.getEditText().setText("hello");
        assertEquals(View.VISIBLE, controller.btnSend.getVisibility());
        controller.btnSend.performClick();
        assertEquals("", controller.getInputText());
        assertEquals(View.GONE, controller.btnSend.getVisibility());

        // the question row shows only with questions
        controller.bindProblemOperateData(new ArrayList<>());
        assertEquals(View.GONE, controller.mRecycler.getVisibility());
        controller.bindProblemOperateData(Arrays.asList(question("refund", 1), question("rules", 1)));
        assertEquals(View.VISIBLE, controller.mRecycler.getVisibility());
        controller.mOperateAdapter.setOnItemClick(null, 1);

        assertEquals(Arrays.asList("hello", "question rules"), sent);
    }
}
