package app.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Keeps a subscription with the others of a view model, which disposes them together. */
fun CompositeDisposable.addTo(disposable: Disposable): Boolean = add(disposable)
