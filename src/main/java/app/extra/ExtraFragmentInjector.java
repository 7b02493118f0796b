package app.extra;

import com.lorvonex.se7etak.util.FileViewerFragment;

/**
 * The fragment component implements this to inject the file viewer (the one injected fragment
 * with no injector of its own).
 */
public interface ExtraFragmentInjector {
    void injectFileViewerFragment(FileViewerFragment fragment);
}
