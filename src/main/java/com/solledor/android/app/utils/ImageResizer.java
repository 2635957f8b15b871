/*
 * Produces a downscaled, rotation-corrected JPEG copy of a picture. resizeFormPath names a
 * timestamped output in the save directory. getBitmap decodes the source in two passes, bounds
 * first and then pixels at a sample size, scales the result to about 1.2 megapixels and rotates it
 * by the EXIF orientation from getCameraPhotoOrientation. saveToFile writes it at JPEG quality 92.
 * If decoding yields null or saving fails, the caller gets the input path back unchanged.
 */
package com.solledor.android.app.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ImageResizer {
    /**
     * Second resolution, so two resizes within the same second produce the same file name and the
     * later one replaces the earlier.
     */
    public final static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");

    public static String resizeFormPath(String path, Context context) {
        Bitmap bitmapNew;
        String strOutputPath;
        strOutputPath = getSavePath() + "/" + sdf.format(new Date()) + ".jpeg";
        bitmapNew = getBitmap(path, context);
        if (bitmapNew != null) {
            if (!saveToFile(strOutputPath, bitmapNew)) {
                return path;
            }
            Timber.i("TAG path: %s", strOutputPath);
            return strOutputPath;
        }
        return path;
    }

    /**
     * Uses Pictures/PlayBetter on mounted external storage, creating only that last folder;
     * otherwise falls back to the system data directory.
     */
    public static File getSavePath() {
        File path;
        if (hasSDCard()) {
            path = new File(getSDCardPath() + "/Pictures/PlayBetter/");
            path.mkdir();
        } else {
            path = android.os.Environment.getDataDirectory();
        }
        return path;
    }

    /**
     * True only when compress, flush and close all ran without throwing; the finally block closes
     * again to cover the failure path.
     */
    public static Boolean saveToFile(String fileName, Bitmap bitmap) {
        Boolean hasSaved;
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(fileName);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 92, fOut);
            fOut.flush();
            fOut.close();
            hasSaved = true;
        } catch (Exception e) {
            hasSaved = false;
            Timber.e(e, e.toString());
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException ignored) {
                }
            }
        }
        return hasSaved;
    }

    public static boolean hasSDCard() {
        String status = android.os.Environment.getExternalStorageState();
        return status.equals(android.os.Environment.MEDIA_MOUNTED);
    }

    public static String getSDCardPath() {
        File path = android.os.Environment.getExternalStorageDirectory();
        return path.getAbsolutePath();
    }

    public static Bitmap getBitmap(String uriImage, Context context) {
        Bitmap bitmap = null;
        // The plain path becomes a Uri by prefixing ImageFileHelper.FILE_URI, while the
        // orientation check reads the same path directly as a file.
        Uri fileUri = Uri.parse(ImageFileHelper.FILE_URI + uriImage);

        try {
            InputStream in = context.getContentResolver().openInputStream(fileUri);
            int orientation = getCameraPhotoOrientation(context, fileUri, uriImage);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decode fills outWidth and outHeight without allocating pixels; the
            // consumed stream is then closed and reopened for the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            in.close();

            double maxImageSize = 1200000; //Defines the max. size in pixel (not in display density pixel)
            int scale = 1;
            // Finds the smallest integer scale with width*height/scale² at most 1.2M: for
            // 4000x3000 (12M) scale 2 gives 3M, 3 gives 1.33M, 4 gives 0.75M, so the loop stops at
            // 4.
            while (options.outWidth * options.outHeight * (1 / Math.pow(scale, 2)) > maxImageSize) {
                scale++;
            }

            in = context.getContentResolver().openInputStream(fileUri);
            // Images already within the limit are decoded at full size as they are.
            if (scale > 1) {
                // Stepping back one (4 to 3 in the example) keeps the sampled image above the
                // target, so the exact resize below shrinks rather than enlarges.
                scale--;
                // scale to max possible inSampleSize that still yields an image
                // larger than target
                options = new BitmapFactory.Options();
                options.inSampleSize = scale;
                bitmap = BitmapFactory.decodeStream(in, null, options);
                // resize to desired dimensions
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();

                // z is the target height that keeps the aspect ratio with width*height equal to
                // the limit: for a 4:3 image z = sqrt(1200000/1.333) ≈ 948.7, giving 1264x948,
                // whatever size the sampled decode had.
                double z = Math.sqrt(maxImageSize / (((double) width) / height));

                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (z / height * width), (int) z, true);

                Matrix matrix = new Matrix();
                // Rotates by the EXIF degrees; createBitmap with this matrix returns the rotated
                // copy, and 0 leaves the orientation unchanged.
                matrix.postRotate(orientation);


                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } else {
                bitmap = BitmapFactory.decodeStream(in);
            }

            in.close();
        } catch (IOException e) {
            // A null bitmap makes resizeFormPath return the original path.
            bitmap = null;
            Timber.e(e, e.getMessage());
        }
        return bitmap;
    }


    /**
     * Maps the EXIF orientation tag to clockwise degrees 90, 180 or 270; any other value, a
     * missing tag or any exception gives 0.
     */
    public static int getCameraPhotoOrientation(Context context, Uri imageUri, String imagePath) {
        int rotate = 0;
        try {
            context.getContentResolver().notifyChange(imageUri, null);
            File imageFile = new File(imagePath);

            ExifInterface exif = new ExifInterface(
                    imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);


            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
            Timber.i("Exif orientation: %s", orientation);
            Timber.i("Exif orientation: %s", rotate);
        } catch (Exception e) {
            Timber.e(e, e.toString());
        }
        return rotate;
    }
}
