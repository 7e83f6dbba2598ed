/*
 * Renders a wrapped filter into an off-screen texture, so a later stage can read the result
 * through getTextureId. The constructor sets up a TextureFilter whose matrix is an identity matrix
 * passed through GlHelper.flipMatrix. resize must run with a non-zero size before draw. It deletes
 * and re-creates a framebuffer, a 16-bit depth renderbuffer and an RGBA texture at that size. draw
 * binds these objects, passes this filter's textureId to the inner filter, draws it, then unbinds.
 */
package app.gif;

import android.content.res.Resources;
import android.opengl.GLES20;

/**
 * Wrapper filter that runs another filter into an off-screen
 * framebuffer.
 */
public class FramebufferFilter extends BaseFilter {


    /**
     * Filter to use for the off-screen rendering.
     */
    public BaseFilter filter;

    /**
     * One-element arrays, because the GLES20 gen and delete calls fill or read an array at an
     * offset.
     */
    public int[] framebuffers = new int[1];
    public int[] renderbuffers = new int[1];
    public int[] textures = new int[1];

    public int width;
    public int height;

    public FramebufferFilter(Resources res) {
        super(res);
        filter = new TextureFilter(res);

        float[] matrix = GlHelper.identityMatrix();
        GlHelper.flipMatrix(matrix, false, true);
        filter.matrix = matrix;
    }

    @Override
    public void resize(int width, int height) {
        // Rebuilt when either dimension changes
        if (this.width == width && this.height == height) {
            // Width and height start at 0, so a first call of 0 x 0 returns without creating any
            // buffers.
            return;
        }
        this.width = width;
        this.height = height;
        filter.setSize(width, height);

        // On the first real resize these arrays still hold 0, which glDelete* ignores, so the same
        // path serves both creation and rebuilding.
        GLES20.glDeleteRenderbuffers(1, renderbuffers, 0);
        GLES20.glDeleteFramebuffers(1, framebuffers, 0);
        GLES20.glDeleteTextures(1, textures, 0);

        GLES20.glGenFramebuffers(1, framebuffers, 0);
        GLES20.glGenRenderbuffers(1, renderbuffers, 0);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderbuffers[0]);
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER,
                GLES20.GL_DEPTH_COMPONENT16, width, height);
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER,
                GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, renderbuffers[0]);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
        GlHelper.createTextures(1, textures, 0, GLES20.GL_RGBA,
                width, height);
    }


    @Override
    public void draw() {
        // No face culling
        boolean cullFace = GLES20.glIsEnabled(GLES20.GL_CULL_FACE);
        // The previous cull state is saved here and restored after drawing, so the caller's
        // setting is kept.
        if (cullFace) {
            GLES20.glDisable(GLES20.GL_CULL_FACE);
        }

        // The viewport is left at the framebuffer size when draw returns.
        GLES20.glViewport(0, 0, width, height);
        GlHelper.bindFramebufferTexture(framebuffers[0], textures[0]);
        // Re-attaches the depth buffer to the framebuffer that bindFramebufferTexture has just
        // bound.
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, renderbuffers[0]);

        // Draw
        filter.textureId = textureId;

        filter.draw();
        GlHelper.unbindFramebuffer();

        if (cullFace) {
            GLES20.glEnable(GLES20.GL_CULL_FACE);
        }
    }

    @Override
    public int getTextureId() {
        // Stays 0 until resize has created the texture.
        return textures[0];
    }

    @Override
    public void recycle() {
    }

    @Override
    public void release() {
        // The inner filter is disposed here too, so this wrapper owns it.
        filter.dispose();
        GLES20.glDeleteRenderbuffers(1, renderbuffers, 0);
        GLES20.glDeleteFramebuffers(1, framebuffers, 0);
        GLES20.glDeleteTextures(1, textures, 0);
    }
    
}
