/*
 * Main-thread Handler that shows load progress as a percentage in a TextView and ProgressBar, and
 * hides both when told to. The context is held weakly, and messages are ignored once it has been
 * collected.
 */
package app.image;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class ProgressHandler extends Handler {
 
    public final WeakReference<Context> contextRef;    
    //上下文  
    public TextView textView;
    public ProgressBar progressBar;

    public ProgressHandler(Context context, TextView textView, ProgressBar progressBar) {    
        // Bound to the main looper, so messages sent from any thread update the views on the UI
        // thread.
        super(Looper.getMainLooper());    
        contextRef = new WeakReference<Context>(context);
        this.textView = textView;
        this.progressBar = progressBar;
    }    
         
    @Override    
    public void handleMessage(Message msg) {    
        super.handleMessage(msg);    
        Context context = contextRef.get();    
        if(context!=null){
            switch (msg.what) {    
            case 1:
                textView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                // arg1 is the amount done and arg2 the total, which must be nonzero. Integer
                // division truncates: 30 of 120 gives 3000 / 120 = 25%.
                int percent = msg.arg1 * 100 / msg.arg2;
                textView.setText(percent + "%");
                break;    
            case 2:
                // Hides both views and clears the text view's tag.
                textView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                textView.setTag(null);
                break;
            }    
        }    
    }    
}
