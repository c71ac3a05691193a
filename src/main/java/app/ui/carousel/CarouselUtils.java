package app.ui.carousel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselUtils {

    /** Get the first child of a LinearLayout*/
    public static View getFirstChild(View child){
        // Returns null for non-LinearLayout views and for an empty LinearLayout.
        if(child instanceof LinearLayout){
            View view = ((LinearLayout) child).getChildAt(0);
            if(view != null) return view;
            else return null;

        }else return null;
    }

    /** set alpha*/
    public static void setAlphaSafe(View v, float alpha) {
        if (v == null) return;
        v.setAlpha(alpha);
    }

    /** Return if the view is centered into the RecyclerView*/
    public static boolean isCentered(View child, RecyclerView parent){
        // Centered means the child's midpoint is within (-3, 3] px of the parent's vertical
        // midpoint.
        float childY = child.getY() + (child.getHeight() * 0.5f);
        float parentY = parent.getHeight() * 0.5f;

        float offset = parentY - childY;

        return offset <= 3 && offset > -3;
    }
}
