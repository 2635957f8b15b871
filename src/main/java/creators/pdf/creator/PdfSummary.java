/*
 * Holds the report-wide values shown at the top of the first PDF page and formats them for
 * display. It is filled by PdfSummaryParser or with sample values, then wrapped in
 * PdfSummaryViewModel for binding.
 */
package creators.pdf.creator;

import android.content.Context;

import com.solledor.android.app.utils.UtilsMain;

import java.util.Date;

public class PdfSummary
{
	/**
	 * Milliseconds since the epoch, as given by System.currentTimeMillis.
	 */
	private long    mPdfDate;
	private String  mFinNumber;
	private float   mVoltage;
	private float   mTemperature;
	private String  mComment;
	/**
	 * Defaults to false, and PdfSummaryParser does not set it.
	 */
	private boolean mShouldShowInFahrenheit;

	public long getPdfDate()
	{
		return mPdfDate;
	}

	public void setPdfDate( long pdfDate )
	{
		this.mPdfDate = pdfDate;
	}

	public String getFinNumber()
	{
		return mFinNumber;
	}

	public void setFinNumber( String finNumber )
	{
		this.mFinNumber = finNumber;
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

	public String getComment()
	{
		return mComment;
	}

	public void setComment( String comment )
	{
		this.mComment = comment;
	}

	public boolean isShouldShowInFahrenheit()
	{
		return this.mShouldShowInFahrenheit;
	}

	public void setShouldShowInFahrenheit( boolean shouldShowInFahrenheit )
	{
		this.mShouldShowInFahrenheit = shouldShowInFahrenheit;
	}

	public String getFormattedDate()
	{
		// Wraps the millisecond timestamp in a Date and formats it for the current locale.
		return UtilsMain.getDateFormatForLocale( new Date( this.mPdfDate ) );
	}

	public String getTemperatureString( Context context )
	{
		// The Fahrenheit flag must be set before this call to affect the output.
		return UtilsMain.getTemperatureFormattedAndInProperUnits( context, mTemperature, mShouldShowInFahrenheit );
	}

	public String getVoltageString( Context context )
	{
		return UtilsMain.getVoltageFormatted( context, mVoltage );
	}
}
