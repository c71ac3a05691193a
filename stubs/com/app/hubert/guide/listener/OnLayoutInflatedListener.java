// Stands in for NewbieGuide's OnLayoutInflatedListener (not served): told the page's inflated view and the
// controller that shows it.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
