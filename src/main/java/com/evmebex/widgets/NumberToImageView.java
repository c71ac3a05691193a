/*
 * Renders a positive long as a row of ImageViews, one per decimal digit, optionally preceded by a
 * marker image, inside a horizontal LinearLayout. The children are not inflated. size, reached
 * through setNumberImageResIds, creates the marker and digit views once and takes the marker's
 * drawable from index 10 of numberImageResIds, so that array must be supplied before size runs.
 * showX, reached through both show methods, picks a drawable for each digit by its value and hides
 * unused views. When the number exceeds a nonzero max, it shows the fixed three maxImageResIds
 * images instead. resize later rewrites the dimensions of views already built.
 */
package com.evmebex.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ValueOf;

public class NumberToImageView extends LinearLayout {

    /**
     * Marker shown before the digits. It is created by size, and once it is non-null size treats
     * the children as already built.
     */
    public ImageView imageViewX;
    /**
     * Digit views by position from the left. size builds only positions below MAX_LENGTH. showX
     * uses the marker and these views without null checks on its drawing paths, so size must have
     * run first.
     */
    public ImageView imageView0;
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView imageView4;
    public ImageView imageView5;
    public ImageView imageView6;
    public ImageView imageView7;
    public ImageView imageView8;
    public ImageView imageView9;
    /**
     * Last value accepted by showX. It is updated only when the input passes the guard there.
     */
    public long number;
    /**
     * Cap above which showX shows the maxImageResIds images instead of digits; 0 disables the cap.
     */
    public long max;
    /**
     * Number of digit positions that size builds and showX visits, so a number with more digits
     * gets only its first six shown.
     */
    public static final int MAX_LENGTH = 6;

    /**
     * Drawables indexed by digit value, plus the marker at index 10 read by size, so the array
     * needs at least eleven entries once size runs.
     */
    public int[] numberImageResIds = null;
    /**
     * Loaded from the number_images resource array when the view is constructed. showX reads only
     * its first three entries.
     */
    public int[] maxImageResIds = ResUtil.getResArray(R.array.number_images);
    /**
     * Row height in pixels, recorded by resize, size and show(int[], int, long).
     */
    public int heightPixel;
    /**
     * Chooses the marker's shape: digit-sized when true, a square scaled by 0.6 when false. size
     * and resize read it, so set it before size to affect the first layout.
     */
    public boolean isPlayUI = false;

    public long getNumber() {
        return number;
    }

    public long getMax() {
        return max;
    }

    public void setMax(long max) {
        this.max = max;
    }

    public boolean isHasNumberImageRes(){
        return (numberImageResIds != null && numberImageResIds.length > 0);
    }

    public NumberToImageView(Context context) {
        super(context);
        init(null);
    }

