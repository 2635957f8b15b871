/*
 * Renders a report as a multi-page PDF plus one PNG image per page, and can offer both for sending
 * by email. printPdf checks the battery list, picks the output file and the page size, and then
 * handles each battery summary in turn. For each one it starts a page, inflates and binds the page
 * layout in drawPage, draws it onto the PDF canvas, draws it again into a bitmap saved as PNG, and
 * finishes the page. The page width and height are fields set by initDocumentSize and read by
 * drawPage, so they must be set first. All output files go into the same subdirectory of the
 * external cache directory.
 */
package creators.pdf.creator;

import agm.com.R;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solledor.android.app.databinding.PdfPageBinding;
import com.solledor.android.app.databinding.PdfSummaryBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PdfPrinter
{
	/**
	 * Each loop iteration replaces the current page and its info.
	 */
	private PdfDocument.Page mPage;
	private PdfDocument.PageInfo mPageInfo;
	private int mLayoutWidth;
	private int mLayoutHeight;
	/**
	 * Set on each printPdf call and handed to the returned PdfResult.
	 */
	private File pdfFile;

	private static final String IMAGE_EXTENSION = ".png";
	private static final String PDF_EXTENSION = ".pdf";
	private static final String PDF_DIRECTORY = "/northstar";

	/**
	 * Builds a two-page sample report from fixed values, written to the same file name on every
	 * call, to exercise rendering without device data.
	 */
	public PdfResult printTestPdf( @NonNull Context context )
	{
		final PdfSummary pdfSummary = new PdfSummary();
		pdfSummary.setComment( "test test test" );
		pdfSummary.setFinNumber( "34234342342343" );
		pdfSummary.setPdfDate( System.currentTimeMillis() );
		pdfSummary.setTemperature( 24.2424f );
		pdfSummary.setVoltage( 2.41213f );

		ArrayList<PdfBatterySummary> pdfBatterySummaries = new ArrayList<>();

		pdfBatterySummaries.add( getFakeBatterySummary( context, "1" ) );
		pdfBatterySummaries.add( getFakeBatterySummary( context, "2" ) );

		return printPdf( "northstar", pdfSummary, pdfBatterySummaries, context );
	}

	private PdfBatterySummary getFakeBatterySummary( Context context, String batteryNo )
	{
		ArrayList<String> fakeExtremes = new ArrayList<>();
		fakeExtremes.add( "23 hours in > 15.0 V" );
		fakeExtremes.add( "11 hours in < 11.5 V" );
		fakeExtremes.add( "17 hours in > 70°C" );

		final PdfBatterySummary pdfBatterySummary = new PdfBatterySummary();
		pdfBatterySummary.setBatteryNo( batteryNo );
		pdfBatterySummary.setFw( "123456" );
		pdfBatterySummary.setSerialNumber( "1234567890" );
		pdfBatterySummary.setBatteryExtreme( fakeExtremes );
		pdfBatterySummary.setVoltage( 12.0f );
		pdfBatterySummary.setTemperature( 25.0f );
		pdfBatterySummary.setStateOfCharge( "80%" );
		pdfBatterySummary.setStateOfHealth( "Good battery" );
		// A newly created TextView has no parent, so setChartView accepts it.
		pdfBatterySummary.setChartView( generateFakeChartView( context ) );
		return pdfBatterySummary;
	}

	private View generateFakeChartView( Context context )
	{
		TextView textView = new TextView( context );

		final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT );
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

		textView.setTextSize( 14 );
		textView.setTextColor( Color.BLACK );
		textView.setText( "Sorry, no chart, just a render test. Anyway, should work fine with any view." );
		textView.setLayoutParams( layoutParams );

		return textView;
	}

	public PdfResult printPdf( @NonNull String name, @NonNull PdfSummary pdfSummary,
			@NonNull List<PdfBatterySummary> batterySummary, @NonNull Context context )
	{
		// At least one battery is required, because each battery is one page and page one also
		// carries the summary.
		if( batterySummary.isEmpty() )
		{
			throw new PdfGenerationException( "Battery list may not be empty." );
		}

		pdfFile = openPdfForWriting( context, name );

		// Must run before drawPage, which measures the layout against these sizes.
		initDocumentSize( context );
		int pageSize = batterySummary.size();
		List<Uri> imagePages = new ArrayList<>();
		PdfDocument document = new PdfDocument();

		for( int i = 0; i < pageSize; i++ )
		{
			mPageInfo = new PdfDocument.PageInfo.Builder( mLayoutWidth, mLayoutHeight, 1 ).create();
			mPage = document.startPage( mPageInfo );
			// Only the first page gets the overall summary; later pages pass null, so drawPage
			// skips inflating the summary layout.
			if( i == 0 )
			{
				imagePages.add( drawPage( pdfSummary, batterySummary.get( i ), mPage.getCanvas(), context, i + 1, pageSize ) );
			}
			else
			{
				imagePages.add( drawPage( null, batterySummary.get( i ), mPage.getCanvas(), context, i + 1, pageSize ) );
			}
			// PdfDocument allows only one open page at a time, so each page must be finished
			// before the next startPage.
			document.finishPage( mPage );

		}

		// Try-with-resources closes the stream. On failure the error is logged, the document is
		// closed to release it, and a wrapped exception is thrown.
		try( FileOutputStream fos = new FileOutputStream( pdfFile ) )
		{
			document.writeTo( fos );
		}
		catch( IOException e )
		{
			Timber.e( new PdfGenerationException( e ) );
			document.close();
			throw new PdfGenerationException( e );
		}

		document.close();

		return new PdfResult( imagePages, Uri.fromFile( pdfFile ), pdfFile );
	}

	private void initDocumentSize( Context context )
	{
		// getDimension returns pixels as a float, and the cast drops any fraction.
		mLayoutWidth = ( int ) context.getResources().getDimension( R.dimen.pdf_layout_width );
		mLayoutHeight = ( int ) context.getResources().getDimension( R.dimen.pdf_layout_height );
	}

	private File openPdfForWriting( Context context, String name )
	{
		File dir = context.getExternalCacheDir();
		File parentPath = new File( dir.getAbsolutePath() + PDF_DIRECTORY );
		// mkdirs creates the subdirectory and any missing parents, and returns false without error
		// if it already exists.
		parentPath.mkdirs();
		// A later report with the same name overwrites this file.
		return new File( parentPath, name + PDF_EXTENSION );
	}

	private File getFileForPage( Context context, Integer pageCount )
	{
		File dir = context.getExternalCacheDir();
		File parentPath = new File( dir.getAbsolutePath() + PDF_DIRECTORY );
		parentPath.mkdirs();
		// Files are named only by page number, so page 2 always becomes pdfImagePage2.png and each
		// report replaces the images of the one before.
		return new File( parentPath, "pdfImagePage" + ( pageCount ) + IMAGE_EXTENSION );
	}

	private Uri drawPage( PdfSummary pdfSummary, @Nullable PdfBatterySummary pdfBatterySummary,
			@NonNull Canvas canvas, @NonNull Context context, int pageNo, int totalPages )
	{
		// The view is inflated with no parent and is not attached, so only the explicit measure
		// below sizes it.
		final PdfPageBinding pdfPageBinding = DataBindingUtil
				.inflate( LayoutInflater.from( context ), R.layout.pdf_page
				, null
				, false );

		if( pdfSummary != null )
		{
			// The summary layout is attached straight into the page's summary container, so it is
			// measured and drawn with the page.
			final PdfSummaryBinding pdfSummaryBinding = DataBindingUtil
					.inflate( LayoutInflater.from( context ), R.layout.pdf_summary
					, pdfPageBinding.pdfSummaryContainer
					, true);
			pdfSummaryBinding.setViewModel( new PdfSummaryViewModel( pdfSummary ) );
			pdfSummaryBinding.executePendingBindings();
		}

		pdfPageBinding.setBatteryViewModel( new PdfBatteryViewModel( pdfBatterySummary ) );
		pdfPageBinding.setPageNo( pageNo );
		pdfPageBinding.setTotalPages( totalPages );
		// Applies the bindings now, so the views hold their values before they are measured and
		// drawn.
		pdfPageBinding.executePendingBindings();

		View rootView = pdfPageBinding.getRoot();
		// EXACTLY specs force the root to the page size whatever its layout params say, and layout
		// then places it at the origin.
		rootView.measure( View.MeasureSpec.makeMeasureSpec( mLayoutWidth, View.MeasureSpec.EXACTLY ),
				View.MeasureSpec.makeMeasureSpec( mLayoutHeight, View.MeasureSpec.EXACTLY ) );
		rootView.layout( 0, 0, rootView.getMeasuredWidth(), rootView.getMeasuredHeight() );

		pdfPageBinding.getRoot().draw( canvas );

		// The bitmap matches the PDF canvas size, so the PNG shows the same page at the same pixel
		// size.
		Bitmap bitmap = Bitmap.createBitmap(
				canvas.getWidth(),
				canvas.getHeight(),
				Bitmap.Config.ARGB_8888 );
		Canvas imageCanvas = new Canvas( bitmap );
		pdfPageBinding.getRoot().draw( imageCanvas );

		File file = getFileForPage( context, pageNo );
		try
		{
			FileOutputStream fos = new FileOutputStream( file );
			// PNG is lossless, so the quality value does not change the output.
			bitmap.compress( Bitmap.CompressFormat.PNG, 100, fos );
			fos.close();
		}
		catch( IOException e )
		{
			throw new PdfGenerationException( e );
		}

		return Uri.fromFile( file );
	}

	public void sendPdfViaEmail( Context context, String destinationEmail1, String subject, String text, ArrayList<Uri> uris )
	{
		// SEND_MULTIPLE is used because several attachment URIs are passed in EXTRA_STREAM.
		final Intent emailIntent = new Intent( android.content.Intent.ACTION_SEND_MULTIPLE );
		emailIntent.setType( "text/plain" );
		// The given address is always followed by two fixed recipient addresses.
		emailIntent.putExtra( android.content.Intent.EXTRA_EMAIL,
				new String[] { destinationEmail1, "support@reports.example", "service@reports.example" } );
		emailIntent.putExtra( android.content.Intent.EXTRA_SUBJECT, subject );
		emailIntent.putExtra( android.content.Intent.EXTRA_TEXT, text );
		emailIntent.putParcelableArrayListExtra( android.content.Intent.EXTRA_STREAM, uris );

		final PackageManager pm = context.getPackageManager();
		// Checks first that some app can handle the intent, because startActivity with no handler
		// throws ActivityNotFoundException.
		final List<ResolveInfo> activities = pm.queryIntentActivities( emailIntent, 0 );
		if( activities.size() > 0 )
		{
			context.startActivity( Intent.createChooser( emailIntent, "Send mail...." ) );
		}
		else
		{
			Toast.makeText( context, R.string.error_no_email_client, Toast.LENGTH_SHORT ).show();
		}
	}
}
