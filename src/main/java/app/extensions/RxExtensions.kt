package app.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Keeps the SDK's subscriptions with the others of a view model, which disposes them together. */
object RxExtensions {
    fun addDisposable(compositeDisposable: CompositeDisposable, disposable: Disposable): Boolean =
        compositeDisposable.add(disposable)
}
