// Stands in for the Aliyun face verification SDK (com.dtf.face), which no registry serves: a plain stand-in;
// no face is captured or verified here.
package com.dtf.face.config;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/** The Android part of a verification's protocol. */
public class AndroidClientConfig {
    public HashMap<String, String> suitable = new HashMap<>();
    public String faceBeauty;
    public String token;
    private SceneEnv sceneEnv;
    private Upload upload;
    private int ui;
    private Coll coll;
    private JSONObject algorithm;
    private JSONObject simpleFlags;
    private ArrayList<SDKAction> sdkActionList;
    private NavigatePage navi;

    /** How captured frames are uploaded. */
    public static class Upload {
        public boolean encryptionDegrade;
    }

    public SceneEnv getSceneEnv() {
        return sceneEnv;
    }

    public Upload getUpload() {
        return upload;
    }

    public int getUi() {
        return ui;
    }

    public Coll getColl() {
        return coll;
    }

    public JSONObject getAlgorithm() {
        return algorithm;
    }

    public JSONObject getSimpleFlags() {
        return simpleFlags;
    }

    public ArrayList<SDKAction> getSdkActionList() {
        return sdkActionList;
    }

    public NavigatePage getNavi() {
        return navi;
    }
}
