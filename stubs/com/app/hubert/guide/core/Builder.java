// Stands in for NewbieGuide's Builder (not served): the label that remembers a shown guide, its pages, and whether
// it shows again.
package com.app.hubert.guide.core;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    public final Fragment fragment;
    public String label;
    public boolean alwaysShow;
    public final List<GuidePage> pages = new ArrayList<>();

    public Builder(Fragment fragment) {
        this.fragment = fragment;
    }

    public Builder a(String label) {
        this.label = label;
        return this;
    }

    public Builder a(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Builder a(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    /** Shows the guide and returns its controller. */
    public Controller b() {
        Controller controller = new Controller(this);
        controller.a();
        return controller;
    }
}
