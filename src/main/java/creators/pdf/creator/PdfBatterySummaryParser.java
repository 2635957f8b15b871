/*
 * Converts one battery's collected data into a PdfBatterySummary for the report. createFromData
 * copies the raw values and passes the text fields to helpers that read localized strings from the
 * application singleton's resources. Extreme-condition durations are converted from seconds to
 * whole hours with singular or plural wording, and the health verdict is derived from crank matrix
 * zone counts. A missing extremes list or crank matrix becomes a no-data string instead of an
 * error.
 */
package creators.pdf.creator;

import agm.com.R;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import com.solledor.android.app.NorthStarApplication;
import com.solledor.android.app.data.model.CrankMatrix;
import com.solledor.android.app.utils.Utils;
import com.solledor.android.app.utils.UtilsMain;
import com.solledor.android.app.utils.bluetooth.collect.SingleBatteryData;

import java.util.ArrayList;
import java.util.List;

public class PdfBatterySummaryParser
{
	public static PdfBatterySummary createFromData( SingleBatteryData singleBatteryData, View chartView )
	{
		PdfBatterySummary batterySummary = new PdfBatterySummary();

		batterySummary.setVoltage( singleBatteryData.getVoltage() );
		batterySummary.setTemperature( singleBatteryData.getTemperature() );
		batterySummary.setBatteryExtreme( getBatteryExtremesAsString( singleBatteryData.getBatteryExtremes() ) );
		batterySummary.setSerialNumber( singleBatteryData.getSerialNumber() );
		batterySummary.setFw( singleBatteryData.getFirmwareVersion() );
		// The number is stored as text because it is later inserted into a format string.
		batterySummary.setBatteryNo( String.valueOf( singleBatteryData.getBatteryNumber() ) );
		// Without a current value, the state of charge is left null.
		if( singleBatteryData.getCurrentStateOfCharge() != null )
		{
			batterySummary.setStateOfCharge(
					NorthStarApplication.get().getResources().
							getString( R.string.state_of_health_value, UtilsMain.parseHistoryValueToSegments( singleBatteryData.getCurrentStateOfCharge(), 10 ) )
			);
		}
		batterySummary.setStateOfHealth( calculateBatteryHealth( singleBatteryData.getCrankMatrix() ) );
		// Throws PdfGenerationException if the chart view already has a parent.
		batterySummary.setChartView( chartView );
		batterySummary.setBootloaderVersion(singleBatteryData.getBootloaderVersion());
		// The chart flag stays false unless there is history holding at least one value.
		if( singleBatteryData.getSoCHistory() != null && singleBatteryData.getSoCHistory().getValuesCount() > 0 ) {
			batterySummary.setStateOfChargeChartAvailable( true );
		}
		return batterySummary;
	}

	private static ArrayList<String> getBatteryExtremesAsString( List<Long> extremes )
	{
		ArrayList<String> batteryExtremeAsStringList = new ArrayList<>();

		Resources res = NorthStarApplication.get().getResources();

		// Expects at least three entries. Index 0 is paired with the over-15V strings, index 1
		// with the under-11.5V strings and index 2 with the over-70C strings, and each gives one
		// line in that order.
		if( extremes != null )
		{
			batteryExtremeAsStringList.add( res.getString( R.string.pdf_report_extremes_over_15V_value_container
									, getHours( extremes.get( 0 ) )
									, chooseStringForHoursValue( extremes.get( 0 ) )
									, Utils.parseEmptyContainerStringByLocale( res.getString( R.string.pdf_report_extremes_over_15V ) ) ) );
			batteryExtremeAsStringList.add( res.getString( R.string.pdf_report_extremes_under_11_5V_value_container
									, getHours( extremes.get( 1 ) )
									, chooseStringForHoursValue( extremes.get(1) )
									, Utils.parseEmptyContainerStringByLocale( res.getString( R.string.pdf_report_extremes_under_11_5V ) ) ) );
			batteryExtremeAsStringList.add( res.getString( R.string.pdf_report_extremes_over_70C_value_container
									, getHours( extremes.get( 2 ) )
									, chooseStringForHoursValue( extremes.get( 2 ) )
									, Utils.parseEmptyContainerStringByLocale( res.getString( R.string.pdf_report_extremes_over_70C ) ) ) );
		}
		else
		{
			// A null list yields a single no-data line instead of three.
			batteryExtremeAsStringList.add( res.getString( R.string.pdf_report_no_data ) );
		}

		return batteryExtremeAsStringList;
	}

	/**
	 * Returns single or plural form of "hour" word in properly locale
	 *
	 * @param seconds The seconds to choose word along with
	 * @return The proper string for given seconds
	 */
	private static String chooseStringForHoursValue( long seconds )
	{
		final Resources res = NorthStarApplication.get().getResources();
		// The two-hour threshold matches getHours, which truncates to whole hours. For example,
		// 5400 s shows "1" with the singular word and 7200 s shows "2" with the plural. Anything
		// under 3600 s uses the less-than-an-hour text with the singular word.
		if( seconds < 7200 )
		{
			return res.getString( R.string.battery_extreme_hour );
		}
		else
		{
			return res.getString( R.string.battery_extreme_hours );
		}
	}

	private static String getHours( long seconds )
	{
		if( seconds < 3600 )
		{
			return NorthStarApplication.get().getResources().getString( R.string.battery_extreme_less_than_hour );
		}
		else
		{
			// Integer division truncates, so 10799 s gives "2".
			return String.valueOf( seconds / 3600 );
		}
	}

	private static String calculateBatteryHealth( CrankMatrix crankMatrix )
	{
		final Resources res = NorthStarApplication.get().getResources();
		// Starting as good means the branches below only need to override it.
		String result = res.getString( R.string.battery_health_good );

		if( crankMatrix != null )
		{
			SparseIntArray crankMatrixBatteryZonesSum = crankMatrix.sumZones();

			// Fewer than ten counts overall is reported as no data before any zone is examined.
			if( crankMatrix.getOverallSumInZones() < 10 )
			{
				result = res.getString( R.string.pdf_report_no_data );
			}
			else if( crankMatrixBatteryZonesSum.get( 0 ) > 3 )
			{
				// More than three counts in zone 0 marks the battery bad, and SparseIntArray.get
				// returns 0 for an absent zone. For example, an overall count of 12 with zone 0 at
				// 4 gives bad, while zone 0 at 2 stays good.
				result = res.getString( R.string.battery_health_bad );
			}
			else if( crankMatrixBatteryZonesSum.get( 0 ) + crankMatrixBatteryZonesSum.get( 1 ) > 15 )
			{
				result = res.getString( R.string.battery_health_good );
			}
		}
		else
		{
			// Without a crank matrix, there is nothing to judge.
			result = res.getString( R.string.pdf_report_no_data );
		}
		return result;
	}
}
