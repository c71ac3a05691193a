/*
 * Unchecked exception for a failed guide build whose getMessage prefixes the stored detail, which
 * is "General error." when none is given.
 */
package com.evmebex.widgets.guideview;

public class BuildException extends RuntimeException {
    public static final long serialVersionUID = 6208777692136933357L;
    public final String mDetailMessage;

    public BuildException() {
        mDetailMessage = "General error.";
    }

    public BuildException(String detailMessage) {
        mDetailMessage = detailMessage;
    }

    @Override
    public String getMessage() {
        return "Build GuideFragment failed: " + mDetailMessage;
    }
}
