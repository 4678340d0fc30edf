/*
 * Abstract data-binding class for the activity_aadhaar_update layout. It exposes final references
 * to the upload button, the Aadhaar and mobile-number inputs, an image view, a section layout and
 * two labels. It declares no bindable variables, so it only gives typed view access. Each inflate
 * and bind factory ends in ViewDataBinding with R.layout.activity_aadhaar_update, and the
 * generated subclass supplies the views through the protected constructor.
 */
package in.sysalor.app.krishakbondhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.sysalor.app.krishakbondhu.R;

public abstract class ActivityAadhaarUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText etAadhaar;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final ImageView imvAadhaar;

  @NonNull
  public final LinearLayout llVoterSearch;

  @NonNull
  public final TextView tvAadhaar;

  @NonNull
  public final TextView tvMoblieNo;

  /**
   * Views arrive in this exact order from the subclass. Two EditText and two TextView parameters
   * sit side by side, so swapping them would compile but wire the wrong views.
   */
  protected ActivityAadhaarUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpload, EditText etAadhaar, EditText etMobileNo, ImageView imvAadhaar,
      LinearLayout llVoterSearch, TextView tvAadhaar, TextView tvMoblieNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.etAadhaar = etAadhaar;
    this.etMobileNo = etMobileNo;
    this.imvAadhaar = imvAadhaar;
    this.llVoterSearch = llVoterSearch;
    this.tvAadhaar = tvAadhaar;
    this.tvMoblieNo = tvMoblieNo;
  }

  /**
   * Delegates with DataBindingUtil's default binding component.
   */
  @NonNull
  public static ActivityAadhaarUpdateBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityAadhaarUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate, and the result is cast to this
    // binding type.
    return ViewDataBinding.<ActivityAadhaarUpdateBinding>inflateInternal(inflater, R.layout.activity_aadhaar_update, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller attaches the root view.
   */
  @NonNull
  public static ActivityAadhaarUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static ActivityAadhaarUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAadhaarUpdateBinding>inflateInternal(inflater, R.layout.activity_aadhaar_update, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_aadhaar_update, using the default component.
   */
  @NonNull
  public static ActivityAadhaarUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static ActivityAadhaarUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so that the binding created for that layout is returned and cast.
    return (ActivityAadhaarUpdateBinding)bind(component, view, R.layout.activity_aadhaar_update);
  }
}
