/*
 * Edits one piece of profile text and hands it back to the caller in the "return_text" extra. The
 * intent extras choose the kind of text (type 1 is the username, type 2 the signature), the title,
 * the starting text, the length limit and whether leaving needs a confirmation. initWidgets seeds
 * the field and keeps an "n/max" counter current by posting message 2 to handler; message 1 shows
 * a toast. initWidgets posts to handler, so onCreate builds handler before calling super.
 * submitText checks the text and finishes with RESULT_OK. The title-bar arrow and the system back
 * key run the same discard-confirmation logic.
 */
package com.evmebex.android.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.oss.R;
import com.evmebex.widgets.TitleBarWhite;

import user.bind.ProfileEditPresenter;
import user.bind.ProfileEditView;
import app.userinfo.presenter.UserInfoPresenter;

import java.util.List;

public class ProfileModifySingleTextActivity extends BaseMvpActivity<ProfileEditView,ProfileEditPresenter> implements ProfileEditView{


    /**
     * Read from the "type" extra: 1 edits the username, 2 the signature; any other value,
     * including the default 0, returns no text.
     */
    public int type;
    public Handler handler;
    public EditText editText;
    public CommonDialog dialog;
    public String title;
    public String currentText;
    /**
     * Used when "max_len" is absent; it drives both the input filter and the counter's
     * denominator.
     */
    public int maxLength = 10;
    /**
     * When true, leaving with changed, non-empty text asks for confirmation before anything is
     * discarded.
     */
    public boolean backTip;
    public TextView countView;
    /**
     * Created lazily in submitText only for types 1 and 2; it holds the edited value that goes
     * back to the caller.
     */
    public UserInfoBean userInfo;
    public TitleBarWhite titleBar;

