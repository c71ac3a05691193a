package app.ui.carousel;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class CarouselItemTransformer implements ItemTransformer{

    public interface OnCenterSelectedListener{
        void onSelectionCenter(View child);
    }

    public OnCenterSelectedListener listener;

    //Carousel Configuration
    public int maxTranslation = 500;
    public float angularStep = 0.010471976f;
    public float scaleDecay = 0.001f;
    public float frequency = 0.1f;

    public CarouselItemTransformer(OnCenterSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public void transform(View child, RecyclerView parent) {


        //Height measures
        float viewHeight = child.getHeight() * 0.5f;
        float parentHeight = parent.getHeight() * 0.5f;

        // Parent midpoint minus child midpoint: positive when the child sits above center, 0 when
        // centered.
        float offset = parentHeight - viewHeight - child.getY();

        //Visual position
        float rotation = 0 + (0.05f * offset);

        //View's rotation measure from the center to top and bottom
        ViewCompat.setPivotX(child, child.getWidth());
        ViewCompat.setPivotY(child, viewHeight);

        // Example, offset = 100: rotation 5 degrees, translationX about 2.7, scale 0.9.
        ViewCompat.setRotation(child, rotation);

        //Positions along a curve
        ViewCompat.setTranslationX(child, (float) (-1 * Math.cos(frequency*offset*angularStep) + 1) * maxTranslation);

        //Views scaled
        float scale = 1 - (Math.abs(offset) * scaleDecay);
        // Scale falls to 0 at |offset| = 1000 with the default decay.
        ViewCompat.setScaleX(child, scale);
        ViewCompat.setScaleY(child, scale);

        //Center selection
        if(CarouselUtils.isCentered(child, parent)){
            // Fires on every transform call while the child is centered.
            if(listener != null) listener.onSelectionCenter(child);
        }
    }
}
