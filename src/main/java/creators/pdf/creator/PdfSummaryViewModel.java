/*
 * Wraps a PdfSummary so the summary layout's data binding can read it through getPdfSummary.
 */
package creators.pdf.creator;

public class PdfSummaryViewModel
{
	private PdfSummary mPdfSummary;

	PdfSummaryViewModel( PdfSummary pdfSummary )
	{
		this.setPdfSummary( pdfSummary );
	}

	public PdfSummary getPdfSummary()
	{
		return mPdfSummary;
	}

	void setPdfSummary( PdfSummary pdfSummary )
	{
		this.mPdfSummary = pdfSummary;
	}
}
