/*
 * Stand-in for the crop screen of the Android Image Cropper library (see CropImage). It asks the
 * system for an image, shows it in a frame, and on "Crop" cuts out the part the frame shows with
 * the platform's bitmap calls, writes it as a JPEG file and returns that file's Uri.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE_REQUEST_CODE = 1;
    private ImageView frame;
    private Bitmap picked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        frame = new ImageView(this);
        frame.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(frame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> crop());
        layout.addView(crop);
        setContentView(layout);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                    PICK_IMAGE_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            picked = BitmapFactory.decodeStream(in);
            if (picked == null) {
                throw new IOException("The picked file is not an image");
            }
            frame.setImageBitmap(picked);
        } catch (Exception e) {
            finishWithError(e);
        }
    }

    /** Cuts out the centre part that the frame shows (all of the image before the frame is laid out). */
    private void crop() {
        // The crop area can't be moved or resized in this stub, unlike the library's adjustable
        // crop window; it is always the centred part the frame shows.
        if (picked == null) {
            return;
        }
        int width = picked.getWidth();
        int height = picked.getHeight();
        if (frame.getWidth() > 0 && frame.getHeight() > 0) {
            float scale = Math.max((float) frame.getWidth() / width, (float) frame.getHeight() / height);
            width = Math.min(width, Math.round(frame.getWidth() / scale));
            height = Math.min(height, Math.round(frame.getHeight() / scale));
        }
        Bitmap cropped = Bitmap.createBitmap(picked, (picked.getWidth() - width) / 2,
                (picked.getHeight() - height) / 2, width, height);
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_URI, Uri.fromFile(file)));
        finish();
    }

    private void finishWithError(Exception error) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
                new Intent().putExtra(CropImage.EXTRA_ERROR, error));
        finish();
    }
}
