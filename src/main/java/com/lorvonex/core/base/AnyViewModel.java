package com.lorvonex.core.base;

/*
 * if you don't link the viewmodel with their one activity
 * you can use AnyViewModel to reuse viewmodel on any activity
 */
public final class AnyViewModel extends BaseViewModel {
}
