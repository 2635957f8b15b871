/*
 * Wraps one PdfBatterySummary for the page layout's data binding; drawPage creates one for each
 * page.
 */
package creators.pdf.creator;

public class PdfBatteryViewModel
{
	private PdfBatterySummary mPdfBatterySummary;

	PdfBatteryViewModel( PdfBatterySummary pdfBatterySummary )
	{
		this.mPdfBatterySummary = pdfBatterySummary;
	}

	public PdfBatterySummary getPdfBatterySummary()
	{
		return mPdfBatterySummary;
	}

}
