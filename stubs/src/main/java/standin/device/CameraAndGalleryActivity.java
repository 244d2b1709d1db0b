package standin.device;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

// Stand-in for the phone's camera and gallery apps: answers ACTION_IMAGE_CAPTURE at once by writing a photo to
// EXTRA_OUTPUT (the image file that the setting standin.camera.photo names, else a plain 640x480 JPEG), and ACTION_PICK
// with the first image of the Gallery folder (RESULT_CANCELED if none).
public class CameraAndGalleryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(getIntent().getAction())) {
            Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            String file = System.getProperty("standin.camera.photo");
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                if (file != null) {
                    Files.copy(Paths.get(file), out);
                } else {
                    Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                    photo.eraseColor(Color.LTGRAY);
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                setResult(RESULT_OK, new Intent().setData(output));
            } catch (IOException | RuntimeException e) {
                setResult(RESULT_CANCELED);
            }
        } else {
            List<File> images = Gallery.images(this, 1);
            if (!images.isEmpty()) {
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(images.get(0))));
            }
        }
        finish();
    }
}
