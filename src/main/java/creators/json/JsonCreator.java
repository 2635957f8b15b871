/*
 * Serializes a JsonReport to plain JSON with Gson and writes it to the northstar cache folder
 * through BaseCreator. The constructor computes the system temperature on the report it is given.
 * create then serializes the report passed to it and names the file from the given name, an
 * underscore, the formatted date and "clear.json".
 */
package creators.json;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.solledor.android.app.utils.UtilsMain;

import creators.BaseCreator;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Writes a json report as a clear (unencrypted) file.
 */
public class JsonCreator extends BaseCreator {

    /**
     * This suffix is appended with no dot before it, so names end in "_<date>clear.json".
     */
    private static final String CSV_EXTENSION = "clear.json";
    private JsonReport jsonReport;

    public JsonCreator(JsonReport jsonReport) {
        this.jsonReport = jsonReport;
        // This only prepares the stored report. create serializes its own argument, so the same
        // report must be passed there for the computed temperature to appear.
        this.jsonReport.calculateSystemTemperature();

    }

    public void create(Context context, JsonReport jsonReport, String fileName){
        file = openForWriting(context, createJsonFileName(fileName), CSV_EXTENSION);
        // file and fileUri stay set even if writing fails, since the catch blocks below only print
        // the error.
        fileUri = Uri.fromFile(file);
        Gson gson = new Gson();
        // Gson writes all non-transient fields by name, including every nested battery and its
        // lists. Null fields are omitted by default.
        String result = gson.toJson(jsonReport);

        PrintWriter out = null;
        try {
            out = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            out.println(result);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (out != null) {
                out.close();
            }
        }

    }

    protected String createJsonFileName(String fileName) {
        return fileName + "_" + UtilsMain.getDateFormatForReport(new Date());
    }

}
