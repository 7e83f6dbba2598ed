/*
 * Base for GL filters that draw textureId through a 4x4 matrix, which starts as identity.
 * Subclasses implement draw and may override resize, recycle and release. dispose calls recycle
 * and then release, in that order, and setSize just forwards to resize.
 */
package app.gif;

import android.content.res.Resources;

/**
 * 滤镜基类：把 textureId 经 matrix 画出来
 */
public abstract class BaseFilter {
    public final Resources res;
    public float[] matrix = GlHelper.identityMatrix();
    public int textureId;

    public BaseFilter(Resources res) {
        this.res = res;
    }

    public void setSize(int width, int height) {
        resize(width, height);
    }

    public void resize(int width, int height) {
    }

    public abstract void draw();

    public int getTextureId() {
        return textureId;
    }

    public void recycle() {
    }

    public void release() {
    }

    public void dispose() {
        recycle();
        release();
    }
}
