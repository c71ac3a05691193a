/*
 * Exposes a native gallery view to React Native under the name RCTGalleryView, turning JS props
 * into calls on ReactGalleryView and its callbacks back into JS events. The images prop is copied
 * into a list of strings and passed on at once, while initIndex and showProgressBar are deferred
 * with view.post. When each view is created, listeners are attached that wrap page, load, press
 * and click callbacks in CommonEvent or OnLoadProgressEvent, tagged with the view's id, and send
 * them through the UIManager's event dispatcher. Names in the constants map and in the dispatched
 * events both come from ReactGalleryEventType, so they stay in step.
 */
package com.evmebex.reactnative.view.Gallery;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.evmebex.reactnative.view.Gallery.event.CommonEvent;
import com.evmebex.reactnative.view.Gallery.event.OnLoadProgressEvent;
import com.evmebex.reactnative.view.Gallery.event.ReactGalleryEventType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

public class ReactGalleryViewManager extends SimpleViewManager<ReactGalleryView> {

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // React Native reads this map to learn which native event names may be delivered directly
        // to this view's JS props.
        return createExportedCustomDirectEventTypeConstants();
    }

    private Map<String, Object> createExportedCustomDirectEventTypeConstants() {
        String onLoadProgress = ReactGalleryEventType.getJSEventName(ReactGalleryEventType.ON_LOAD_PROGRESS);
        String onLongPress = ReactGalleryEventType.getJSEventName(ReactGalleryEventType.ON_LONG_PRESS);
        String onSingleClick = ReactGalleryEventType.getJSEventName(ReactGalleryEventType.ON_SINGLE_CLICK);
        String onPageSelected = ReactGalleryEventType.getJSEventName(ReactGalleryEventType.ON_PAGE_SELECTED);
        String onLoadEnd = ReactGalleryEventType.getJSEventName(ReactGalleryEventType.ON_LOAD_END);
        // Each event is registered under its own JS name, for example onPageSelected maps to
        // {registrationName: onPageSelected}, so a JS prop of that name receives it; an event left
        // out here would not reach JS.
        return MapBuilder.<String, Object>builder()
                .put(onLoadProgress, MapBuilder.of("registrationName", onLoadProgress))
                .put(onLongPress, MapBuilder.of("registrationName", onLongPress))
                .put(onSingleClick, MapBuilder.of("registrationName", onSingleClick))
                .put(onPageSelected, MapBuilder.of("registrationName", onPageSelected))
                .put(onLoadEnd, MapBuilder.of("registrationName", onLoadEnd))
                .build();
    }

    @ReactProp(name = "images")
    public void setImages(final ReactGalleryView view, ReadableArray imageArray) {
        // A null prop still results in a setImages call, with an empty list.
        ArrayList<String> imageList = new ArrayList<>();
        if (imageArray != null) {
            Iterator iterator = imageArray.toArrayList().iterator();
            while (iterator.hasNext()) {
                // Each element is cast to String, so a non-string entry in the JS array throws
                // ClassCastException here.
                final String uri = (String) iterator.next();
                imageList.add(uri);
            }
        }
        view.setImages(imageList);
    }

    @ReactProp(name = "initIndex")
    public void setInitialIndex(final ReactGalleryView view, int index) {
        final int index_ = index;
        // Posting defers the call until the view's message queue runs it, after the current
        // prop-update pass has returned.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setInitialIndex(index_);
            }
        });
    }

    @ReactProp(name = "showProgressBar")
    public void setShowProgressBar(final ReactGalleryView view, boolean show) {
        final boolean show_ = show;
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setShowProgressBar(show_);
            }
        });
    }

    @Override
    @NonNull
    public ReactGalleryView createViewInstance(@NonNull ThemedReactContext reactContext) {
        final ReactGalleryView reactGalleryView = new ReactGalleryView(reactContext);
        // One dispatcher is fetched per view and shared by all of that view's listeners.
        final EventDispatcher eventDispatcher =
                reactContext.getNativeModule(UIManagerModule.class).getEventDispatcher();
        reactGalleryView.setOnPageChangeListener(new OnPageChangeListenerAdapter() {
            @Override
            public void onPageSelected(int index) {
                eventDispatcher.dispatchEvent(new CommonEvent(reactGalleryView.getId(), ReactGalleryEventType.ON_PAGE_SELECTED, index));
            }
        });
        reactGalleryView.setImageEventListener(new ImageEventListener() {
            @Override
            public void onLoadEnd(int index) {
                eventDispatcher.dispatchEvent(new CommonEvent(reactGalleryView.getId(), ReactGalleryEventType.ON_LOAD_END, index));
            }

            @Override
            public void onLoadProgress(int index, int current, int total) {
                // Only index and current are forwarded; total is not sent to JS.
                eventDispatcher.dispatchEvent(new OnLoadProgressEvent(reactGalleryView.getId(), index, current));
            }

            @Override
            public void onLongPress(int index) {
                eventDispatcher.dispatchEvent(new CommonEvent(reactGalleryView.getId(), ReactGalleryEventType.ON_LONG_PRESS, index));
            }

            @Override
            public void onSingleClick(int index) {
                eventDispatcher.dispatchEvent(new CommonEvent(reactGalleryView.getId(), ReactGalleryEventType.ON_SINGLE_CLICK, index));
            }
        });
        return reactGalleryView;
    }

    @Override
    @NonNull
    public String getName() {
        // JS looks up the native component by this name.
        return "RCTGalleryView";
    }
}
