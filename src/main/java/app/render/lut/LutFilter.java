/*
 * Binds a lookup-table bitmap as a GL texture for a filter shader: onInit uploads the bitmap once,
 * bindLut attaches that texture to texture unit 3, and recycleBitmap frees the bitmap.
 */
package app.render.lut;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import app.render.TextureUtils;

public class LutFilter extends BaseFilter {
    public int textureId;
    public Bitmap lutBitmap;

    @Override
    public void bindLut() {
        int lutTextureHandle = getUniformLocation("lutTexture");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // The sampler uniform takes the unit index 3, matching the GL_TEXTURE3 unit activated just
        // above.
        GLES20.glUniform1i(lutTextureHandle, 3);
    }

    @Override
    public void onInit() {
        super.onInit();
        loadTexture();
    }

    public final void loadTexture() {
        // Uploads only while textureId is -1, so repeated init calls reuse the texture already
        // created.
        if (textureId == -1) {
            textureId = TextureUtils.createTexture(lutBitmap, -1, false);
        }
    }

    public void recycleBitmap() {
        if (lutBitmap != null && !lutBitmap.isRecycled()) {
            lutBitmap.recycle();
            lutBitmap = null;
        }
    }
}
