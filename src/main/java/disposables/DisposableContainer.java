package disposables;

import io.reactivex.disposables.Disposable;

/**
 * Abstraction over a container that allows adding, removing or disposing a Disposable.
 */
public interface DisposableContainer {

	/**
	 * Adds the given Disposable to this container, or disposes it
	 * if this container was already disposed.
	 *
	 * @param disposable the Disposable to add
	 * @return true if the operation was successful
	 */
	boolean add(Disposable disposable);

	/**
	 * Removes and disposes the given Disposable if
	 * this operation is supported.
	 *
	 * @param disposable the Disposable to remove and dispose
	 * @return true if the operation was successful
	 */
	boolean delete(Disposable disposable);

	/**
	 * Removes but does not dispose the given Disposable if
	 * this operation is supported.
	 *
	 * @param disposable the Disposable to remove but not dispose
	 * @return true if the operation was successful
	 */
	boolean remove(Disposable disposable);

}
