/*
 * Serves two screens through one TextWatcher. The constructor overload fixes kind, and each
 * callback switches on kind and casts target back to that screen. For kind 1, the card sheet,
 * afterTextChanged regroups the card number into blocks of four. For kind 0, the location chooser,
 * onTextChanged trims the query and either takes the search path or, for queries shorter than two
 * characters, clears and hides the place list. Every kind other than 0 takes the default branches.
 */
package location;

import android.location.Location;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaltevex.fawrypay.ui.activities.choose_location_activity.ChooseLocationActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import app.resources.StringIds;
import app.resources.ViewIds;

import app.ui4.CardDetailsBottomSheet;

import kotlin.collections.CollectionsKt;

public final class SearchTextWatcher implements TextWatcher {
    public SearchTextWatcher(ChooseLocationActivity chooseLocationActivity) {
        super();
        this.kind = 0;
        this.target = chooseLocationActivity;
    }

    public SearchTextWatcher(CardDetailsBottomSheet cardDetailsBottomSheet) {
        super();
        this.kind = 1;
        this.target = cardDetailsBottomSheet;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // Kind 0 only null-checks the argument, and other kinds do nothing here.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(sequence, "s");
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(editable, "s");
                return;
            }
            default: {
                // Strips every space, splits the rest into chunks of four and joins them with
                // single spaces. Typed "1234567890" becomes "1234 5678 90", and a pasted "12 34
                // 56" becomes "1234 56".
                String formatted = CollectionsKt.joinToString$default(StringsKt.chunked(StringsKt.replace(String.valueOf(editable), " ", "", false), 4), " ", null, null, 0, null, null, 62);
                // The field is rewritten only when the result differs, so already formatted text
                // is left alone and a pass that follows setText writes nothing. After a rewrite
                // the cursor moves to the end of the new text.
                if (!Intrinsics.areEqual(formatted, String.valueOf(editable))) {
                    ((EditText) ((CardDetailsBottomSheet) this.target).findCachedView(ViewIds.etCardNumber)).setText(formatted);
                    ((EditText) ((CardDetailsBottomSheet) this.target).findCachedView(ViewIds.etCardNumber)).setSelection(((EditText) ((CardDetailsBottomSheet) this.target).findCachedView(ViewIds.etCardNumber)).getText().toString().length());
                }
                return;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(sequence, "s");
                String text = sequence.toString();
                // trim characters up to ' ' from both ends
                int end = text.length() - 1;
                int begin = 0;
                boolean beginFound = false;
                // begin walks forward to the first character above ' ', and then end walks
                // backward to the last one. Empty or all-blank text leaves begin past end, which
                // gives an empty query.
                while (begin <= end) {
                    boolean blank = Intrinsics.compare(text.charAt(!beginFound ? begin : end), 32) <= 0;
                    if (!beginFound) {
                        if (!blank) {
                            beginFound = true;
                        } else {
                            begin++;
                        }
                        continue;
                    }
                    if (!blank) {
                        break;
                    }
                    end--;
                }
                // For "  ab ", begin stops at 2 and end at 3, which gives "ab".
                String query = text.subSequence(begin, end + 1).toString();
                // Two or more characters after trimming take the search path. " a " trims to "a"
                // and falls to the else branch, which clears the results.
                if (!TextUtils.isEmpty(query) && query.length() > 1) {
                    final ChooseLocationActivity activity = (ChooseLocationActivity) this.target;
                    Objects.requireNonNull(activity);
                    try {
                        URLEncoder.encode(query, "utf8");
                    }
                    catch (UnsupportedEncodingException ex) {}
                    final Location currentLocation = activity.currentLocation;
                    if (currentLocation != null) {
                        String.valueOf(currentLocation.getLatitude());
                        final Location currentLocation2 = activity.currentLocation;
                        Intrinsics.checkNotNull(currentLocation2);
                        currentLocation2.getLongitude();
                    }
                    activity.getResources().getString(StringIds.map_key);
                    // always throws: retrofit is not initialized
                    Intrinsics.throwUninitializedPropertyAccessException("retrofit");
                    throw null;
                }
                else {
                    ((ChooseLocationActivity) this.target).places.clear();
                    ((ChooseLocationActivity) this.target).getAdapter().notifyDataSetChanged();
                    final LinearLayout linearLayout = (LinearLayout) ((ChooseLocationActivity) this.target).findCachedView(ViewIds.llRecycler);
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "llRecycler");
                    // The list container is hidden (8 is View.GONE) only when it is currently
                    // visible. The cancel icon below is hidden whatever its state, and the list
                    // has already been cleared and the adapter refreshed above.
                    if (linearLayout.getVisibility() == 0) {
                        final LinearLayout linearLayout2 = (LinearLayout) ((ChooseLocationActivity) this.target).findCachedView(ViewIds.llRecycler);
                        Intrinsics.checkNotNullExpressionValue(linearLayout2, "llRecycler");
                        linearLayout2.setVisibility(8);
                    }
                    final ImageView imageView = (ImageView) ((ChooseLocationActivity) this.target).findCachedView(ViewIds.ivCancel);
                    Intrinsics.checkNotNullExpressionValue(imageView, "ivCancel");
                    imageView.setVisibility(8);
                    return;
                }
            }
            default: {
                return;
            }
        }
    }

    /**
     * kind picks the branch in each callback, and target is the screen given to the constructor,
     * cast back to its type according to kind.
     */
    public final int kind;
    public final Object target;

}
