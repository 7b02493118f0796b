/*
 * Maps layout resources to their data binding classes for this module. INTERNAL_LAYOUT_ID_LOOKUP
 * turns an R.layout id into a local constant from 1 to 6, and getDataBinder then checks the root
 * view's tag before building the matching binding class. getLayoutId runs the reverse lookup from
 * a tag string to the R.layout id, and convertBrIdToString turns a BR index into its variable
 * name. collectDependencies lists two further mappers that the data binding library also consults.
 */
package com.lorvonex.se7etak;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.TextFieldBindingImpl;
import app.ui.binding2.QuadeVelBindingImpl;
import app.ui.binding2.QuadeVelBindingImpl2;
import app.ui.binding2.QuadeVelFragmentBinding;
import app.ui.binding2.PrescriptionSummaryBinding;
import app.ui.binding2.MedicalTestItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_EDITTEXTWITHTITLE = 1;

  private static final int LAYOUT_FRAGMENTADDEDITVITAL = 2;

  private static final int LAYOUT_FRAGMENTVITALDETAILS = 3;

  private static final int LAYOUT_ITEMPAYMENTMETHOD = 4;

  private static final int LAYOUT_LAYOUTVITALADDING = 5;

  private static final int LAYOUT_QUADEVEL = 6;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edittext_with_title, LAYOUT_EDITTEXTWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_edit_vital, LAYOUT_FRAGMENTADDEDITVITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vital_details, LAYOUT_FRAGMENTVITALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_method, LAYOUT_ITEMPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vital_adding, LAYOUT_LAYOUTVITALADDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vital_details, LAYOUT_QUADEVEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.vital_details gives 6, so the tag must be "layout/vital_details_0" and a
    // QuadeVelBindingImpl2 is built.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag identifies which layout the view was inflated from, so a tagless root view with
        // a known layout id is an error.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EDITTEXTWITHTITLE: {
          // Only the exact tag string is accepted; a known layout whose view carries any other tag
          // throws instead of returning null.
          if ("layout/edittext_with_title_0".equals(tag)) {
            return new TextFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edittext_with_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDEDITVITAL: {
          if ("layout/fragment_add_edit_vital_0".equals(tag)) {
            return new QuadeVelFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_edit_vital is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVITALDETAILS: {
          if ("layout/fragment_vital_details_0".equals(tag)) {
            return new PrescriptionSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vital_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTMETHOD: {
          if ("layout/item_payment_method_0".equals(tag)) {
            return new MedicalTestItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVITALADDING: {
          if ("layout/layout_vital_adding_0".equals(tag)) {
            return new QuadeVelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vital_adding is invalid. Received: " + tag);
        }
        case  LAYOUT_QUADEVEL: {
          if ("layout/vital_details_0".equals(tag)) {
            return new QuadeVelBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for vital_details is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids missing from the table return null rather than throwing.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; every path then reaches the final return null, so
      // this overload never builds a binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_payment_method_0" yields R.layout.item_payment_method; an unknown or
    // null tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 6.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltevex.fawrypay.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Index 0 holds "_all"; the rest are the bindable variable names in index order.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "context");
      sKeys.put(3, "model");
      sKeys.put(4, "value");
      sKeys.put(5, "viewModel");
      sKeys.put(6, "vital");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds the same six layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead of
     * resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/edittext_with_title_0", R.layout.edittext_with_title);
      sKeys.put("layout/fragment_add_edit_vital_0", R.layout.fragment_add_edit_vital);
      sKeys.put("layout/fragment_vital_details_0", R.layout.fragment_vital_details);
      sKeys.put("layout/item_payment_method_0", R.layout.item_payment_method);
      sKeys.put("layout/layout_vital_adding_0", R.layout.layout_vital_adding);
      sKeys.put("layout/vital_details_0", R.layout.vital_details);
    }
  }
}
