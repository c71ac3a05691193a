/*
 * A custom RelativeLayout that plays a one-shot enter animation for a JCTX and reports its start
 * and end to a registered AnimationListener. The animation is either an MP4 played through MP4View
 * or an APNG with a name label shown through ApngImageView. enterAnim picks the source and looks
 * for it in the local cache. If the file is missing, it starts a download and ends at once;
 * otherwise it plays the cached file. During MP4 playback, a NobleJCDHDialog showing the
 * description is opened on the top activity and dismissed near the last frame or at the end.
 */
package com.evmebex.reactnative.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;

import com.evmebex.android.epf.MP4View;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.vip.JCTX;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.common.R;
import com.evmebex.reactnative.utils.RNUtils;

import app.callbacks.AnimationListener;
import app.download.DownloadManager;
import app.apng.AnimationListenerAdapter;
import app.apng.ApngBuilder;
import apng.frame.FrameConfig;
import app.core.anim.mp4.Mp4AnimListener;
import com.evmebex.android.epf.Mp4Player;
import app.vip.display.VipResourceHelper;

public class NobleJCDHView extends RelativeLayout {
    public RelativeLayout gzRel;
    public ApngImageView gzApngImageView;
    public ImageView gzIcon;
    public TextView gzName;
    public Context context;
    public MP4View mp4JCDH;
    public View gzjcdhParentView;
    /**
     * Non-null only while a dialog is open; dismissJCDHDialogView clears it, so repeated dismiss
     * calls do nothing.
     */
    public NobleJCDHDialog jcdhDialogView;
    public AnimationListener jcdhAnimListener;

    public NobleJCDHView(Context context) {
        super(context);
        this.context = context;

        initView();
    }

