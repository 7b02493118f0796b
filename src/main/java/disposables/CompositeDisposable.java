package disposables;

import app.flow.FlowUtilsKt;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import io.reactivex.disposables.Disposable;

/**
 * A disposable container that can hold onto multiple other disposables.
 * <p>
 * Disposables can be added with {@link #add(Disposable)}, removed and disposed with
 * {@link #delete(Disposable)} or removed without being disposed with {@link #remove(Disposable)}.
 * <p>
 * {@link #dispose()} disposes the whole container together with all disposables it holds.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

	public volatile boolean disposed;
	public List<Disposable> disposables;

	/**
	 * Adds the given Disposable if the container isn't disposed already,
	 * otherwise disposes it.
	 *
	 * @param disposable the Disposable to add
	 * @return true if the Disposable was successfully added, false
	 * if this container was disposed already
	 */
	@Override
	public boolean add(Disposable disposable) {
		// The volatile read skips the lock once disposed, and the second check inside the lock
		// settles a race with dispose. After disposal the argument is disposed instead of stored.
		if (!disposed) {
			synchronized (this) {
				if (!disposed) {
					List<Disposable> disposables = this.disposables;
					if (disposables == null) {
						// The list is created lazily on the first successful add.
						disposables = new LinkedList<Disposable>();
						this.disposables = disposables;
					}
					disposables.add(disposable);
					return true;
				}
			}
		}

		disposable.dispose();
		return false;
	}

	@Override
	public boolean delete(Disposable disposable) {
		// The item is disposed only when it was actually held and removed here.
		if( remove(disposable) ) {
			disposable.dispose();
			return true;
		}
		return false;
	}

	/**
	 * Removes but does not dispose the given Disposable if the container isn't
	 * disposed already.
	 *
	 * @param disposable the Disposable to remove
	 * @return true if the Disposable was successfully removed, false
	 * if the container was disposed or the given Disposable was not part of it
	 */
	@Override
	public boolean remove(Disposable disposable) {
		// Null is rejected even when the container is already disposed.
		Objects.requireNonNull(disposable, "Disposable item is null");
		if (disposed) {
			return false;
		}

		synchronized (this) {
			if (disposed) return false;
			List<Disposable> list = this.disposables;
			return null != list && list.remove(disposable);
		}
	}

	/**
	 * Disposes this container and all the disposables it holds.
	 */
	@Override
	public void dispose() {
		if (disposed) return;
		List<Disposable> disposables;
		synchronized (this) {
			if (disposed) return;
			// The list is detached under the lock and disposed outside it, so item dispose code
			// never runs while this lock is held. Any later add disposes its argument at once.
			disposed = true;
			disposables = this.disposables;
			this.disposables = null;
		}

		List<Throwable> errors = null;

		if( null != disposables ) {

			// Every item is disposed even if earlier ones throw. Fatal errors propagate
			// immediately, one other error is rethrown alone, and several are wrapped in a
			// CompositeException.
			for (Disposable disposable : disposables) {
				try {
					disposable.dispose();
				} catch (Throwable ex) {
					FlowUtilsKt.throwIfFatal(ex);
					if (null == errors) {
						errors = new ArrayList<>();
					}
					errors.add(ex);
				}
			}

			if (null != errors) {
				if (errors.size() == 1)
					throw ExceptionHelper.wrapOrThrow(errors.get(0));
				else throw new CompositeException(errors);
			}
		}
	}

}
