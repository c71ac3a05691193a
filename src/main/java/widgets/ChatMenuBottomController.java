/*
 * A chat input bar that inflates its own layout with a text field, a send button and a horizontal
 * list of quick question items. The send button shows only while the field holds text, and
 * pressing it hands the text to OnSendTextListener and clears the field. Question items arrive
 * through bindProblemOperateData, and tapping one either opens a gift dialog or passes the entity
 * to OnOperateSendListener. Both listeners are optional public fields set through their setters.
 */
package widgets;

import adapter.CommonProblemOperateAdapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.social.control.ModuleHolder;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.customer.R;
import com.evmebex.widgets.PasteEditText;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.decoration.SpacingDecoration;

import entity.QuestionsEntity;

import java.util.List;

public class ChatMenuBottomController extends RelativeLayout implements View.OnClickListener{

    public RecyclerView mRecycler;
    public PasteEditText mEtChatInput;
    public Button btnSend;
    public CommonProblemOperateAdapter mOperateAdapter;
    /**
     * Every constructor runs init, so the child views and the adapter exist whichever constructor
     * builds this view.
     */
    public ChatMenuBottomController(Context context) {
        super(context);
        init();
    }

    public ChatMenuBottomController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatMenuBottomController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.chat_input_controller,this);
        mRecycler = (RecyclerView) findViewById(R.id.recycler);
        mEtChatInput = (PasteEditText) findViewById(R.id.etChat);
        btnSend = findViewById(R.id.btnSend);
        btnSend.setOnClickListener(this);

        mEtChatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hides the button whenever the field empties, including after a send clears it
                // with setText("").
                if(!TextUtils.isEmpty(editable.toString())){
                    btnSend.setVisibility(VISIBLE);
                    btnSend.setBackgroundResource(com.evmebex.widgets.R.drawable.btn_green_selector);
                }else{
                    btnSend.setVisibility(GONE);
                }
            }
        });
        initRecyclerData();
    }




    private void initRecyclerData(){
        // The list starts hidden and appears only once bindProblemOperateData receives a non-empty
        // list. Items are laid out horizontally, with 12 dp converted to pixels as spacing.
        mRecycler.setVisibility(GONE);
        mOperateAdapter = new CommonProblemOperateAdapter();
        mRecycler.setFocusable(false);
        LinearLayoutManager ms = new WrapContentLinearLayoutManager(getContext());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler.addItemDecoration(new SpacingDecoration(DensityUtil.dip2px(12.0F)));
        mRecycler.setLayoutManager(ms);
        mRecycler.setAdapter(mOperateAdapter);
    }

    public void bindProblemOperateData(List<QuestionsEntity> problemOperates){
        // A null or empty list only hides the row and does not clear the adapter, so any earlier
        // items stay in the adapter while hidden.
        if(mOperateAdapter==null || problemOperates == null || problemOperates.size()<=0){
            mRecycler.setVisibility(GONE);
            return;
        }

        mRecycler.setVisibility(VISIBLE);
        mOperateAdapter.setNewData(problemOperates);
        // Each call replaces the item click listener. Without an operate listener a tap does
        // nothing, even for type 2, which otherwise opens the gift dialog with the entity's target
        // instead of forwarding it.
        mOperateAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(onOperateSendCallBackListener==null ||adapter ==null) return;
            QuestionsEntity questionsEntity = (QuestionsEntity)adapter.getItem(position);
            if(questionsEntity==null) return;
            if(questionsEntity.getType()==2){
                ModuleHolder.getInstance().getGiftModule().showGiftDialog(getContext(),questionsEntity.getTarget());
            }else{
                onOperateSendCallBackListener.onOperateSend(questionsEntity);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        // The text is sent and the field cleared only when a send listener is set; otherwise the
        // input is kept.
        if(id == R.id.btnSend){
            if(onSendCallBackListener!=null){
                onSendCallBackListener.onSendText(getInputText());
                mEtChatInput.setText("");
            }
        }
        // Reports every click to the analytics helper, whatever the view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public EditText getEditText() {
        return mEtChatInput;
    }

    public String getInputText(){
        // Returns an empty string when the field is missing, otherwise its current text, which may
        // itself be empty.
        if(mEtChatInput==null) return "";
        return mEtChatInput.getText().toString();
    }

    public void setOnSendTextCallBackListener(OnSendTextListener onSendCallBackListener) {
        this.onSendCallBackListener = onSendCallBackListener;
    }

    public OnSendTextListener onSendCallBackListener;

    public interface OnSendTextListener{
            void onSendText(String text);
    }


    public void setOnOperateSendCallBackListener(OnOperateSendListener onOperateSendCallBackListener) {
        this.onOperateSendCallBackListener = onOperateSendCallBackListener;
    }

    public interface OnOperateSendListener{
        void onOperateSend(QuestionsEntity entity);
    }

    public OnOperateSendListener onOperateSendCallBackListener;
}
