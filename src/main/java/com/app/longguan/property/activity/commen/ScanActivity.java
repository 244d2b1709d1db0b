/*
 * Asks the camera app to write a photo into a private file, then decodes that file with ZXing and
 * shows the code's text, or a fallback message, in a text view. initView must run before initData,
 * because it creates the file that the capture intent points at. A result other than OK closes the
 * screen.
 */
package com.app.longguan.property.activity.commen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;

/**
 * Scanner: takes a photo with the platform camera and shows the text of the QR or bar code in it.
 */
public class ScanActivity extends BaseMvpActivity {
    private TextView tvResult;
    /**
     * A fixed name in the app's files directory, so each scan overwrites the previous photo.
     */
    private File file;

    @Override
    protected void initView() {
        setBarTile("扫一扫");
        setBarLeftImage(v -> finish());
        tvResult = findViewById(R.id.tv_result);
        file = new File(getFilesDir(), "scan.jpg");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only on a fresh start: after recreation the capture is already running, and a second
        // request would open the camera again.
        if (savedInstanceState == null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app cannot write to this app's internal storage directly, so the file is
            // shared through a FileProvider content URI, with write access granted by the flag
            // below.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, "com.app.longguan.property.my.provider", file));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        // A photo that can't be decoded, or holds no code, shows "none found".
        String text = "未识别到二维码";
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null) {
            // ARGB pixels row by row, with a stride equal to the width, which is the layout
            // RGBLuminanceSource reads.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            try {
                text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
            } catch (ReaderException e) {
            }
        }
        tvResult.setText(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }
}
