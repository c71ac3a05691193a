/*
 * A debug screen that dumps local data into a scrolling text view. It can show recent chat entries
 * from the chat DAO or the cached profile of the current user, and it has clear and back buttons
 * plus an environment-switch button. Every click goes through the single onClick switch, which
 * reports the click to the analytics helper after handling it. No state is kept besides the output
 * view that onCreate assigns.
 */
package com.evmebex.android.main.secret;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.evmebex.android.core.parse.entity.base.TagWithState;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.reactnative.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chat.support.UserInfoCache;
import app.config.UserSession;
import app.db.DaoProvider;

import java.util.List;

public class SecretActivity extends Activity implements View.OnClickListener {
    /**
     * Assigned in onCreate; each output branch of onClick writes to it, so it must be set before
     * any button click arrives.
     */
    public TextView outputView;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btn_clear:
                outputView.setText("");
                break;
            case R.id.btn_read_user_chat_history:
                // Cleared before the DAO call so that a null result leaves the view empty instead
                // of showing the previous dump.
                outputView.setText("");
                List<TagWithState> chatList = DaoProvider.getChatDao().loadRecent();
                if (chatList == null) break;
                StringBuilder sb = new StringBuilder();
                // Each entry's toString is put on its own line; an empty list produces empty text.
                for (int i = 0, l = chatList.size(); i < l; i++) {
                    sb.append(chatList.get(i).toString() + "\n");
                }
                outputView.setText(sb.toString());
                break;
            case R.id.btn_read_user:
                outputView.setText("");
                // The user info is looked up by the session's user id; when the cache has no entry
                // the view stays blank because it was cleared just above.
                UserInfoBean userInfo = UserInfoCache.loadUserInfoFromCache(UserSession.getHxUserId());
                if (userInfo != null) {
                    outputView.setText(userInfo.toString());
                }
                break;
            case R.id.btn_env:
                startActivity(new Intent(this, SwitchEnvironmentActivity.class));
                break;
            default:
                break;
        }
        // Runs after the switch for every id, including the finish branch and ids that fall to
        // default.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secret);
        findViewById(R.id.iv_title_left).setOnClickListener(this);
        findViewById(R.id.iv_title_left).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_read_user_chat_history).setOnClickListener(this);
        findViewById(R.id.btn_read_user).setOnClickListener(this);
        // btn_env is set to GONE here, so the environment screen is not reachable from this layout
        // while it stays hidden, even though it gets a listener below.
        findViewById(R.id.btn_env).setVisibility(View.GONE);
        // btn_gift has no case in onClick, so its clicks fall to default and are only tracked.
        findViewById(R.id.btn_gift).setOnClickListener(this);
        findViewById(R.id.btn_clear).setOnClickListener(this);
        findViewById(R.id.btn_env).setOnClickListener(this);
        outputView = (TextView) findViewById(R.id.tv_output);
        // Lets long dumps scroll inside the TextView itself.
        outputView.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
