/*
 * Holds the per-battery values shown on one PDF page and turns some of them into display strings.
 * The setters are filled either by PdfBatterySummaryParser from collected battery data or with
 * sample values for a test print, and the page layout then reads them through PdfBatteryViewModel.
 * The chart is kept as a detached view so that a page layout can host it.
 */
package creators.pdf.creator;

import agm.com.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solledor.android.app.utils.UtilsMain;

import java.util.ArrayList;

public class PdfBatterySummary
{
	private String      mSerialNumber;
	private String      mBatteryNo;
	private String      mFw;
	private float       mVoltage;
	private float       mTemperature;
	private String      mStateOfCharge;
	private View        mChartView;
	private String      mStateOfHealth;
	/**
	 * One line of text per extreme condition; they are joined by newlines for display.
	 */
	private ArrayList<String> mBatteryExtreme;
	/**
	 * Defaults to false until set, and is read only when formatting the temperature.
	 */
	private boolean     mShouldShowInFahrenheit;
	/**
	 * Stays false unless set; the parser sets it only when state-of-charge history has at least
	 * one value.
	 */
	private boolean     mStateOfChargeChartAvailable;
	private String mBootloaderVersion;

	public String getSerialNumber()
	{
		return mSerialNumber;
	}

	public void setSerialNumber( String serialNumber )
	{
		this.mSerialNumber = serialNumber;
	}

	public void setBatteryNo( String batteryNo )
	{
		this.mBatteryNo = batteryNo;
	}

	public String getFw()
	{
		return mFw;
	}

	public void setFw( String fw )
	{
		this.mFw = fw;
	}

	public float getVoltage()
	{
		return mVoltage;
	}

	public void setVoltage( float voltage )
	{
		this.mVoltage = voltage;
	}

	public float getTemperature()
	{
		return mTemperature;
	}

	public void setTemperature( float temperature )
	{
		this.mTemperature = temperature;
	}

	public String getStateOfCharge()
	{
		return mStateOfCharge;
	}

	public void setStateOfCharge( String stateOfCharge )
	{
		this.mStateOfCharge = stateOfCharge;
	}

	public View getChartView()
	{
		return mChartView;
	}

	public boolean isShouldShowInFahrenheit()
	{
		return this.mShouldShowInFahrenheit;
	}

	public void setShouldShowInFahrenheit( boolean shouldShowInFahrenheit )
	{
		this.mShouldShowInFahrenheit = shouldShowInFahrenheit;
	}

	public void setChartView( View chartView )
	{
		// An Android view can have only one parent, so an attached view is rejected here with
		// PdfGenerationException instead of failing later while the page is built.
		if( chartView.getParent() != null )
		{
			throw new PdfGenerationException( "cannot use view which already has parents!" );
		}
		this.mChartView = chartView;
	}

	public String getStateOfHealth()
	{
		return this.mStateOfHealth;
	}

	public void setStateOfHealth( String stateOfHealth )
	{
		this.mStateOfHealth = stateOfHealth;
	}

	public String getBatteryExtremeString()
	{
		// Three entries give a three-line string, and a single no-data entry gives one line.
		return TextUtils.join( "\n", mBatteryExtreme );
	}

	public void setBatteryExtreme( ArrayList<String> batteryExtreme )
	{
		this.mBatteryExtreme = batteryExtreme;
	}

	public String getTemperatureString( Context context )
	{
		// The stored Fahrenheit flag is passed along with the raw value, so
		// setShouldShowInFahrenheit must be called before this to take effect.
		return UtilsMain.getTemperatureFormattedAndInProperUnits( context, mTemperature, mShouldShowInFahrenheit );
	}

	public String getVoltageString( Context context )
	{
		return UtilsMain.getVoltageFormatted( context, mVoltage );
	}

	public String getBatteryNoString( Context context )
	{
		// The battery number is inserted into the pdf_battery_no format resource, so the resource
		// sets the label wording for each locale.
		return context.getString( R.string.pdf_battery_no, mBatteryNo );
	}

	public boolean isStateOfChargeChartAvailable()
	{
		return mStateOfChargeChartAvailable;
	}

	public void setStateOfChargeChartAvailable( boolean stateOfChargeChartAvailable )
	{
		this.mStateOfChargeChartAvailable = stateOfChargeChartAvailable;
	}

	public String getBootloaderVersion()
	{
		return this.mBootloaderVersion;
	}

	public void setBootloaderVersion( String bootloaderVersion )
	{
		this.mBootloaderVersion = bootloaderVersion;
	}
}
