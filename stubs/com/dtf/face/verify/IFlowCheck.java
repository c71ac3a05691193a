// Stands in for the Aliyun face verification SDK (com.dtf.face), which no registry serves: a plain stand-in;
// no face is captured or verified here.
package com.dtf.face.verify;

import android.content.Context;

import java.util.Map;

/** Decides whether the flow may move on from one step to the next. */
public interface IFlowCheck {
    boolean gotoNextFlow(Context context, String source, String target, Map<String, Object> options);
}
