/*
 * Resumes a suspended Kotlin coroutine when a Play services Task completes.
 */
package tasks.bridge;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationListener<TResult> implements OnCompleteListener
{

	public final CancellableContinuation<Object> continuation;

	@Override
	public final void onComplete( Task task )
	{
		// The exception is checked first, so a failed task resumes with a failure; only an
		// exception-free task is checked for cancellation before resuming with its result.
		Exception exception = task.getException();
		if ( exception == null )
		{
			if ( task.isCanceled() ) continuation.cancel( null ); else continuation.resumeWith( task.getResult() );
		}
		else
		{
			continuation.resumeWith( kotlin.ResultKt.createFailure( exception ) );
		}
	}

	public ContinuationListener( CancellableContinuation<Object> continuation )
	{
		this.continuation = continuation;
	}
}
