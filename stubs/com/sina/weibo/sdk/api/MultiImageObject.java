// Stands in for the Sina Weibo SDK (com.sina.weibo.sdk), which no registry serves: a plain stand-in (social
// sign-in and share); there is no Weibo app here, so sign-in fails and nothing is shared.
package com.sina.weibo.sdk.api;

import android.net.Uri;

import java.util.ArrayList;

/** The images of a Weibo share. */
public class MultiImageObject {
    public ArrayList<Uri> imageList;
}
