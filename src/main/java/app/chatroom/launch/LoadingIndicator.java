/*
 * Shows and hides a loading image and its caption text through one process-wide instance.
 * showLoading stores weak references to the views, makes them visible and loads the loading asset
 * into the image. playScaleFadeOut runs a pulse-and-fade animation on the image and calls
 * hideViews when the animation ends or is cancelled. hideViews posts a task that hides whichever
 * stored views are still alive and then calls release, which clears the references and drops the
 * instance. The next getInstance call therefore builds a fresh object, and the posted task runs on
 * the thread whose Looper the handler was bound to.
 */
package app.chatroom.launch;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.android.lib.framework.SourceWrapper;

import app.image.ImageManager;

import java.lang.ref.WeakReference;

public class LoadingIndicator {

    /**
     * Created lazily with double-checked locking; volatile makes the fully built object visible to
     * other threads. release sets it back to null.
     */
    public static volatile LoadingIndicator instance=null;
    /**
     * Weak, so the views of a destroyed screen can still be collected while this instance outlives
     * them; every use checks get() for null.
     */
    public WeakReference<ImageView> imageViewRef=null;
    public WeakReference<TextView> textViewRef=null;
    public Handler handler;


    /**
     * Returns the same shared object as getInstance; the views passed in are not stored here,
     * because showLoading does that.
     */
    public static LoadingIndicator getInstanceFor(ImageView imageView,TextView textView){
        if (instance==null){
            synchronized (LoadingIndicator.class){
                if (instance==null){
                    instance=new LoadingIndicator();
                }
            }
        }
        return instance;
    }

    public static LoadingIndicator getInstance(){
        if (instance==null){
            synchronized (LoadingIndicator.class){
                if (instance==null){
                    instance=new LoadingIndicator();
                }
            }
        }
        return instance;
    }

    public final void release(){
        if (imageViewRef!=null){
            imageViewRef.clear();
            imageViewRef=null;
        }
        if (textViewRef!=null){
            textViewRef.clear();
            textViewRef=null;
        }
        // Dropping the instance means the next getInstance call starts with no views and no
        // handler.
        instance=null;
    }


    public Handler getHandler() {
        // Created on first use, so the handler binds to the Looper of the thread that first calls
        // this; on a thread without a Looper the Handler constructor throws.
        if (handler == null) {
            createHandler();
        }
        return handler;
    }

    public final void createHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });

    }


    public void hideViews(){
        getHandler()
                .post(() -> {
                    if (imageViewRef!=null){
                        ImageView imageView = imageViewRef.get();
                        if (imageView!=null){
                            imageView.setVisibility(View.GONE);
                        }
                    }
                    if (textViewRef!=null){
                        TextView textView = textViewRef.get();
                        if (textView!=null){
                            textView.setVisibility(View.GONE);
                        }
                    }
                    // Releasing last means the views are hidden before their references are
                    // cleared.
                    release();
                });

    }

    public void showLoading(ImageView imageView,TextView textView){

        // Any previously tracked image is forgotten first, so a null argument leaves no image
        // tracked.
        if (imageViewRef!=null){
            imageViewRef.clear();
            imageViewRef=null;
        }
        if (imageView!=null){
            imageViewRef=new WeakReference<ImageView>(imageView);
            ImageView imageView1=null;
            if (imageViewRef!=null){
                imageView1 = imageViewRef.get();
                if (imageView1!=null){
                    String url = SourceWrapper.assets("loading.webp");
                    if (imageView!=null){
                        imageView.setVisibility(View.VISIBLE);
                        // The asset is loaded into the passed view directly; the weak reference is
                        // kept only for later hiding.
                        ImageManager.loadUrl(url).getStyleBuilder().build().load3(imageView);
                    }

                }
            }

        }
        if (textViewRef!=null){
            textViewRef.clear();
            textViewRef=null;
        }

        if (textView!=null){
            textViewRef=new WeakReference<TextView>(textView);
            TextView textView1=null;
            if (textViewRef!=null){
                textView1 = textViewRef.get();
                if (textView1!=null){
                    textView1.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    /**
     * start animation scale and fade out
     * @param imageView   loading view
     * @param duration    animation time
     */
    public void playScaleFadeOut(ImageView imageView, long duration){
        if (imageViewRef!=null){
            imageViewRef.clear();
            imageViewRef=null;
        }
        if (imageView!=null){
            imageViewRef=new WeakReference<ImageView>(imageView);
            ImageView imageView1=null;
            if (imageViewRef!=null){
                imageView1 = imageViewRef.get();
                if (imageView1!=null){

                    // Alpha steps evenly from 1 to 0, for example 0.4 at 60% of the duration.
                    PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.8f, 0.6f, 0.4f, 0.2f, 0.0f);
                    // The scale keyframes shrink to 0.8 at 20%, return to 1 at 40% and grow to 1.6
                    // at the end; with a 1000 ms duration the image is at scale 1.2 and alpha 0.4
                    // after 600 ms.
                    Keyframe keyframe1 = Keyframe.ofFloat(0.0f, 1f);
                    Keyframe keyframe2 = Keyframe.ofFloat(0.2f, 0.8f);
                    Keyframe keyframe3 = Keyframe.ofFloat(0.4f, 1f);
                    Keyframe keyframe4 = Keyframe.ofFloat(0.6f, 1.2f);
                    Keyframe keyframe5 = Keyframe.ofFloat(0.8f, 1.4f);
                    Keyframe keyframe6 = Keyframe.ofFloat(1.0f, 1.6f);

                    PropertyValuesHolder scaleX1 = PropertyValuesHolder.ofKeyframe("scaleX", keyframe1, keyframe2, keyframe3, keyframe4, keyframe5, keyframe6);
                    PropertyValuesHolder scaleY1 = PropertyValuesHolder.ofKeyframe("scaleY", keyframe1, keyframe2, keyframe3, keyframe4, keyframe5, keyframe6);
                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(imageView1, alpha, scaleX1, scaleY1);
                    animator.setInterpolator(new LinearInterpolator());
                    ImageView finalImageView = imageView1;
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            finalImageView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            finalImageView.setVisibility(View.GONE);
                            hideViews();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // Android follows a cancel with onAnimationEnd, so hideViews is posted
                            // twice, and the second run finds the references already cleared.
                            finalImageView.setVisibility(View.GONE);
                            hideViews();
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            finalImageView.setVisibility(View.GONE);
                            hideViews();
                        }
                    });
                    animator.setDuration(duration).start();
                }
            }

        }
    }
}
