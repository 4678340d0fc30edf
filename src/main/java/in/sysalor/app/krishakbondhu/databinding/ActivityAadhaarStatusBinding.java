/*
 * Abstract data-binding class for the activity_aadhaar_status layout. It exposes final references
 * to the layout's buttons, inputs, labels, status image buttons and section layouts, plus one
 * bindable AadhaarResponse variable. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The generated subclass resolves the
 * views and implements setAadhaarResponse, which stores the response and schedules a rebind that
 * copies its fields into the views.
 */
package in.sysalor.app.krishakbondhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.models.AadhaarResponse;

public abstract class ActivityAadhaarStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnUploadAadhaar;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRefNo;

  @NonNull
  public final EditText etVoter;

  @NonNull
  public final ImageButton ibPending;

  @NonNull
  public final ImageButton ibVerified;

  @NonNull
  public final LinearLayout llAadhaarDetails;

  @NonNull
  public final LinearLayout llVoterSearch;

  @NonNull
  public final TextView tvAadhaarStatus;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvMoblieNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReferenceNo;

  @NonNull
  public final TextView tvVoter;

  /**
   * Holds the value last passed to setAadhaarResponse and stays null until then.
   * getAadhaarResponse returns it, and the subclass reads it while binding.
   */
  @Bindable
  protected AadhaarResponse mAadhaarResponse;

  /**
   * The subclass passes the resolved views in exactly this parameter order. Several neighbouring
   * parameters share a type, so a swapped argument would compile but wire the wrong view to a
   * field.
   */
  protected ActivityAadhaarStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, Button btnSearch, Button btnUploadAadhaar, EditText etAge, EditText etDob,
      EditText etMobileNo, EditText etName, EditText etRefNo, EditText etVoter,
      ImageButton ibPending, ImageButton ibVerified, LinearLayout llAadhaarDetails,
      LinearLayout llVoterSearch, TextView tvAadhaarStatus, TextView tvAge, TextView tvDob,
      TextView tvMoblieNo, TextView tvName, TextView tvReferenceNo, TextView tvVoter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.btnSearch = btnSearch;
    this.btnUploadAadhaar = btnUploadAadhaar;
    this.etAge = etAge;
    this.etDob = etDob;
    this.etMobileNo = etMobileNo;
    this.etName = etName;
    this.etRefNo = etRefNo;
    this.etVoter = etVoter;
    this.ibPending = ibPending;
    this.ibVerified = ibVerified;
    this.llAadhaarDetails = llAadhaarDetails;
    this.llVoterSearch = llVoterSearch;
    this.tvAadhaarStatus = tvAadhaarStatus;
    this.tvAge = tvAge;
    this.tvDob = tvDob;
    this.tvMoblieNo = tvMoblieNo;
    this.tvName = tvName;
    this.tvReferenceNo = tvReferenceNo;
    this.tvVoter = tvVoter;
  }

  /**
   * The generated subclass stores the value, marks it dirty and requests a rebind. Null is
   * accepted and clears the bound text.
   */
  public abstract void setAadhaarResponse(@Nullable AadhaarResponse aadhaarResponse);

  @Nullable
  public AadhaarResponse getAadhaarResponse() {
    return mAadhaarResponse;
  }

  /**
   * Uses the process-wide default binding component from DataBindingUtil.
   */
  @NonNull
  public static ActivityAadhaarStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static ActivityAadhaarStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_aadhaar_status and casts the result. root and attachToRoot follow
    // LayoutInflater semantics.
    return ViewDataBinding.<ActivityAadhaarStatusBinding>inflateInternal(inflater, R.layout.activity_aadhaar_status, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout is inflated detached and the caller must add the root view
   * itself.
   */
  @NonNull
  public static ActivityAadhaarStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static ActivityAadhaarStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAadhaarStatusBinding>inflateInternal(inflater, R.layout.activity_aadhaar_status, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_aadhaar_status, using the default
   * component.
   */
  @NonNull
  public static ActivityAadhaarStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static ActivityAadhaarStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, since the cast relies on the binding created for
    // R.layout.activity_aadhaar_status.
    return (ActivityAadhaarStatusBinding)bind(component, view, R.layout.activity_aadhaar_status);
  }
}
