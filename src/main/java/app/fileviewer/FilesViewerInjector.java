/*
 * Lets a generated component inject dependencies into a FilesViewerFragment.
 */
package app.fileviewer;

import com.lorvonex.se7etak.emr.common_presentation.view_file.view.FilesViewerFragment;

public interface FilesViewerInjector
{

	void inject(FilesViewerFragment instance);

}
