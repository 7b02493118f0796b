package app.di3;

/**
 * View-level base; it adds no feature injectors of its own.
 */
public abstract class BaseViewComponent implements zi.b_2.c_2, cj.a_2 {
}