    public NumberToImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NumberToImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NumberToImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Children are laid left to right and aligned to the bottom edge, so the smaller square marker
     * sits level with the bottom of the digits.
     */
    private void init(AttributeSet attrs){
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Rewrites width and height of each existing child in place and skips children that are still
     * null, so calling this before size only records heightPixel. Example: pixel 100 gives digits
     * 66 wide by integer division and a non-play marker of 60 by 60.
     */
    public void resize(int pixel){
        heightPixel = pixel;
        if(imageViewX != null){
            if(isPlayUI){
                imageViewX.getLayoutParams().height = pixel;
                imageViewX.getLayoutParams().width = pixel*42/63;
            }else{
                imageViewX.getLayoutParams().width = (int) (pixel * 0.6);
                imageViewX.getLayoutParams().height = (int) (pixel * 0.6);
            }
        }
        if(imageView0 != null){
            imageView0.getLayoutParams().height = pixel;
            // Multiplying before dividing matters in integer arithmetic: 42/63 alone is 0, while
            // pixel*42/63 keeps a 2:3 width-to-height ratio, e.g. 63 gives 42.
            imageView0.getLayoutParams().width = pixel*42/63;
        }
        if(imageView1 != null){
            imageView1.getLayoutParams().height = pixel;
            imageView1.getLayoutParams().width = pixel*42/63;
        }
        if(imageView2 != null){
            imageView2.getLayoutParams().height = pixel;
            imageView2.getLayoutParams().width = pixel*42/63;
        }
        if(imageView3 != null){
            imageView3.getLayoutParams().height = pixel;
            imageView3.getLayoutParams().width = pixel*42/63;
        }
        if(imageView4 != null){
            imageView4.getLayoutParams().height = pixel;
            imageView4.getLayoutParams().width = pixel*42/63;
        }
        if(imageView5 != null){
            imageView5.getLayoutParams().height = pixel;
            imageView5.getLayoutParams().width = pixel*42/63;
        }
        if(imageView6 != null){
            imageView6.getLayoutParams().height = pixel;
            imageView6.getLayoutParams().width = pixel*42/63;
        }
        if(imageView7 != null){
            imageView7.getLayoutParams().height = pixel;
            imageView7.getLayoutParams().width = pixel*42/63;
        }
        if(imageView8 != null){
            imageView8.getLayoutParams().height = pixel;
            imageView8.getLayoutParams().width = pixel*42/63;
        }
        if(imageView9 != null){
            imageView9.getLayoutParams().height = pixel;
            imageView9.getLayoutParams().width = pixel*42/63;
        }
    }


    /**
     * showX indexes entries 0 to 2 of this array, so it needs at least three.
     */
    public void setMaxImageResIds(int[] maxImageResIds) {
        this.maxImageResIds = maxImageResIds;
    }

    /**
     * The array is stored before size so the marker can take index 10, and reset then hides every
     * child until showX picks what to show. Only the first call builds views; later calls swap the
     * array and hide children but keep their dimensions.
     */
    public void setNumberImageResIds(int pixel, int[] numberImageResIds) {
        this.numberImageResIds = numberImageResIds;
        this.size(pixel);
        this.reset();
    }

    /**
     * Stores the inputs and draws through show(long) only when the guard passes. It never builds
     * children, so size must have run earlier. A zero or negative number leaves the current
     * display untouched, whereas showX would hide everything.
     */
    public void show(int[] numberImageResIds, int pixel, long number){
        if(number >0 && numberImageResIds != null && numberImageResIds.length >0 && getContext() != null){
            this.number = number;
            this.numberImageResIds = numberImageResIds;
            this.heightPixel = pixel;
            this.show(number);
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden children take no space in the row; null children are
     * skipped.
     */
    private void reset(){
        if(imageViewX != null){
            imageViewX.setVisibility(GONE);
        }
        if(imageView0 != null){
            imageView0.setVisibility(GONE);
        }
        if(imageView1 != null){
            imageView1.setVisibility(GONE);
        }
        if(imageView2 != null){
            imageView2.setVisibility(GONE);
        }
        if(imageView3 != null){
            imageView3.setVisibility(GONE);
        }
        if(imageView4 != null){
            imageView4.setVisibility(GONE);
        }
        if(imageView5 != null){
            imageView5.setVisibility(GONE);
        }
        if(imageView6 != null){
            imageView6.setVisibility(GONE);
        }
        if(imageView7 != null){
            imageView7.setVisibility(GONE);
        }
        if(imageView8 != null){
            imageView8.setVisibility(GONE);
        }
        if(imageView9 != null){
            imageView9.setVisibility(GONE);
        }
    }

    /**
     * Draws the number digit by digit and shows or hides the marker per isShowX. A zero or
     * negative number, an empty or null drawable array, or a null context hides every child
     * instead. Example with max 0 and number 305: positions 0 to 2 show numberImageResIds[3], [0]
     * and [5], and positions 3 to 5 are set GONE.
     */
    public void showX(long number, boolean isShowX){
        if(number > 0 && (numberImageResIds != null && numberImageResIds.length > 0) && getContext() != null){
            this.number = number;
            String numberStr = ValueOf.toString(number);
            char[] numberChars = numberStr.toCharArray();
            if(numberChars.length >0){
                if(isShowX){
                    imageViewX.setVisibility(VISIBLE);
                }else{
                    imageViewX.setVisibility(GONE);
                }
                // Example: with max 99 and number 150, this branch shows maxImageResIds[0], [1]
                // and [2], hides the rest and returns before any digit is read.
                if(max !=0 && number > max){//显示大于max的
                    imageView0.setVisibility(VISIBLE);
                    imageView0.setImageResource(maxImageResIds[0]);
                    imageView1.setVisibility(VISIBLE);
                    imageView1.setImageResource(maxImageResIds[1]);
                    imageView2.setVisibility(VISIBLE);
                    imageView2.setImageResource(maxImageResIds[2]);
                    if(imageView3 != null){
                        imageView3.setVisibility(GONE);
                    }
                    if(imageView4 != null){
                        imageView4.setVisibility(GONE);
                    }
                    if(imageView5 != null){
                        imageView5.setVisibility(GONE);
                    }
                    if(imageView6 != null){
                        imageView6.setVisibility(GONE);
                    }
                    if(imageView7 != null){
                        imageView7.setVisibility(GONE);
                    }
                    if(imageView8 != null){
                        imageView8.setVisibility(GONE);
                    }
                    if(imageView9 != null){
                        imageView9.setVisibility(GONE);
                    }
                    return;
                }

                // Every position below MAX_LENGTH is visited, so positions past the last digit are
                // hidden instead of keeping an image from a longer earlier number.
                for(int i=0; i<MAX_LENGTH; i++){
                    if(i < numberChars.length){
                        // The value ValueOf.toInt returns for the digit character is used directly
                        // as the index into numberImageResIds.
                        int number0 = ValueOf.toInt(numberChars[i]);
                        switch (i){
                            case 0:
                                imageView0.setVisibility(VISIBLE);
                                imageView0.setImageResource(numberImageResIds[number0]);
                                break;
                            case 1:
                                imageView1.setVisibility(VISIBLE);
                                imageView1.setImageResource(numberImageResIds[number0]);
                                break;
                            case 2:
                                imageView2.setVisibility(VISIBLE);
                                imageView2.setImageResource(numberImageResIds[number0]);
                                break;
                            case 3:
                                imageView3.setVisibility(VISIBLE);
                                imageView3.setImageResource(numberImageResIds[number0]);
                                break;
                            case 4:
                                imageView4.setVisibility(VISIBLE);
                                imageView4.setImageResource(numberImageResIds[number0]);
                                break;
                            case 5:
                                imageView5.setVisibility(VISIBLE);
                                imageView5.setImageResource(numberImageResIds[number0]);
                                break;
                            case 6:
                                imageView6.setVisibility(VISIBLE);
                                imageView6.setImageResource(numberImageResIds[number0]);
                                break;
                            case 7:
                                imageView7.setVisibility(VISIBLE);
                                imageView7.setImageResource(numberImageResIds[number0]);
                                break;
                            case 8:
                                imageView8.setVisibility(VISIBLE);
                                imageView8.setImageResource(numberImageResIds[number0]);
                                break;
                            case 9:
                                imageView9.setVisibility(VISIBLE);
                                imageView9.setImageResource(numberImageResIds[number0]);
                                break;
                        }
                    }else{
                        switch (i){
                            case 0:
                                imageView0.setVisibility(GONE);
                                break;
                            case 1:
                                imageView1.setVisibility(GONE);
                                break;
                            case 2:
                                imageView2.setVisibility(GONE);
                                break;
                            case 3:
                                imageView3.setVisibility(GONE);
                                break;
                            case 4:
                                imageView4.setVisibility(GONE);
                                break;
                            case 5:
                                imageView5.setVisibility(GONE);
                                break;
                            case 6:
                                imageView6.setVisibility(GONE);
                                break;
                            case 7:
                                imageView7.setVisibility(GONE);
                                break;
                            case 8:
                                imageView8.setVisibility(GONE);
                                break;
                            case 9:
                                imageView9.setVisibility(GONE);
                                break;
                        }
                    }
                }
            }else{
                reset();
            }
        }else{
            reset();
        }
    }



    /**
     * Equivalent to showX with the marker always visible.
     */
    public void show(long number){
        showX(number, true);
    }


    /**
     * Builds the children once, adding the marker first so it is leftmost. If the marker already
     * exists, it only records pixel and leaves the current dimensions alone; resize applies a new
     * height. numberImageResIds must be non-null with an entry at index 10 on the first run.
     */
    public void size(int pixel){
        this.heightPixel = pixel;
        if(imageViewX != null){ return; }
        imageViewX = new ImageView(getContext());
        imageViewX.setScaleType(ImageView.ScaleType.FIT_XY);
        if(isPlayUI){
            imageViewX.setLayoutParams(new LayoutParams(pixel*42/63, pixel));
        }else{
            imageViewX.setLayoutParams(new LayoutParams((int)(pixel * 0.6), (int)(pixel * 0.6)));
        }
        imageViewX.setImageResource(numberImageResIds[10]);
        addView(imageViewX);


        // One params object, pixel tall and pixel*42/63 wide, is passed to every digit view.
        LayoutParams params = new LayoutParams(pixel*42/63, pixel);
        for(int i=0; i< MAX_LENGTH; i++){
            switch (i){
                case 0:
                    imageView0 = new ImageView(getContext());
                    imageView0.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView0.setLayoutParams(params);
                    addView(imageView0);
                    break;
                case 1:
                    imageView1 = new ImageView(getContext());
                    imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView1.setLayoutParams(params);
                    addView(imageView1);
                    break;
                case 2:
                    imageView2 = new ImageView(getContext());
                    imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView2.setLayoutParams(params);
                    addView(imageView2);
                    break;
                case 3:
                    imageView3 = new ImageView(getContext());
                    imageView3.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView3.setLayoutParams(params);
                    addView(imageView3);
                    break;
                case 4:
                    imageView4 = new ImageView(getContext());
                    imageView4.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView4.setLayoutParams(params);
                    addView(imageView4);
                    break;
                case 5:
                    imageView5 = new ImageView(getContext());
                    imageView5.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView5.setLayoutParams(params);
                    addView(imageView5);
                    break;
                case 6:
                    imageView6 = new ImageView(getContext());
                    imageView6.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView6.setLayoutParams(params);
                    addView(imageView6);
                    break;
                case 7:
                    imageView7 = new ImageView(getContext());
                    imageView7.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView7.setLayoutParams(params);
                    addView(imageView7);
                    break;
                case 8:
                    imageView8 = new ImageView(getContext());
                    imageView8.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView8.setLayoutParams(params);
                    addView(imageView8);
                    break;
                case 9:
                    imageView9 = new ImageView(getContext());
                    imageView9.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView9.setLayoutParams(params);
                    addView(imageView9);
                    break;
            }
        }
    }

    /**
     * Takes effect at the next size or resize call; a marker already built keeps its dimensions
     * until then.
     */
    public void setPlayUI(boolean playUI) {
        isPlayUI = playUI;
    }
}
