package tasks.bridge;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import coroutines.PendingContinuation;

public final class ContinuationListener<TResult> implements OnCompleteListener
{

	public final PendingContinuation<Object> continuation;

	/**
	 * An exception takes precedence over cancellation. A failure resumes with a wrapped failure
	 * Result, and a success resumes with the raw task result.
	 */
	@Override
	public final void onComplete( Task task )
	{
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

	public ContinuationListener( PendingContinuation<Object> continuation )
	{
		this.continuation = continuation;
	}
}
