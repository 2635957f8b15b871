/*
 * Unchecked exception used here for rejected input and for wrapped I/O failures.
 */
package creators.pdf.creator;

class PdfGenerationException extends RuntimeException
{
	PdfGenerationException( String message )
	{
		super( message );
	}

	PdfGenerationException( Throwable cause )
	{
		super( cause );
	}
}
