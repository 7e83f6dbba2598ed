/*
 * Draws a texture as a full-screen quad with GLES 2.0. The shader program is built lazily on the
 * first draw, so draw must run where a GL context is current. release deletes the program, so the
 * next draw builds it again. Each draw sets the matrix, binds the texture on unit 0, feeds the
 * quad's corners and texture coordinates, and unbinds the texture at the end.
 */
package app.gif;

import android.content.res.Resources;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 把 textureId 经 matrix 画满整个视口
 */
public class TextureFilter extends BaseFilter {
    public static final String VERTEX_SHADER = "attribute vec4 aPosition;\n"
            + "attribute vec2 aCoord;\n"
            + "uniform mat4 uMatrix;\n"
            + "varying vec2 vCoord;\n"
            + "void main() {\n"
            + "    gl_Position = uMatrix * aPosition;\n"
            + "    vCoord = aCoord;\n"
            + "}";
    public static final String FRAGMENT_SHADER = "precision mediump float;\n"
            + "uniform sampler2D uTexture;\n"
            + "varying vec2 vCoord;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(uTexture, vCoord);\n"
            + "}";

    /**
     * Four 2D corners in strip order (bottom-left, bottom-right, top-left, top-right) that span
     * clip space from -1 to 1.
     */
    public final FloatBuffer vertices = buffer(new float[]{-1, -1, 1, -1, -1, 1, 1, 1});
    /**
     * Texture coordinates matched to the vertices corner for corner, so the whole texture maps
     * onto the quad.
     */
    public final FloatBuffer coords = buffer(new float[]{0, 0, 1, 0, 0, 1, 1, 1});
    public int program;

    public TextureFilter(Resources res) {
        super(res);
    }

    private static FloatBuffer buffer(float[] data) {
        // GL reads only direct buffers in native byte order, at 4 bytes per float. The position is
        // reset to 0 so reading starts at the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(data).position(0);
        return buffer;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    @Override
    public void draw() {
        // 0 means no program exists yet, either before the first draw or after release.
        if (program == 0) {
            program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
            GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
            GLES20.glLinkProgram(program);
        }
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int coord = GLES20.glGetAttribLocation(program, "aCoord");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMatrix"), 1, false, matrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        GLES20.glEnableVertexAttribArray(position);
        // Two floats per vertex, tightly packed (stride 0), read straight from the direct buffer.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 0, coords);
        // Four vertices drawn as a triangle strip make two triangles that fill the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coord);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public void release() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }
}
