/*
 * Supplies the header view for a pull-to-refresh list through ItemViewCallbacks: a static loading
 * image while the header is dragged, swapped for a spinning progress bar when it is triggered.
 * createView inflates the layout and stores the image and progress bar in fields, and every other
 * callback uses those fields, so createView must run first. bindView returns the header to its
 * resting look and onItemClick switches it to the spinner.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.evmebex.chatroom.R;

import app.widget.ItemViewCallbacks;

public class NiceRefreshHeader implements ItemViewCallbacks {
    public final Context context;
    public ProgressBar progressBar;
    public ImageView loadingImage;
    public NiceRefreshHeader(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public View createView(ViewGroup container) {
        View view = LayoutInflater.from(context).inflate(R.layout.nice_refresh_header, container, false);
        progressBar = view.findViewById(R.id.progressbar);
        loadingImage = view.findViewById(R.id.static_loading);
        // The spinner starts hidden; only the static image shows until onItemClick.
        progressBar.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    public void bindView(int position, View view) {
        // Restores the resting state, undoing any earlier onItemClick.
        loadingImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSlide(float offset, float percent, View view) {
        // The drag fraction becomes a step by truncation: 0.35 gives 3, 0.05 gives 0, and 1.0
        // gives 10; 0 and 10 fall to the default case and leave the background unchanged, while
        // steps 1 to 9 all set the same drawable.
        int progress = (int)(percent * 10 );
        switch (progress){
            case 1:
                loadingImage.setBackgroundResource(R.drawable.loading_01);
                break;
            case 2:
                loadingImage.setBackgroundResource(R.drawable.loading_01);
                break;
            case 3:
                loadingImage.setBackgroundResource(R.drawable.loading_01);
                break;
            case 4:
                loadingImage.setBackgroundResource(R.drawable.loading_01);
                break;
            case 5:
                loadingImage.setBackgroundResource(R.drawable.loading_01);
                break;
            case 6:
                loadingImage.setBackgroundResource(R.drawable.loading_01);
                break;
            case 7:
                loadingImage.setBackgroundResource(R.drawable.loading_01);
                break;
            case 8:
                loadingImage.setBackgroundResource(R.drawable.loading_01);
                break;
            case 9:
                loadingImage.setBackgroundResource(R.drawable.loading_01);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view) {
        // Hides the static image and shows the spinner in its place.
        loadingImage.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Long clicks leave the header unchanged.
     */
    @Override
    public void onItemLongClick(View view) {

    }
}
