package app.render.lut;

import android.opengl.GLES20;

/**
 * A plain stand-in for the base of the MP4 renderer's GL filters (a renderer, not rebuilt here):
 * it holds the filter's GL program; onInit() runs when the renderer sets the filter up and
 * bindLut() before each draw, to bind the filter's extra textures.
 */
public class BaseFilter {
    public int program;

    public void onInit() {
    }

    public void bindLut() {
    }

    public int getUniformLocation(String name) {
        return GLES20.glGetUniformLocation(program, name);
    }
}
