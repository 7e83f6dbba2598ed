/*
 * load stores a file path. into decodes that file synchronously with ImageDecoder (API 28 and up),
 * shows the result, and starts it if it is animated.
 */
package lib.image.loader;

import android.app.Activity;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

/**
 * 用系统解码器显示图片文件，动图会播放
 */
public class ImageLoader {
    public String path;

    public static ImageLoader with(Activity activity) {
        return new ImageLoader();
    }

    public ImageLoader load(String path) {
        this.path = path;
        return this;
    }

    public void into(ImageView imageView) {
        try {
            Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(new File(path)));
            imageView.setImageDrawable(drawable);
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }
        } catch (IOException e) {
            // Only IOException is caught. A failed decode is logged, and the view keeps whatever
            // it showed before.
            Log.e("ImageLoader", "load " + path + ": " + e);
        }
    }
}
