/*
 * Injection entry point: HiltBaseFragment casts its generated component to this type and passes
 * itself as a FragmentBinder.
 */
package fragment;

public interface FragmentInjector {
    void injectFragment(FragmentBinder fragmentBinder);
}
