/*
 * Binds the views of a medical-test edit screen, covering a header, a lab-name dropdown, test-name
 * and date fields, an attachment button, a list and two action buttons. inflate builds the tree
 * and hands it to bind. bind checks every required ID in order before constructing anything, then
 * wraps the header and lab-name views in their included-layout bindings. Fields are public and
 * final, so callers read views directly and the set cannot change after binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;

import app.ui.binding2.DropdownFieldBinding;
import app.ui.include.TopAppBarBinding;

/** View binding of res/layout/fragment_edit_medical_test.xml (EditMedicalTestFragment). */
public final class FragmentEditMedicalTestBinding implements ViewBinding {
    /**
     * Kept as a plain View, so getRoot needs no cast and bind accepts a root of any type.
     */
    @NonNull
    private final View rootView;
    /**
     * Built from the view found under the ID header.
     */
    @NonNull
    public final TopAppBarBinding header;
    /**
     * Wraps the view found under layout_lab_name.
     */
    @NonNull
    public final DropdownFieldBinding layoutLabName;
    @NonNull
    public final LinearLayout layoutTestName;
    @NonNull
    public final TextView tvTestName;
    @NonNull
    public final ImageButton ibArrowTest;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final ImageButton ibAttachment;
    /**
     * Found under the ID rec.
     */
    @NonNull
    public final RecyclerView rec;
    @NonNull
    public final MaterialButton btnSave;
    @NonNull
    public final MaterialButton btnDelete;

    public FragmentEditMedicalTestBinding(@NonNull View rootView, @NonNull TopAppBarBinding header,
            @NonNull DropdownFieldBinding layoutLabName, @NonNull LinearLayout layoutTestName,
            @NonNull TextView tvTestName, @NonNull ImageButton ibArrowTest, @NonNull TextView tvDate,
            @NonNull ImageButton ibAttachment, @NonNull RecyclerView rec, @NonNull MaterialButton btnSave,
            @NonNull MaterialButton btnDelete) {
        this.rootView = rootView;
        this.header = header;
        this.layoutLabName = layoutLabName;
        this.layoutTestName = layoutTestName;
        this.tvTestName = tvTestName;
        this.ibArrowTest = ibArrowTest;
        this.tvDate = tvDate;
        this.ibAttachment = ibAttachment;
        this.rec = rec;
        this.btnSave = btnSave;
        this.btnDelete = btnDelete;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates res/layout/fragment_edit_medical_test.xml and binds it. */
    @NonNull
    public static FragmentEditMedicalTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached during inflation. When attaching is requested, the root is
        // added afterwards so that bind receives the inflated layout itself; parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.fragment_edit_medical_test, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated fragment_edit_medical_test; a missing view fails with its resource name. */
    @NonNull
    public static FragmentEditMedicalTestBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being looked up; after a break it is the missing one.
        int id;
        missingId: {
            id = R.id.header;
            // Looked up as a plain View because its binding is built only once every lookup has
            // passed; the same holds for layout_lab_name.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) break missingId;
            id = R.id.layout_lab_name;
            View layoutLabName = ViewBindings.findChildViewById(rootView, id);
            if (layoutLabName == null) break missingId;
            id = R.id.layout_test_name;
            LinearLayout layoutTestName = ViewBindings.findChildViewById(rootView, id);
            if (layoutTestName == null) break missingId;
            id = R.id.tv_test_name;
            TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
            if (tvTestName == null) break missingId;
            id = R.id.ib_arrow_test;
            ImageButton ibArrowTest = ViewBindings.findChildViewById(rootView, id);
            if (ibArrowTest == null) break missingId;
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) break missingId;
            id = R.id.ib_attachment;
            ImageButton ibAttachment = ViewBindings.findChildViewById(rootView, id);
            if (ibAttachment == null) break missingId;
            id = R.id.rec;
            RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
            if (rec == null) break missingId;
            id = R.id.btn_save;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) break missingId;
            id = R.id.btn_delete;
            MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) break missingId;
            // Both included-layout bindings are created here, after all ten lookups succeeded, so
            // none is made for a screen that then fails.
            return new FragmentEditMedicalTestBinding(rootView, TopAppBarBinding.bind(header), DropdownFieldBinding.bind(layoutLabName),
                    layoutTestName, tvTestName, ibArrowTest, tvDate, ibAttachment, rec, btnSave, btnDelete);
        }
        // For example, if btn_delete is absent, id still holds R.id.btn_delete and the message
        // ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
