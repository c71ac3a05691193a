/*
 * Shows a share-preview dialog with a title, text passed through SmileUtils, an image, an optional
 * comment box and up to two buttons. Builder collects values in CommonDialogParams. build
 * constructs the dialog, copies the params into its ShareContent through applyTo, and shows it.
 * Showing triggers onCreate, which inflates the layout, binds each view into ShareContent and
 * calls refresh to apply the values. Button clicks hide the keyboard, run the caller's listener
 * and record the click for analytics; nothing here dismisses the dialog, so listeners must do
 * that. getComment reads the typed comment from the same holder.
 */
package com.evmebex.android.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import com.evmebex.android.lib.utils.KeyboardUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.oss.R;
import com.evmebex.widgets.emoji.SmileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CommonShareDialog extends Dialog {
    public ShareContent content = null;

    /**
     * Returns "" when the holder or its input is missing, so callers never get null. Before
     * onCreate binds the input, the result is always "".
     */
    public String getComment() {
        if (content != null) {
            return content.readComment();
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.evmebex.reactnative.R.layout.common_share_dialog);
        ShareContent.setTitleView(content, (TextView) findViewById(R.id.dialog_title));
        ShareContent.setContentView2(content, (TextView) findViewById(com.evmebex.reactnative.R.id.share_content));
        ShareContent.setImageView(content, (ImageView) findViewById(com.evmebex.reactnative.R.id.share_icon));
        ShareContent.setLeftButton(content, (TextView) findViewById(R.id.dialog_left_button));
        ShareContent.setRightButton(content, (TextView) findViewById(R.id.dialog_right_button));
        ShareContent.setCommentInput(content, (EditText) findViewById(R.id.comment_message));
        ShareContent.setButtonsLayout(content, (RelativeLayout) findViewById(R.id.dialog_two_button));
        // Runs after binding, because refresh skips null views. refresh calls setVisibility on
        // buttonsLayout without a check, so the layout must contain the dialog_two_button id.
        ShareContent.applyContent(content);
    }

    public CommonShareDialog(Context context) {
        super(context, R.style.common_dialog);
        content = new ShareContent();
    }

    public static class Builder {
        /**
         * Created in the constructor, so every setter can write into it directly.
         */
        public CommonDialogParams params = null;

        public Builder(Context context) {
            params = new CommonDialogParams(context);
        }

        public Builder setContent(String content) {
            params.content = content;
            return this;
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        /**
         * imageRes is passed on to the URL image load. A value of 0 makes refresh use the default
         * share drawable instead, and neither value is used when imgUrl is empty.
         */
        public Builder setImage(String imgUrl, int imgRes) {
            params.imageUrl = imgUrl;
            params.imageRes = imgRes;
            return this;
        }

        /**
         * A button shows only when both text and a listener are given. For example,
         * setLeftButton("Cancel", null) leaves it hidden.
         */
        public Builder setLeftButton(String buttonText, View.OnClickListener listener) {
            params.leftText = buttonText;
            params.leftListener = listener;

            return this;
        }

        public Builder setRightButton(String buttonText, View.OnClickListener listener) {
            params.rightText = buttonText;
            params.rightListener = listener;

            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable =  cancelable;
            return this;
        }

        public Builder setShowComment(boolean showComment) {
            params.showComment = showComment;
            return this;
        }

        /**
         * build also shows the dialog. applyTo must run before show, because show triggers
         * onCreate, whose refresh reads the copied values.
         */
        public CommonShareDialog build() {
            CommonShareDialog dialog = new CommonShareDialog(params.context);
            params.applyTo(CommonShareDialog.getContent(dialog));
            dialog.show();
            return dialog;
        }

        public static class CommonDialogParams {
            public int imageRes;
            public String title = "";
            public String content = "";
            public String imageUrl = "";
            public String leftText = "";
            public String rightText = "";
            public View.OnClickListener leftListener = null;
            public View.OnClickListener rightListener = null;
            public boolean showComment = false;
            public Context context = null;
            /**
             * Defaults to false, so a dialog built without setCancelable cannot be closed by the
             * back key or an outside touch.
             */
            public boolean cancelable = false;

            public CommonDialogParams(Context context) {
                this.context = context;
            }

            /**
             * Copies every field onto the holder, including empty strings and null listeners,
             * which refresh later treats as hidden.
             */
            public void applyTo(ShareContent content) {
                content.title = title;
                content.content = this.content;
                content.leftText = leftText;
                content.rightText = rightText;
                content.leftListener = leftListener;
                content.rightListener = rightListener;
                content.imageUrl = imageUrl;
                content.imageRes = imageRes;
                content.showComment = showComment;
                ShareContent.setCancelable(content, cancelable);

            }
        }
    }

    /**
     * Static accessor that build uses to reach the holder of a freshly constructed dialog.
     */
    public static ShareContent getContent(CommonShareDialog commonShareDialog) {
        return commonShareDialog.content;
    }

    /**
     * An inner class, so refresh can call the enclosing dialog's getContext, setCancelable and
     * setCanceledOnTouchOutside.
     */
    public class ShareContent {
        public String title = "";
        public String content = "";
        public String imageUrl = "";
        public int imageRes = 0;
        public String leftText = "";
        public String rightText = "";
        public boolean showComment = false;
        public View.OnClickListener leftListener = null;
        public View.OnClickListener rightListener = null;

        public TextView titleView = null;
        public TextView contentView = null;
        public ImageView imageView = null;
        public TextView leftButton = null;
        public TextView rightButton = null;
        public EditText commentInput = null;
        public RelativeLayout buttonsLayout = null;
        public boolean cancelable = false;

        public static RelativeLayout setButtonsLayout(ShareContent content, RelativeLayout buttonsLayout) {
            content.buttonsLayout = buttonsLayout;
            return content.buttonsLayout;
        }

        public static TextView setTitleView(ShareContent content, TextView titleView) {
            content.titleView = titleView;
            return content.titleView;
        }


        public static TextView setContentView2(ShareContent content, TextView contentView) {
            content.contentView = contentView;
            return content.contentView;
        }


        public static ImageView setImageView(ShareContent content, ImageView imageView) {
            content.imageView = imageView;
            return content.imageView;
        }

        public static TextView setLeftButton(ShareContent content, TextView leftButton) {
            content.leftButton = leftButton;
            return content.leftButton;
        }

        public static TextView setRightButton(ShareContent content, TextView rightButton) {
            content.rightButton = rightButton;
            return content.rightButton;
        }

        public static EditText setCommentInput(ShareContent content, EditText commentInput) {
            content.commentInput = commentInput;
            return content.commentInput;
        }

        /**
         * Falls back to "" when the input was never bound or reports no text.
         */
        public final String readComment() {
            if (commentInput != null && commentInput.getText() != null) {
                return commentInput.getText().toString();
            } else {
                return "";
            }
        }

        public static boolean setCancelable(ShareContent content, boolean cancelable) {
            content.cancelable = cancelable;
            return content.cancelable;
        }

        public static void applyContent(ShareContent content) {
            content.refresh();
        }

        public final void refresh() {
            if (titleView != null) {
                // Only the exact empty string or null hides the title; whitespace-only titles stay
                // visible.
                if (title == null || "".equalsIgnoreCase(title)) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(title);
                }
            }

            if (contentView != null) {
                if (StringUtils.isEmpty(content)) {
                    contentView.setVisibility(View.GONE);
                } else {
                    contentView.setVisibility(View.VISIBLE);
                    // 对msg的表情符进行解析
                    Spannable span = SmileUtils.getSmiledText(getContext(),
                            content);
                    contentView.setText(span, TextView.BufferType.SPANNABLE);
                }
            }

            if (imageView != null) {
                // With no URL, the fixed no-image drawable is shown. With a URL and imageRes 0,
                // the default share drawable is passed to setBorderColor; any other imageRes
                // passes the caller's resource instead, and load3 then fills imageView. For
                // example, a URL with imageRes 0 uses img_default_chat_share.
                if (!StringUtils.isEmpty(this.imageUrl)) {
                    if (this.imageRes == 0) {
                        ImageRequestBuilder builder = ImageManager.loadUrl(this.imageUrl).getStyleBuilder();
                        builder.setBorderColor(com.evmebex.reactnative.R.drawable.img_default_chat_share);
                        builder.build().load3(imageView);
                    } else {
                        ImageRequestBuilder builder = ImageManager.loadUrl(this.imageUrl).getStyleBuilder();
                        builder.setBorderColor(this.imageRes);
                        builder.build().load3(imageView);
                    }
                } else {
                    imageView.setImageResource(com.evmebex.reactnative.R.drawable.img_noimg_chat_share);
                }
            }
            // The button row is made visible on every refresh, before each button decides its own
            // visibility.
            buttonsLayout.setVisibility(View.VISIBLE);
            if (leftButton != null) {
                if ((leftText == null) || "".equalsIgnoreCase(leftText) || leftListener == null) {
                    leftButton.setVisibility(View.GONE);
                } else {
                    leftButton.setText(leftText);
                    // The wrapper hides the keyboard (passing contentView) before the caller's
                    // listener runs, then records the click with the Sensors helper. It reads
                    // leftListener at click time, so the null check covers the field being cleared
                    // after refresh.
                    leftButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KeyboardUtils.hideKeyboard(contentView);
                            if (leftListener != null) {
                                leftListener.onClick(v);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }

            if (rightButton != null) {
                // Same rule as the left button: null or "" text, or a null listener, hides the
                // button.
                if ((rightText == null) || "".equalsIgnoreCase(rightText) || rightListener == null) {
                    rightButton.setVisibility(View.GONE);
                } else {
                    rightButton.setText(rightText);
                    rightButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KeyboardUtils.hideKeyboard(contentView);
                            if (rightListener != null) {
                                rightListener.onClick(v);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }

            if (commentInput != null) {
                // The comment box is visible only when showComment is true; when it is hidden,
                // getComment still returns any text the input holds.
                if (showComment) {
                    commentInput.setVisibility(View.VISIBLE);
                } else {
                    commentInput.setVisibility(View.GONE);
                }
            }
            // The same cancelable flag controls both outside-touch and back-key cancelling.
            CommonShareDialog.this.setCanceledOnTouchOutside(cancelable);
            CommonShareDialog.this.setCancelable(cancelable);
        }

    }
}
