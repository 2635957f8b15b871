/*
 * Carries what printPdf produced: the page image URIs, the PDF URI and, when built with the public
 * constructor, the PDF File.
 */
package creators.pdf.creator;

import android.net.Uri;

import java.io.File;
import java.util.List;

public class PdfResult
{
	private List<Uri> mImageAddressList;
	private Uri       mPdfAddress;
	private File pdfFile;

	/**
	 * This constructor leaves the File null, so getPdfFile returns null for results built here.
	 */
	PdfResult( Uri pdfAddress, List<Uri> imageAddresses )
	{
		this.mPdfAddress = pdfAddress;
		this.mImageAddressList = imageAddresses;
	}

	public List<Uri> getImageAddressList()
	{
		return mImageAddressList;
	}

	public Uri getPdfAddress()
	{
		return mPdfAddress;
	}

	public PdfResult( List<Uri> imagePages, Uri pdfFileAddress, File pdfPathFile )
	{
		mImageAddressList = imagePages;
		mPdfAddress = pdfFileAddress;
		this.pdfFile = pdfPathFile;
	}

	public File getPdfFile()
	{
		return this.pdfFile;
	}

	/**
	 * Returns the same value as getPdfAddress.
	 */
	public Uri getmPdfAddress()
	{
		return mPdfAddress;
	}
}
