/*
 * Device stand-in: the phone's back camera, which these machines lack. It shows the app's scanner
 * a preview frame made from an image of a code: ZXing's encoders draw the code, the frame is laid
 * out the way the camera would deliver it, and the scanner's own ZXing decode runs on it.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import me.dm7.barcodescanner.core.BarcodeScannerView;

public final class StandInCamera {

    private static final String SENSOR_PREVIEW_SIZES = "640x480,1280x960";
    /** Wall time the scanner's camera may take to open. */
    private static final long CAMERA_OPEN_MS = 5000;

    private StandInCamera() {
    }

    /** The phone has one back camera, mounted at 90 degrees as phones' cameras are. */
    public static void install() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    /** Points the camera at a code of that format holding text: the scanner gets one frame of it. */
    public static void show(Activity activity, BarcodeFormat format, String text) {
        BarcodeScannerView scanner = find(activity.getWindow().getDecorView());
        Object wrapper = openedCamera(scanner);
        Camera camera = ReflectionHelpers.getField(wrapper, "mCamera");
        View preview = ReflectionHelpers.getField(scanner, "mPreview");
        Camera.Parameters parameters = camera.getParameters();
        boolean sizesOffered = SENSOR_PREVIEW_SIZES.equals(parameters.get("preview-size-values"));
        if (!sizesOffered) {
            // The sensor's preview sizes; the scanner picks among them when the preview starts.
            parameters.set("preview-size-values", SENSOR_PREVIEW_SIZES);
            camera.setParameters(parameters);
        }
        if (!sizesOffered || !shadowOf(camera).isPreviewing()) {
            // The preview surface is ready: the scanner starts its preview on it.
            ReflectionHelpers.callInstanceMethod(preview, "showCameraPreview");
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        int rotations = scanner.getRotationCount();
        boolean swapped = rotations % 2 == 1;
        int width = swapped ? size.height : size.width;
        int height = swapped ? size.width : size.height;
        byte[] upright = drawCode(format, text, width, height, scanner.getFramingRectInPreview(width, height));
        byte[] frame = null;
        // The frame the scanner turns upright: turned back the other way round by as many turns.
        for (int turns : new int[]{(4 - rotations) % 4, rotations}) {
            frame = new byte[size.width * size.height * 3 / 2];
            Arrays.fill(frame, (byte) 128);
            byte[] raw = turnClockwise(upright, width, height, turns);
            System.arraycopy(raw, 0, frame, 0, raw.length);
            byte[] seen = scanner.getRotatedData(frame.clone(), camera);
            if (Arrays.equals(Arrays.copyOf(seen, upright.length), upright)) {
                break;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /**
     * The scanner opens its camera on a thread of its own and hands it over on the main looper, so
     * a frame can come only once it has: waits for that, running the main looper meanwhile.
     */
    private static Object openedCamera(BarcodeScannerView scanner) {
        long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(CAMERA_OPEN_MS);
        Object wrapper;
        while ((wrapper = ReflectionHelpers.getField(scanner, "mCameraWrapper")) == null) {
            if (System.nanoTime() > deadline) {
                throw new IllegalStateException("The scanner's camera did not open");
            }
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(1));
            shadowOf(Looper.getMainLooper()).idle();
        }
        return wrapper;
    }

    /** Luminance of a white frame with the code drawn, dark on light, inside area. */
    private static byte[] drawCode(BarcodeFormat format, String text, int width, int height, Rect area) {
        byte[] image = new byte[width * height];
        Arrays.fill(image, (byte) 235);
        int codeWidth = area.width() * 9 / 10;
        int codeHeight = format == BarcodeFormat.QR_CODE ? Math.min(codeWidth, area.height() * 9 / 10)
                : area.height() * 7 / 10;
        if (format == BarcodeFormat.QR_CODE) {
            codeWidth = codeHeight;
        }
        BitMatrix code;
        try {
            code = new MultiFormatWriter().encode(text, format, codeWidth, codeHeight);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int left = area.left + (area.width() - code.getWidth()) / 2;
        int top = area.top + (area.height() - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y) && left + x < width && top + y < height) {
                    image[(top + y) * width + left + x] = (byte) 20;
                }
            }
        }
        return image;
    }

    /** Turns the image by 90 degrees clockwise, turns times. */
    private static byte[] turnClockwise(byte[] image, int width, int height, int turns) {
        for (int r = 0; r < turns; r++) {
            byte[] turned = new byte[image.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    turned[x * height + (height - 1 - y)] = image[y * width + x];
                }
            }
            image = turned;
            int swap = width;
            width = height;
            height = swap;
        }
        return image;
    }

    private static BarcodeScannerView find(View view) {
        if (view instanceof BarcodeScannerView) {
            return (BarcodeScannerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BarcodeScannerView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
