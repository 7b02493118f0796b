package app.velnoria;

import com.lorvonex.se7etak.lca_request.presentation.view.LcaRequestsFragment;

/**
 * InjectedBaseFragment casts the object from generatedComponent() to this type to inject.
 */
public interface LcaRequestsFragmentInjector {
    void injectFragment(LcaRequestsFragment fragment);
}
