package standin.device;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

// Stand-in for the phone's picture store: the image files (by name order) of the folder the setting
// standin.gallery.dir names, by default the folder "gallery" in the app's cache dir.
public final class Gallery {
    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

    public static File folder(Context context) {
        String dir = System.getProperty("standin.gallery.dir");
        return dir != null ? new File(dir) : new File(context.getCacheDir(), "gallery");
    }

    /** At most max images of the folder. */
    public static List<File> images(Context context, int max) {
        List<File> images = new ArrayList<>();
        File[] files = folder(context).listFiles();
        if (files == null) {
            return images;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (images.size() < max && file.isFile()
                    && IMAGE_EXTENSIONS.contains(name.substring(name.lastIndexOf('.') + 1))) {
                images.add(file);
            }
        }
        return images;
    }
}
