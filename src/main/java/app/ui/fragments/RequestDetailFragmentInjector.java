/*
 * Injection entry point that HiltBaseFragment casts its generated component to.
 */
package app.ui.fragments;

import com.lorvonex.se7etak.service.ui.request_detail.RequestDetailFragment;

public interface RequestDetailFragmentInjector {
    void injectRequestDetailFragment(RequestDetailFragment fragment);
}