    @Override
    public int getResourceId() {
        return R.layout.act_profile_modify_single_text;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public ProfileEditPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void initWidgets() {

        editText= (EditText)this.findViewById(R.id.et_text);
        countView= (TextView)this.findViewById(R.id.txt_count);

        Intent intent= this.getIntent();
        Bundle extras= intent.getExtras();
        // Without extras nothing can be configured, so the screen closes before the title bar or
        // the listeners are set up.
        if(extras==null){
            this.finish();
            return;
        }

        title= extras.getString("set_title");
        titleBar= (TitleBarWhite)this.findViewById(R.id.title_bar);
        titleBar.setTitle(title);
        titleBar.setRightText(ResUtil.getString(AppMaster.getInstance().getAppContext(),R.string.a_0173));
        titleBar.setLeftImageVisiable(true);
        titleBar.setUpLeftImage(new TitleBarWhite.OnLeftImageClickListener() {
            @Override
            public boolean onLeftImageClick() {

                ProfileModifySingleTextActivity.this.handleBackPress();

                return false;
            }
        });
        titleBar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileModifySingleTextActivity.this.submitText();
            }

        });
        type = intent.getIntExtra("type", 0);
        currentText = extras.getString("curr_text");
        // -1 marks a missing extra and falls back to 10; an explicit 0 is kept, which makes the
        // seeded text empty and blocks all typing.
        maxLength = extras.getInt("max_len", -1);
        if (maxLength == -1) {
            maxLength = 10;
        }
        backTip = extras.getBoolean("back_tip", false);

        countView.setText("0/" + maxLength);
        // Starting text longer than the limit is cut, for example with maxLength 10 a 14-character
        // name shows its first 10 characters and the counter reads "10/10".
        if (currentText != null && !"".equalsIgnoreCase(currentText)) {
            if (currentText.length() <= maxLength) {
                editText.setText(currentText);
                // The TextWatcher is only added later, so this setText fires no callback and the
                // counter has to be updated here by hand.
                handler.obtainMessage(2,
                        currentText.length() + "").sendToTarget();
            } else {
                editText.setText(currentText.substring(0, maxLength));
                handler.obtainMessage(2,
                        maxLength + "").sendToTarget();
            }
        } else {
            // With no starting text, the caller's "curr_hint" is shown, or a default string when
            // that hint is null or empty.
            String hint = extras.getString("curr_hint");
            if (hint == null || "".equalsIgnoreCase(hint)) {
                editText.setHint(getResources().getString(R.string.a_0959));
            } else {
                editText.setHint(hint);
            }
        }

        // A LengthFilter limits only later edits, not text already in the field, which is why the
        // starting text was truncated by hand above.
        this.applyLengthFilter(editText);

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // With the filter in place s.length() never exceeds maxLength, so the counter
                // stays within "0/max" to "max/max".
                if (s != null) {
                    handler.obtainMessage(2,
                            s.length() + "").sendToTarget();
                } else {
                    handler.obtainMessage(2, "0")
                            .sendToTarget();
                }
            }
        });
    }

    /**
     * Checks the field and returns its text to the caller; it is reached from the title bar's
     * right text and from the positive button of the discard dialog. If the text is rejected, a
     * toast explains why and the screen stays open.
     */
    public final void submitText() {
        Editable editableText = editText.getEditableText();
        String placeHolder = editableText == null ? null : editableText.toString();
        if (placeHolder == null) {
            handler.obtainMessage(1,
                    getResources().getString(R.string.a_0960))
                    .sendToTarget();
            return;
        } else {
            String newText = placeHolder;
            // Types other than 2 reject empty or whitespace-only text, for example "   " trims to
            // "" and is refused, while a signature may be cleared to empty.
            if (type != 2 && ("".equalsIgnoreCase(newText)
                    || "".equalsIgnoreCase(newText.trim()))) {
                handler.obtainMessage(1,
                        getResources().getString(R.string.a_0960))
                        .sendToTarget();
                return;
            } else {
                if (getIntent() != null) {
                    if (type == 2) {
                        if (userInfo == null) {
                            userInfo = new UserInfoBean();
                        }
                        userInfo.setSignature(newText);
                    }else if(type==1){
                        if (userInfo == null) {
                            userInfo = new UserInfoBean();
                        }
                        userInfo.setUsername(newText);
                    }
                    // For types 1 and 2 the value is read back from userInfo. For any other type
                    // no case matches, so RESULT_OK comes with an intent that has no
                    // "return_text".
                    Intent dataBack = new Intent();
                    switch (type) {
                        case 1:
                            dataBack.putExtra("return_text", userInfo.getUsername());
                            break;
                        case 2:
                            dataBack.putExtra("return_text", userInfo.getSignature());
                            break;
                    }
                    this.setResult(RESULT_OK, dataBack);
                    this.finish();
                }
            }
        }
    }

    @Override
    public void onStatusCode(int code) {
        showError(ResUtil.getString(AppMaster.getInstance().getAppContext(),R.string.a_0066));
    }

    @Override
    public void onProfileSaved() {

    }

    @Override
    public void onProfileError() {

    }

    /**
     * Returns whatever submitText last stored in userInfo; if nothing was stored, the screen
     * closes without setting a result.
     */
    @Override
    public void onUserSaved(UserInfoBean info, String msg) {
        if (userInfo != null) {
            Intent data = new Intent();//返回数据给上一个Activity
            switch (type) {
                case 1:
                    data.putExtra("return_text", userInfo.getUsername());
                    break;
                case 2:
                    data.putExtra("return_text", userInfo.getSignature());
                    break;
            }
            this.setResult(RESULT_OK, data);
        }
        this.finish();
    }

    @Override
    public void onTagsLoaded(List<String> tags) {
    }

    /**
     * With backTip on, the screen closes silently when the field is empty or equals currentText;
     * otherwise a dialog offers to submit or discard. Seeded text that was truncated never equals
     * currentText, so such a screen asks even when the user changed nothing.
     */
    @Override
    public void onBackPressed() {
        if (backTip) {
            //确认
            if (editText.getEditableText() == null || StringUtils.isEmpty(editText.getEditableText().toString())) {
                this.setResult(RESULT_CANCELED);
                this.finish();
                return;
            }
            if (editText.getEditableText().toString().equals(currentText)) {
                this.setResult(RESULT_CANCELED);
                this.finish();
                return;
            }

            // Any earlier dialog is cancelled first, so only one confirmation is ever on screen.
            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.a_0813)
                    + (StringUtils.isEmpty(title) ? getResources().getString(R.string.a_0961) : title));
            builder.setContent(getResources().getString(R.string.a_0963));
            builder.setPositiveButton(getResources().getString(R.string.a_0089), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dialog is assigned from builder.show() below; a click can only happen after
                    // show returns, so the field is set by then.
                    dialog.dismiss();
                    ProfileModifySingleTextActivity.this.submitText();
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.a_0160), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    //取消
                    ProfileModifySingleTextActivity.this.setResult(RESULT_CANCELED);
                    ProfileModifySingleTextActivity.this.finish();
                }
            });
            dialog = builder.show();
            return;
        }
        this.setResult(RESULT_CANCELED);
        this.finish();
    }

    /**
     * Runs for the title bar's left arrow and matches onBackPressed step for step; a change to one
     * has to be made to the other too.
     */
    public void handleBackPress() {
        if (backTip) {
            //确认
            if (editText.getEditableText() == null || StringUtils.isEmpty(editText.getEditableText().toString())) {
                this.setResult(RESULT_CANCELED);
                this.finish();
                return;
            }
            if (editText.getEditableText().toString().equals(currentText)) {
                this.setResult(RESULT_CANCELED);
                this.finish();
                return;
            }

            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.a_0813)
                    + (StringUtils.isEmpty(title)?getResources().getString(R.string.a_0961):title));
            builder.setContent(getResources().getString(R.string.a_0963));
            builder.setPositiveButton(getResources().getString(R.string.a_0089), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ProfileModifySingleTextActivity.this.submitText();
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.a_0160), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    //取消
                    ProfileModifySingleTextActivity.this.setResult(RESULT_CANCELED);
                    ProfileModifySingleTextActivity.this.finish();
                }
            });
            dialog = builder.show();
            return;
        }
        this.setResult(RESULT_CANCELED);
        this.finish();
    }

    /**
     * setFilters replaces every filter already on the field with this single length limit.
     */
    public void applyLengthFilter(EditText editText) {
        InputFilter.LengthFilter filter=new InputFilter.LengthFilter(maxLength);
        editText.setFilters(new InputFilter[]{filter});
    }

    // message 1 shows a toast, message 2 updates the character counter
    private void initHandler() {
        // Messages whose obj is null are dropped; the no-argument Handler binds to the looper of
        // the thread calling initHandler, here the one running onCreate.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg == null) {
                    return;
                }

                switch (msg.what) {
                    case 1: {
                        if (msg.obj == null) {
                            return;
                        } else {
                            ToastUtil.showToast(ProfileModifySingleTextActivity.this, msg.obj.toString());
                        }
                    }
                    break;

                    case 2: {
                        if (msg.obj == null) {
                            return;
                        } else {
                            countView.setText(msg.obj.toString() + "/" + maxLength);
                        }
                    }
                    break;

                }

            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initHandler();
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Pending toasts and counter updates are removed so none of them runs against views of a
        // destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        super.onDestroy();
    }
}
