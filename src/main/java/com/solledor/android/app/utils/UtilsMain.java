/*
 * Static helpers for hex and hash encoding, network and keyboard checks, picture intents, and
 * date, voltage and temperature text, plus decoding of battery history values. The only fields are
 * constants, so no mutable state is shared between calls. Some methods build on each other:
 * newestValueOnFirstPosition reverses the zero-padded list from createSocValueListWithZeros, which
 * wraps the ring-buffer reorder of createSocValuesList. parseHistoryValueToSegments hands off to
 * one of two private mappers, and the temperature and voltage formatters go through
 * parseDoubleSeparatorViaLocale. Raw values on the 0 to FULLY_CHARGED scale feed the segment and
 * percent helpers.
 */
package com.solledor.android.app.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.SparseIntArray;
import android.view.inputmethod.InputMethodManager;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.CrankMatrix;
import com.solledor.android.app.data.model.StateOfChargeHistory;
import com.solledor.android.app.data.model.Vehicle;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UtilsMain {


    /**
     * Uppercase digit table indexed by a 4-bit nibble, so bytesToHex writes uppercase hex while
     * the HMAC and signature helpers write lowercase.
     */
    private final static char[] hexArray = "0123456789ABCDEF".toCharArray();
    private static final String SHA_256 = "SHA-256";
    /**
     * Pads each byte to two lowercase hex digits; a signed byte such as -1 is formatted as "ff"
     * because %x on a Byte uses its unsigned value.
     */
    private static final String STRING_FORMAT = "%02x";

    /**
     * Format pattern meant for String.format with a filesystem path as its single argument.
     */
    public static final String FILE_URI = "file://%s";
    public static final String PICUTRE_INTENT_TYPE = "image/*";
    /**
     * Top of the raw charge scale; it equals Short.MAX_VALUE and is the divisor for percentages
     * and the upper bound of the segment bands.
     */
    public static final int FULLY_CHARGED = 32767;
    /**
     * The three name parts below are passed to getIdentifier to find the platform's own status bar
     * height dimension.
     */
    private static final String DIMEN = "dimen";
    private static final String ANDROID = "android";
    private static final String STATUS_BAR_HEIGHT = "status_bar_height";


    /**
     * Each byte is masked to 0..255, then its high and low nibbles index hexArray, so the output
     * is always twice the input length; for example {0x0F, 0xA0} gives "0FA0".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Reads two characters per byte, high nibble first. An odd-length string makes charAt(i + 1)
     * throw StringIndexOutOfBoundsException on the last character.
     */
    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i+1), 16));
        }
        return data;
    }


    /**
     * The key is encoded as UTF-8 and the data as ASCII; the 16-byte MAC comes back as 32
     * lowercase hex characters, with a '0' prepended to single-digit bytes. The listed checked
     * exceptions are swallowed, and the method then returns null.
     */
    public static String stringToHMACMD5(String data, String key) {
        String result = null;
        try {
            final String ALGORITHM = "HmacMD5";
            byte[] keyBytes = key.getBytes("UTF-8");
            SecretKeySpec signingKey = new SecretKeySpec(keyBytes, ALGORITHM);

            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(signingKey);

            byte[] rawHmac = mac.doFinal(data.getBytes("ASCII"));

            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < rawHmac.length; i++) {
                String hex = Integer.toHexString(0xFF & rawHmac[i]);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            result = hexString.toString();

        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException ignored) {

        }

        return result;
    }

    /**
     * Stricter than isNetworkAvailable in one way and looser in another: a network that is still
     * connecting counts, but it must also report itself available.
     */
    public static boolean hasInternetConnection(Context c) {
        final ConnectivityManager conMgr = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting() && activeNetwork.isAvailable();
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager)  activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (activity.getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @SuppressWarnings("deprecation")
    public static Drawable getVectorDrawable(@NonNull Context context, @DrawableRes int id) {
        if (Build.VERSION.SDK_INT < 23) {
            return VectorDrawableCompat.create(context.getResources(), id, context.getTheme());
        }

        return context.getDrawable(id);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the platform lacks this dimension, so the method then
        // reports a height of 0.
        int resourceId = context.getResources().getIdentifier(STATUS_BAR_HEIGHT, DIMEN, ANDROID);
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * When fragment is non-null the request is started from it, so the result arrives in the
     * fragment's onActivityResult rather than the activity's.
     */
    public static void startChoosePictureActivity(Activity activity, Fragment fragment, int requestCode) {
        Intent pictureIntent = new Intent();
        pictureIntent.setType(UtilsMain.PICUTRE_INTENT_TYPE);
        pictureIntent.setAction(Intent.ACTION_GET_CONTENT);
        List<ResolveInfo> info = activity.getPackageManager().queryIntentActivities(pictureIntent, 0);
        // A chooser titled with the choose_picture string is shown only when more than one
        // activity can handle the request; otherwise the intent is sent directly.
        if (info.size() > 1) {
            String chooserTitle  = activity.getString(R.string.choose_picture);
            if (fragment != null) {
                fragment.startActivityForResult(Intent.createChooser(pictureIntent, chooserTitle), requestCode);
            } else {
                activity.startActivityForResult(Intent.createChooser(pictureIntent, chooserTitle), requestCode);
            }
        } else {
            if (fragment != null) {
                fragment.startActivityForResult(pictureIntent, requestCode);
            } else {
                activity.startActivityForResult(pictureIntent, requestCode);
            }
        }
    }

    public static void dispatchTakePictureIntent(Activity activity, Fragment fragment, int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no camera activity resolves, the method returns without starting anything, so the
        // caller gets no result callback.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            if (fragment != null) {
                fragment.startActivityForResult(takePictureIntent, requestCode);
            } else {
                activity.startActivityForResult(takePictureIntent, requestCode);
            }
        }
    }

    public static Integer[] getBatteryCountList() {
        return new Integer[] {1, 2, 3, 4, 5, 6, 7, 8};
    }



    /**
     * The regex matches every two characters not at the end of the string and appends a colon
     * after them. For example, "AABBCC" becomes "AA:BB:CC".
     */
    public static String getMacAddresWithColon(String macAddressWithoutColon) {
         return macAddressWithoutColon.replaceAll("..(?!$)", "$0:");
    }

    /**
     * Returns an empty string if the package lookup throws, and whatever versionName the package
     * reports otherwise.
     */
    public static String getVersionName(Context context) {
        String versionName = "";

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception ignored) {
        }

        return versionName;
    }

    /**
     * Keeps only the low 16 bits and writes them big-endian (ByteBuffer's default order). For
     * example, 40000 becomes bytes 0x9C, 0x40.
     */
    public static byte[] intAsUnsignedShort(int i) {
        Short calculateValue = Integer.valueOf(i).shortValue();
        return ByteBuffer.allocate(2).putShort(calculateValue).array();
    }

    /**
     * Keeps the low 32 bits of the long and writes them big-endian into four bytes.
     */
    public static byte[] longAsUnsignedInt(long l) {
        int calculateValue = Long.valueOf(l).intValue();
        return ByteBuffer.allocate(4).putInt(calculateValue).array();
    }

    /**
     * Hashes the concatenation of battery id, serial number and MAC address with SHA-256 and
     * returns 64 lowercase hex characters; it returns an empty string if SHA-256 is unavailable.
     */
    public static String getSignature(Battery battery) {
        String unHashedBattery = battery.getBatteryId() + battery.getSerialNumber() + battery.getMacAddress();
        String signature = "";
        try {
            MessageDigest digest = MessageDigest.getInstance(SHA_256);
            byte[] hash = digest.digest(unHashedBattery.getBytes(StandardCharsets.UTF_8));
            StringBuilder hexString = new StringBuilder();

            for (byte aHash : hash) {
                String hex = String.format(STRING_FORMAT, aHash);
                hexString.append(hex);
            }

            signature = hexString.toString();

        } catch (NoSuchAlgorithmException nsae) {
            nsae.printStackTrace();
        }

        return signature;
    }


    public static Drawable getVehicleType(Vehicle vehicle, Context context) {
        Drawable vehicleType = null;

        // A vehicle without a type yields null, so callers must handle a missing icon.
        if (vehicle.getType() == null) {
            return null;
        }

        switch (vehicle.getType()) {
            case CAR:
                vehicleType = context.getDrawable(R.drawable.vehicle_type_car);
                break;
            case BOAT:
                vehicleType = context.getDrawable(R.drawable.vehicle_type_boat);
                break;
            case RV:
                vehicleType = context.getDrawable(R.drawable.vehicle_type_rv);
                break;
            case TRUCK:
                vehicleType = context.getDrawable(R.drawable.vehicle_type_truck);
                break;
            // First responder and audio vehicles reuse the truck and car icons rather than having
            // their own.
            case FIRST_RESPONDER:
                vehicleType = context.getDrawable(R.drawable.vehicle_type_truck);
                break;
            case AUDIO:
                vehicleType = context.getDrawable(R.drawable.vehicle_type_car);
                break;
            case OTHER:
                vehicleType = context.getDrawable(R.drawable.white_rectangle);
                break;
        }
        return vehicleType;
    }

    @NonNull
    public static String getTemperatureFormattedAndInProperUnits(Context context, double earlierTemperatureInCelsius, boolean isFarenheit) {
        String temperature;
        // An exact 0.0 is treated as no reading and shows the empty placeholder in the chosen unit
        // instead of a number.
        if (earlierTemperatureInCelsius == 0.0) {
            if (isFarenheit) {
                temperature = Utils.parseEmptyContainerStringByLocale(context.getString(R.string.selection_empty_temp_fahrenheit));
            } else {
                temperature = Utils.parseEmptyContainerStringByLocale(context.getString(R.string.selection_empty_temp));
            }
        } else {
            if (isFarenheit) {
                // Converts to Fahrenheit and rounds to one decimal. For example, 21.3 °C gives
                // 70.34, times 10 is 703.4, which rounds to 703, giving 70.3.
                double roundedTemperatureFarenheit = (double) Math.round((earlierTemperatureInCelsius * 1.8 + 32.0) * 10.0) / 10.0;
                temperature = context.getString(R.string.battery_selection_temp_fahrenheit_format, parseDoubleSeparatorViaLocale(roundedTemperatureFarenheit,1));
            } else {
                // Celsius is not rounded here; the formatter's one-fraction-digit limit does the
                // rounding.
                double roundedTemperatureCelsius = earlierTemperatureInCelsius;
                temperature = context.getString(R.string.battery_selection_temp_celsius_format, parseDoubleSeparatorViaLocale(roundedTemperatureCelsius,1));
            }
        }
        return temperature;
    }

    public static String removeMailPrefix(String fullMail) {
        int prefixLength = "".length();
        if (prefixLength != 0) {
            return fullMail.substring(prefixLength);
        }
        return fullMail;
    }

    // The history is a ring buffer of 256 values; start index marks the oldest entry once full
    public static List<Integer> createSocValuesList(StateOfChargeHistory stateOfChargeHistory) {
        // With a full buffer, startIndex 100 gives indices 100..255 followed by 0..99. With a
        // count of 0 both branches are skipped and the list is empty.
        List<Integer> socValuesList = new ArrayList<>();
        if (stateOfChargeHistory.getValuesCount() >= 256) {
            socValuesList.addAll(stateOfChargeHistory.getValues().subList(stateOfChargeHistory.getStartIndex(), 256));
        }

        if (stateOfChargeHistory.getValuesCount() > 0) {
            socValuesList.addAll(stateOfChargeHistory.getValues().subList(0, stateOfChargeHistory.getStartIndex()));
        }
        return socValuesList;
    }

    private static int getStartIndexFromHistory(StateOfChargeHistory sohHistory) {
        int startIndex;
        if (sohHistory.getValuesCount() > 256) {
            startIndex = sohHistory.getStartIndex();
        } else {
            startIndex = sohHistory.getValuesCount();
        }
        return startIndex;
    }

    public static List<Integer> createSocValueListWithZeros(StateOfChargeHistory stateOfChargeHistory) {
        // Pads the front with 256 minus the value count zeros, so with 100 values there are 156
        // zeros followed by the reordered history.
        List<Integer> socWithZeros = new ArrayList<>();

        int valueCount = 256;
        if (stateOfChargeHistory.getValuesCount() < valueCount) {
            int numOfZeros =  256 - stateOfChargeHistory.getValuesCount();
            for (int i = 0; i < numOfZeros; i++) {
                socWithZeros.add(0);
            }
        }
        socWithZeros.addAll(createSocValuesList(stateOfChargeHistory));
        return socWithZeros;
    }

    public static List<Integer> newestValueOnFirstPosition(StateOfChargeHistory stateOfChargeHistory) {
        List<Integer> newestFirstList = createSocValueListWithZeros(stateOfChargeHistory);
        // Reversing moves the newest value to index 0 and the padding zeros to the end.
        Collections.reverse(newestFirstList);

        return newestFirstList;
    }

    public static List<Battery> getBatteriesFromSystem(Vehicle selectedVehicle, int position){
        // Returns a new list of the vehicle's batteries whose position equals the given one; it is
        // empty when none match.
        return StreamSupport.stream(selectedVehicle.getBatteryList()).filter(b -> b.getPosition() == position).collect(Collectors.toList());
    }

    /**
     * Fills a 9 by 16 matrix row by row, so entry i lands at row i / 16, column i % 16; for
     * example, i = 17 goes to row 1, column 1. Cells past the list stay 0, and more than 144
     * entries overflow the rows and throw.
     */
    public static long[][] createMatrix(List<Long> cellList) {
        int MATRIX_ROW = 9;
        int MATRIX_COLUMN = 16;
        long[][] matrix = new long[MATRIX_ROW][MATRIX_COLUMN];

        int row = -1;
        for (int i = 0; i < cellList.size(); i++) {
            int column = i % MATRIX_COLUMN;
            if (column == 0) {
                ++row;
            }
            matrix[row][column] = cellList.get(i);
        }

        return matrix;
    }

    /**
     * Only 5 and 10 segments are mapped; any other count returns 0.
     */
    public static int parseHistoryValueToSegments(int value, int numberOfSegments) {

        int val = 0;

        if (numberOfSegments == 5) {
            val = parseHistoryValueTo5Segments(value);
        } else if (numberOfSegments == 10) {
            val = parseHistoryValueTo10Segments(value);

        }
        return val;
    }

    /**
     * Returns -1 when the overall zone sum is below 10 or neither rule below matches. It returns 0
     * when zone 0 alone sums to more than 3, and otherwise 25 when zones 0 and 1 together exceed
     * 15.
     */
    public static int getBatteryHealthPercentage(CrankMatrix crankMatrix) {

        int percentageResult = -1;
        SparseIntArray sumsInZones = crankMatrix.sumZones();
        int criticalLimit = 10;

        int sum = crankMatrix.getOverallSumInZones();
        if (sum >= criticalLimit) {
            int greenleftHalfSum = crankMatrix.sumZones().get(0);
            if (greenleftHalfSum > 3) {
                percentageResult = 0;
            } else {
                int greenWholeSum = sumsInZones.get(0) + sumsInZones.get(1);
                if (greenWholeSum > 15) {
                    percentageResult = 25;
                }
            }
        }

        return percentageResult;
    }

    public static void turnOnBluetooth() {
        // Devices without a Bluetooth adapter return null here and are left alone. enable() only
        // requests that the radio switch on; the switch completes asynchronously.
        if (BluetoothAdapter.getDefaultAdapter() != null) {
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                BluetoothAdapter.getDefaultAdapter().enable();
            }
        }
    }

    /**
     * Formats in the default time zone; the day and month order depends on whether the default
     * locale is English.
     */
    public static String getDateFormatForLocale(Date date) {
        String datePattern = "";
        if (Locale.getDefault() == Locale.ENGLISH) {
            datePattern = "HH:mm, yyyy-MM-dd";
        } else {
            datePattern = "HH:mm, yyyy-dd-MM";
        }

        SimpleDateFormat dt1 = new SimpleDateFormat(datePattern);
        return dt1.format(date);
    }

    public static String getDateFormatForReport(Date date) {
        // hh is the 12-hour clock hour, so 14:05 UTC is written as 0205 with no am/pm marker.
        String datePattern = "yyMMdd_hhmm";
        SimpleDateFormat dt1 = new SimpleDateFormat(datePattern);
        dt1.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dt1.format(date);
    }

    public static String getDateFormatForCSV(Date date) {
        // Writes UTC time in an ISO 8601-like layout without a zone suffix.
        String datePattern = "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat dt1 = new SimpleDateFormat(datePattern);
        dt1.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dt1.format(date);
    }


    public static String getVoltageFormatted(Context context, double earlierVoltage) {
        String voltage;
        // An exact 0.0 shows the empty voltage placeholder; any other value is shown with at most
        // two decimals.
        if (earlierVoltage == 0.0) {
            voltage = parseEmptyContainerStringByLocale(context.getString(R.string.selection_empty_voltage));
        } else {
            voltage = context.getString(R.string.battery_selection_voltage_format, parseDoubleSeparatorViaLocale(earlierVoltage,2));
        }
        return voltage;
    }

    /**
     * Uses the default locale's grouping and decimal symbols and drops trailing zeros. For
     * example, 1234.5 with 2 digits gives "1,234.5" in English and "1.234,5" in German.
     */
    public static String parseDoubleSeparatorViaLocale(double value, int maxFractionDigits) {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
        nf.setMaximumFractionDigits(maxFractionDigits);

        return nf.format(value);
    }

    public static String parseEmptyContainerStringByLocale(String emptyProperString) {
        // Swaps every '.' in the resource placeholder for the locale's decimal separator, so comma
        // locales show ',' where the resource has '.'.
        return emptyProperString.replace('.', DecimalFormatSymbols.getInstance().getDecimalSeparator());
    }

    public static Uri createUriFromFile(Context context, File file) {
        // FileProvider throws IllegalArgumentException unless this authority matches a configured
        // provider whose paths cover the file.
        return FileProvider.getUriForFile(context, "agm.app.file.provider", file);
    }

    /**
     * The band edges sit at about 10, 30, 50, 70 and 90 percent of FULLY_CHARGED. Values 1 to
     * 3277, negatives and anything above 32767 all give 0 segments; for example, 16384 gives 2 and
     * 16385 gives 3.
     */
    public static int getBatterySegmentsToShow(int value) {
        int segments;
        if (value == 0) segments = 0;
        else if (value >= 3278 && value <= 9830) segments = 1;
        else if (value >= 9831 && value <= 16384) segments = 2;
        else if (value >= 16385 && value <= 22937) segments = 3;
        else if (value >= 22938 && value <= 29490) segments = 4;
        else if (value >= 29491 && value <= 32767) segments = 5;
        else segments = 0;
        return segments;
    }
     /**
      * Scales the raw value to a percentage of FULLY_CHARGED without rounding; for example, 16384
      * gives about 50.0015 and 32767 gives exactly 100.0.
      */
     public static double getExactValueInPercent(int capacity) {
        return capacity * 100.0 / FULLY_CHARGED;
     }

    /**
     * Bands are centred on each 10 percent step, with edges at 5, 15 and so on up to 95 percent of
     * 32767. For example, 20000 falls in 18022..21298 and maps to 60; out-of-range values map to
     * 0.
     */
    private static int parseHistoryValueTo10Segments(int value) {
        int val;
        if (value < 0) {
            val = 0;
        } else if (value >= 0 && value <= 1638) {
            val = 0;
        } else if (value >= 1639 && value <= 4915) {
            val = 10;
        } else if (value >= 4916 && value <= 8191) {
            val = 20;
        } else if (value >= 8192 && value <= 11468) {
            val = 30;
        } else if (value >= 11469 && value <= 14745) {
            val = 40;
        } else if (value >= 14746 && value <= 18021) {
            val = 50;
        } else if (value >= 18022 && value <= 21298) {
            val = 60;
        } else if (value >= 21299 && value <= 24575) {
            val = 70;
        } else if (value >= 24576 && value <= 27851) {
            val = 80;
        } else if (value >= 27852 && value <= 31128) {
            val = 90;
        } else if (value <= 32767 && value >= 31129) {
            val = 100;
        } else {
            val = 0;
        }
        return val;
    }

    /**
     * Uses the same bands as getBatterySegmentsToShow but returns 20 per segment, so 1 to 3277
     * still maps to 0.
     */
    private static int parseHistoryValueTo5Segments(int value) {
        int val;
        if (value == 0) val = 0;
        else if (value >= 3278 && value <= 9830) val = 20;
        else if (value >= 9831 && value <= 16384) val = 40;
        else if (value >= 16385 && value <= 22937) val = 60;
        else if (value >= 22938 && value <= 29490) val = 80;
        else if (value >= 29491 && value <= 32767) val = 100;
        else val = 0;
        return val;
    }

}
