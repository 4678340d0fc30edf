/*
 * Generated binding for the Aadhaar status screen. Whenever the AadhaarResponse variable is set or
 * all bindings are invalidated, it copies the response's message and data fields into text views
 * and switches views by the verified flag. A 64-bit dirty mask guarded by synchronized(this)
 * records what changed. setAadhaarResponse and invalidateAll set bits and request a rebind, then
 * executeBindings takes and clears the mask and writes the views. Verified shows btnOk and the
 * check-circle icon; not verified shows btnUploadAadhaar and the pending icon.
 */
package in.sysalor.app.krishakbondhu.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.models.AadhaarResponse;

public class ActivityAadhaarStatusBindingImpl extends ActivityAadhaarStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts.
        sIncludes = null;
        // Views without binding expressions are listed by id with their slot in the bindings array
        // (10 to 20). Slots 0 to 9 hold the views that carry expressions, and the constructor
        // clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llVoterSearch, 10);
        sViewsWithIds.put(R.id.tvVoter, 11);
        sViewsWithIds.put(R.id.etVoter, 12);
        sViewsWithIds.put(R.id.btnSearch, 13);
        sViewsWithIds.put(R.id.llAadhaarDetails, 14);
        sViewsWithIds.put(R.id.tvName, 15);
        sViewsWithIds.put(R.id.tvMoblieNo, 16);
        sViewsWithIds.put(R.id.tvDob, 17);
        sViewsWithIds.put(R.id.tvAge, 18);
        sViewsWithIds.put(R.id.tvReferenceNo, 19);
        sViewsWithIds.put(R.id.ibVerified, 20);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAadhaarStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, indices 0 through 20. mapBindings walks the root view tree and
        // fills the array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAadhaarStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, matching onFieldChange
        // always returning false. Each cast index must agree with the slot table and the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags on the expression-bearing views (slots 0 to 9) after they have been
        // located.
        this.btnOk.setTag(null);
        this.btnUploadAadhaar.setTag(null);
        this.etAge.setTag(null);
        this.etDob.setTag(null);
        this.etMobileNo.setTag(null);
        this.etName.setTag(null);
        this.etRefNo.setTag(null);
        this.ibPending.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAadhaarStatus.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // Forces the first binding pass. With flag 0x2 set, executeBindings fills every bound view
        // even before a response is set: null text, the upload button visible and the pending
        // icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single
                // invalidate bit. executeBindings treats that bit like a response change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of aadhaarResponse
        if (1 == variableId) {
            setAadhaarResponse((AadhaarResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAadhaarResponse(@Nullable AadhaarResponse aadhaarResponse) {
        // The field is written before the dirty bit, so the pass triggered below reads the new
        // value. Passing null clears the texts and resets the buttons and icon to the unverified
        // state.
        this.mAadhaarResponse = aadhaarResponse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that property 1 changed before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changing the response object in place never
        // refreshes the views. setAadhaarResponse must be called again instead.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the mask and clears it under the lock. Bits set by a setter call
        // during this pass therefore survive for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer aadhaarResponseDataAge = null;
        java.lang.String aadhaarResponseDataReferenceNo = null;
        java.lang.String aadhaarResponseDataDob = null;
        java.lang.Boolean aadhaarResponseDataAadhaarVerified1 = null;
        int ibPendingViewVISIBLEViewGONE = 0;
        int ibPendingViewVISIBLEViewGONEMboundView0AndroidViewVisibleViewGONE = 0;
        java.lang.String aadhaarResponseDataPhoneNo = null;
        java.lang.String aadhaarResponseDataFarmerName = null;
        boolean aadhaarResponseDataAadhaarVerifiedViewVISIBLEViewGONEAadhaarResponseDataAadhaarVerifiedViewVISIBLE1 = false;
        // Reads the variable once so the whole pass works on one response, even if the setter runs
        // meanwhile.
        in.sysalor.app.krishakbondhu.models.AadhaarResponse aadhaarResponse = mAadhaarResponse;
        java.lang.String aadhaarResponseAge = null;
        java.lang.String aadhaarResponseMessage = null;
        Drawable ibPendingDrawable = null;

        // 0x3 covers the response bit and the invalidate bit. If neither is set, nothing is
        // recomputed or applied.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null response or null data leaves every local at null or false. That later
                // shows as empty fields and the unverified state.
                if (aadhaarResponse != null) {
                    // read aadhaarResponse.message
                    aadhaarResponseMessage = aadhaarResponse.getMessage();

                    // read aadhaarResponse.data
                    in.sysalor.app.krishakbondhu.models.Data data = aadhaarResponse.getData();

                    if (data != null) {
                        // read aadhaarResponse.data.age
                        aadhaarResponseDataAge = data.getAge();
                        // read aadhaarResponse.data.referenceNo
                        aadhaarResponseDataReferenceNo = data.getReferenceNo();
                        // read aadhaarResponse.data.dob
                        aadhaarResponseDataDob = data.getDob();
                        // read aadhaarResponse.data.phoneNo
                        aadhaarResponseDataPhoneNo = data.getPhoneNo();
                        // read aadhaarResponse.data.farmerName
                        aadhaarResponseDataFarmerName = data.getFarmerName();
                        // read aadhaarResponse.data.aadhaarVerified
                        aadhaarResponseDataAadhaarVerified1 = data.getAadhaarVerified();
                    }
                }


                // Age is an Integer turned into text. For example, 42 becomes "42", while a null
                // age stays null.
                if (aadhaarResponseDataAge != null) {
                    // read aadhaarResponse.data.age.toString()
                    aadhaarResponseAge = aadhaarResponseDataAge.toString();
                }
                // read aadhaarResponse.data.aadhaarVerified, null counts as false
                aadhaarResponseDataAadhaarVerifiedViewVISIBLEViewGONEAadhaarResponseDataAadhaarVerifiedViewVISIBLE1 = androidx.databinding.ViewDataBinding.safeUnbox(aadhaarResponseDataAadhaarVerified1);
            // From here one boolean is reused. Its first value (verified) sets btnOk's visibility;
            // it is then negated so that it means not verified for the upload button and the icon.
            if((dirtyFlags & 0x3L) != 0) {
                if(aadhaarResponseDataAadhaarVerifiedViewVISIBLEViewGONEAadhaarResponseDataAadhaarVerifiedViewVISIBLE1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read aadhaarResponse.data.aadhaarVerified ? View.VISIBLE : View.GONE
                ibPendingViewVISIBLEViewGONE = ((aadhaarResponseDataAadhaarVerifiedViewVISIBLEViewGONEAadhaarResponseDataAadhaarVerifiedViewVISIBLE1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !aadhaarResponse.data.aadhaarVerified
                aadhaarResponseDataAadhaarVerifiedViewVISIBLEViewGONEAadhaarResponseDataAadhaarVerifiedViewVISIBLE1 = !aadhaarResponseDataAadhaarVerifiedViewVISIBLEViewGONEAadhaarResponseDataAadhaarVerifiedViewVISIBLE1;
            if((dirtyFlags & 0x3L) != 0) {
                if(aadhaarResponseDataAadhaarVerifiedViewVISIBLEViewGONEAadhaarResponseDataAadhaarVerifiedViewVISIBLE1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read aadhaarResponse.data.aadhaarVerified ? View.GONE : View.VISIBLE
                ibPendingViewVISIBLEViewGONEMboundView0AndroidViewVisibleViewGONE = ((aadhaarResponseDataAadhaarVerifiedViewVISIBLEViewGONEAadhaarResponseDataAadhaarVerifiedViewVISIBLE1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

        // Applies all results in one place. Verified true gives btnOk VISIBLE, btnUploadAadhaar
        // GONE and ic_check_circle; verified false or null gives the reverse and ic_pending. The
        // drawable is loaded through AppCompatResources with ibPending's context on every pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // read !aadhaarResponse.data.aadhaarVerified ? R.drawable.ic_pending : R.drawable.ic_check_circle
                ibPendingDrawable = aadhaarResponseDataAadhaarVerifiedViewVISIBLEViewGONEAadhaarResponseDataAadhaarVerifiedViewVISIBLE1 ? AppCompatResources.getDrawable(ibPending.getContext(), R.drawable.ic_pending) : AppCompatResources.getDrawable(ibPending.getContext(), R.drawable.ic_check_circle);
            // visibleGone

            this.btnOk.setVisibility(ibPendingViewVISIBLEViewGONE);
            // visibleGone
            this.btnUploadAadhaar.setVisibility(ibPendingViewVISIBLEViewGONEMboundView0AndroidViewVisibleViewGONE);
            // readAadhaarResponse.data.age.toString()
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAge, aadhaarResponseAge);
            // readAadhaarResponse.data.dob
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDob, aadhaarResponseDataDob);
            // readAadhaarResponse.data.phoneNo
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobileNo, aadhaarResponseDataPhoneNo);
            // readAadhaarResponse.data.farmerName
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, aadhaarResponseDataFarmerName);
            // readAadhaarResponse.data.referenceNo
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRefNo, aadhaarResponseDataReferenceNo);
            // pending / verified icon
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ibPending, ibPendingDrawable);
            // readAadhaarResponse.message
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAadhaarStatus, aadhaarResponseMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aadhaarResponse
        flag 1 (0x2L): null
        flags 2-7 (0x4L-0x80L): branches on aadhaarResponse.data.aadhaarVerified
    flag mapping end*/
}
