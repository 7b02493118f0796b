/*
 * Click handler that opens one file of a TpaRequestResponse in the file viewer: it picks a stored
 * path by fileType, appends it to a fixed android-app deep link prefix and navigates there with
 * the fragment's NavController. fileType 0 and 1 choose the first and second rxPaths entries, 2
 * the receipt path, and any other value the card path.
 */
package app.ui.fragments;

import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.service.model.TpaRequestResponse;
import com.lorvonex.se7etak.service.ui.request_detail.RequestDetailFragment;

import java.util.List;

/**
 * Opens one of the request's files in the file viewer through a deep link.
 */
public final class RequestDetailNavigationListener implements View.OnClickListener {
    /**
     * Selects which path is opened; values outside 0 to 2 go to the default branch.
     */
    public final int fileType;
    /**
     * Supplies the NavController through FragmentKt.findNavController, so the fragment must be
     * hosted in a navigation graph when the click happens.
     */
    public final RequestDetailFragment fragment;
    public final TpaRequestResponse request;

    @Override
    public final void onClick(View it) {
        switch (this.fileType) {
            case 0: {
                NavController navController = FragmentKt.findNavController(this.fragment);
                List<String> rxPaths = this.request.rxPaths;
                // A null rxPaths list is concatenated as the text "null", so the deep link then
                // ends in null; a non-null list needs at least one entry.
                String deepLink = "android-app://com.lorvonex.fileViewer/" + (rxPaths != null ? rxPaths.get(0) : null);
                NavDeepLinkRequest deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(Uri.parse(deepLink)).build();
                navController.navigate(deepLinkRequest);
                return;
            }
            case 1: {
                NavController navController = FragmentKt.findNavController(this.fragment);
                List<String> rxPaths = this.request.rxPaths;
                // Here the list needs at least two entries for get(1) to succeed.
                String deepLink = "android-app://com.lorvonex.fileViewer/" + (rxPaths != null ? rxPaths.get(1) : null);
                NavDeepLinkRequest deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(Uri.parse(deepLink)).build();
                navController.navigate(deepLinkRequest);
                return;
            }
            case 2: {
                NavController navController = FragmentKt.findNavController(this.fragment);
                String deepLink = "android-app://com.lorvonex.fileViewer/" + this.request.receiptPath;
                NavDeepLinkRequest deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(Uri.parse(deepLink)).build();
                navController.navigate(deepLinkRequest);
                return;
            }
            default: {
                NavController navController = FragmentKt.findNavController(this.fragment);
                // The default branch covers every fileType except 0, 1 and 2, such as 3 or -1.
                String deepLink = "android-app://com.lorvonex.fileViewer/" + this.request.se7etakCardPath;
                NavDeepLinkRequest deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(Uri.parse(deepLink)).build();
                navController.navigate(deepLinkRequest);
                return;
            }
        }
    }

    /**
     * fileType is fixed here, so one listener always opens the same file of the request.
     */
    public RequestDetailNavigationListener(RequestDetailFragment fragment, TpaRequestResponse request, int fileType) {
        this.fileType = fileType;
        this.fragment = fragment;
        this.request = request;
    }
}
