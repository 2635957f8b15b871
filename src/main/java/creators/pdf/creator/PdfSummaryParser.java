/*
 * Builds the report summary from vehicle data and a voltage and temperature pair, stamped with the
 * current time.
 */
package creators.pdf.creator;

import com.solledor.android.app.data.model.VehicleData;

import java.util.Date;

public class PdfSummaryParser
{
	/**
	 * The array must hold at least two values: index 0 is the voltage and index 1 the temperature.
	 */
	public static PdfSummary parseFromData( VehicleData vehicleData, float[] globalBatteryVoltageAndTemperature )
	{
		PdfSummary pdfSummary = new PdfSummary();

		// A null comment is stored as an empty string.
		pdfSummary.setComment( vehicleData.getComment() != null ? vehicleData.getComment() : "" );
		pdfSummary.setFinNumber( vehicleData.getVin() );
		pdfSummary.setPdfDate( new Date().getTime() );
		pdfSummary.setVoltage( globalBatteryVoltageAndTemperature[0] );
		pdfSummary.setTemperature( globalBatteryVoltageAndTemperature[1] );

		return pdfSummary;
	}
}