    public NobleJCDHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    public NobleJCDHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView();
    }

    private void dismissJCDHDialogView() {
        if (jcdhDialogView != null) {
            jcdhDialogView.destory();
            jcdhDialogView = null;
        }
    }

    private void showJCDHDialogView(JCTX jctx, String desc, View anchor) {
        // Stays at {0, 0} when there is no anchor.
        int[] location = new int[2];
        if (anchor != null) {
            anchor.getLocationOnScreen(location);
        }
        jcdhDialogView = NobleJCDHDialog.newInstance(jctx, location, desc);

        // The dialog goes on AppManager's top activity rather than on this view's context; when
        // there is no top activity, nothing is shown.
        Activity activity = AppManager.getAppManager().topActivity();
        if (activity instanceof Activity) {
            // Appending the current time gives each showing its own fragment tag.
            jcdhDialogView.show(activity, System.currentTimeMillis() + "jcdhDialogView");
        } else if ((Object) activity instanceof ContextThemeWrapper) {
            if (((ContextThemeWrapper) (Object) activity).getBaseContext() instanceof Activity) {
                jcdhDialogView.show((Activity) ((ContextThemeWrapper) (Object) activity).getBaseContext(),
                        System.currentTimeMillis() + "jcdhDialogView");
            }
        } else if (activity instanceof android.view.ContextThemeWrapper) {
            if (activity.getBaseContext() instanceof Activity) {
                jcdhDialogView.show((Activity) activity.getBaseContext(), System.currentTimeMillis() + "jcdhDialogView");
            }
        }
    }

    public void addJCDHAnimListener(AnimationListener listener) {
        this.jcdhAnimListener = listener;
    }

    /**
     * Reached on each early return from enterAnim and from the end and failure callbacks, so the
     * listener hears an end even when nothing played.
     */
    public void animationEnd() {
        if (jcdhAnimListener != null) {
            jcdhAnimListener.onAnimationEnd();
        }
    }

    public void destory() {
        if (gzApngImageView != null) {
            gzApngImageView.destory();
        }
        // Releases the APNG view and closes any open dialog.
        dismissJCDHDialogView();
    }

    public void enterAnim(final JCTX openJCTX, final String desc) {
        //显示出来
        gzjcdhParentView.setVisibility(View.VISIBLE);
        boolean isMp4 = false;
        if (gzApngImageView != null) {
            gzApngImageView.stop();
        }

        String path = null;
        //会员数据配置
        if (!StringUtils.isEmptyOrNullStr(openJCTX.getMp4()) && mp4JCDH != null) {
            isMp4 = true;
            path = openJCTX.getMp4();
            //隐藏布局，因为，当前是mp4
            if (gzRel != null) {
                gzRel.setVisibility(View.GONE);
            }
            if (gzName != null) {
                gzName.setVisibility(View.GONE);
            }
            if (gzApngImageView != null) {
                gzApngImageView.setVisibility(View.GONE);
            }
        } else {
            isMp4 = false;
            path = openJCTX.getJcdhBackground();
            if (gzRel != null) {
                gzRel.setVisibility(View.VISIBLE);
            }
            if (gzName != null) {
                gzName.setVisibility(View.VISIBLE);
            }
            if (gzApngImageView != null) {
                gzApngImageView.setVisibility(View.VISIBLE);
            }
            // The margins are raw pixels: a navigation bar height of exactly 128 gives a bottom
            // margin of 506, and any other positive height gives 540. With no bar, the layout
            // keeps its inflated params.
            int bottomHeight = RNUtils.getNavigationBarSize(context).y;
            if (bottomHeight > 0) {
                //获取当前控件的布局对象
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gzRel.getLayoutParams();
                //设置底部边距
                if (bottomHeight == 128) {
                    params.setMargins(0, 0, 0, 506);
                } else {
                    params.setMargins(0, 0, 0, 540);
                }
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                //将设置好的布局参数应用到控件中
                gzRel.setLayoutParams(params);
            }
        }

        // With nothing to play, the end is reported at once so that listeners waiting for it can
        // continue.
        if (StringUtils.isEmptyOrNullStr(path)) {
            animationEnd();
            return;
        }

        // If the cached file is missing, a download starts and this call ends without playing
        // anything.
        final String frames = VipResourceHelper.getCachePath(path);
        if (!StringUtils.isEmptyOrNullStr(path) && !FileUtils.isFileExists(frames)) {
            DownloadManager manager = DownloadManager.getInstance();
            manager.downloadSingle(frames, path);
            animationEnd();
            return;
        } else if (!StringUtils.isEmptyOrNullStr(path) && FileUtils.isFileExists(frames)) {
            // The cached file is wrapped as a file source before it is handed to either player.
            path = SourceWrapper.file(frames);
            if (isMp4 && mp4JCDH != null) {
                mp4JCDH.play(getContext(), 1, path, new Mp4AnimListener() {
                    @Override
                    public void onMp4AnimationStart() {
                        if (gzjcdhParentView != null) {
                            gzjcdhParentView.setVisibility(View.VISIBLE);
                        }
                        if (jcdhAnimListener != null) {
                            jcdhAnimListener.onAnimationStart();
                        }

                        if (mp4JCDH != null) {
                            mp4JCDH.setVisibility(View.VISIBLE);
                        }
                        // The dialog opens only once playback has actually started, anchored at
                        // the MP4 view's position on screen.
                        showJCDHDialogView(openJCTX, desc, mp4JCDH);
                    }

                    @Override
                    public void onMp4AnimationEnd() {
                        dismissJCDHDialogView();
                        if (gzjcdhParentView != null) {
                            gzjcdhParentView.setVisibility(View.GONE);
                        }
                        animationEnd();
                    }

                    @Override
                    public void onMp4NotifyOnLastFrame(int currentIndex, int reservedIndex) {
                        // Closes the dialog once reservedIndex reaches currentIndex - 1: with
                        // currentIndex 50, 49 qualifies and 48 does not. The later end callback
                        // then finds the field null and only hides the view and reports the end.
                        if (reservedIndex >= currentIndex - 1) {
                            dismissJCDHDialogView();
                        }
                    }

                    @Override
                    public void onMp4LoadFail(FrameConfig tConfig) {
                        // A failed load gets the same cleanup as a normal end, so the listener is
                        // still told that the animation ended.
                        dismissJCDHDialogView();
                        if (gzjcdhParentView != null) {
                            gzjcdhParentView.setVisibility(View.GONE);
                        }
                        animationEnd();
                    }
                });
            } else {

                // The cast requires the label's parent to be a LinearLayout; its margins are reset
                // to zero.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gzName.getLayoutParams();
                gzName.setText(desc);
                //设置底部边距
                params.setMargins(0, 0, 0, 0);

                ApngBuilder builder = ApngBuilder.create();
                builder.setPath(path);
                builder.setType(1);
                builder.setDelay(7);

                // Unlike the MP4 path, the APNG path opens no dialog; the label inside the layout
                // carries desc instead.
                builder.showOn(gzApngImageView, new AnimationListenerAdapter() {
                    @Override
                    public void onAnimationStart(FrameConfig config) {
                        super.onAnimationStart(config);
                        if (gzjcdhParentView != null) {
                            gzjcdhParentView.setVisibility(View.VISIBLE);
                        }
                        if (jcdhAnimListener != null) {
                            jcdhAnimListener.onAnimationStart();
                        }
                    }

                    @Override
                    public void onAnimationStop(FrameConfig config) {
                        super.onAnimationStop(config);
                        if (gzjcdhParentView != null) {
                            gzjcdhParentView.setVisibility(View.GONE);
                        }
                        animationEnd();
                    }

                    @Override
                    public void onLoadFail(FrameConfig config) {
                        super.onLoadFail(config);
                        if (gzjcdhParentView != null) {
                            gzjcdhParentView.setVisibility(View.GONE);
                        }
                        animationEnd();
                    }
                });
            }

        } else {
            animationEnd();
        }
    }

    public void inflateLayout() {
        // Inflating with attachToRoot true returns the root, so this field is this view itself and
        // its visibility shows or hides the whole component.
        gzjcdhParentView = LayoutInflater.from(getContext()).inflate(R.layout.rn_gz_open_view, this, true);
    }

    /**
     * 初始化
     */
    public void initView() {
        // Clearing the children first keeps a repeated call from stacking a second inflated
        // layout.
        removeAllViews();
        inflateLayout();
        mp4JCDH = findViewById(R.id.mp4JCDH);
        gzName = findViewById(R.id.gz_name);
        gzApngImageView = findViewById(R.id.gz_jcdh_view);
        gzRel = findViewById(R.id.gzRel);
        // INVISIBLE keeps the view's layout space while hiding it until enterAnim shows it.
        gzjcdhParentView.setVisibility(View.INVISIBLE);
    }

}
