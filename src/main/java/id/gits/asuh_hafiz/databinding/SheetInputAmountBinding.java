/*
 * Declares the binding for the input-amount sheet. It exposes the sheet's card and scroll
 * container, four EditText inputs, five text views, a payment image and a button, and it holds two
 * bindable variables: a detail view model and a user-action listener. Concrete subclasses
 * implement setVm and setListener and update the views from those values. Static methods inflate
 * the sheet_input_amount layout, with or without a parent, or bind to a view already inflated from
 * it.
 */
package id.gits.asuh_hafiz.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.gits.asuh_hafiz.R;

public abstract class SheetInputAmountBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so callers can read the
     * inputs straight from these references for the life of the binding.
     */
    @NonNull
    public final android.widget.LinearLayout cardSheet;
    @NonNull
    public final android.widget.EditText edtAmount;
    @NonNull
    public final android.widget.EditText edtEmail;
    @NonNull
    public final android.widget.EditText edtFname;
    @NonNull
    public final android.widget.EditText edtHp;
    @NonNull
    public final android.widget.ImageView imgvPayment;
    @NonNull
    public final android.widget.LinearLayout linAmount;
    @NonNull
    public final android.widget.Button linBtn;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nestedScroll;
    @NonNull
    public final android.widget.TextView tvEmail;
    @NonNull
    public final android.widget.TextView tvHp;
    @NonNull
    public final android.widget.TextView tvNama;
    @NonNull
    public final android.widget.TextView tvNominal;
    @NonNull
    public final android.widget.TextView tvPaymentMethod;
    /**
     * getVm and getListener return these fields as stored; both are null until their setters run.
     */
    @Bindable
    protected id.gits.asuh_hafiz.detail.DetailAsuhHafizViewModel mVm;
    @Bindable
    protected id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener mListener;

    /**
     * The fourteen view arguments arrive in the same order as the fields and are stored as given;
     * _localFieldCount is passed on to the base class.
     */
    protected SheetInputAmountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout cardSheet
        , android.widget.EditText edtAmount
        , android.widget.EditText edtEmail
        , android.widget.EditText edtFname
        , android.widget.EditText edtHp
        , android.widget.ImageView imgvPayment
        , android.widget.LinearLayout linAmount
        , android.widget.Button linBtn
        , android.support.v4.widget.NestedScrollView nestedScroll
        , android.widget.TextView tvEmail
        , android.widget.TextView tvHp
        , android.widget.TextView tvNama
        , android.widget.TextView tvNominal
        , android.widget.TextView tvPaymentMethod
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardSheet = cardSheet;
        this.edtAmount = edtAmount;
        this.edtEmail = edtEmail;
        this.edtFname = edtFname;
        this.edtHp = edtHp;
        this.imgvPayment = imgvPayment;
        this.linAmount = linAmount;
        this.linBtn = linBtn;
        this.nestedScroll = nestedScroll;
        this.tvEmail = tvEmail;
        this.tvHp = tvHp;
        this.tvNama = tvNama;
        this.tvNominal = tvNominal;
        this.tvPaymentMethod = tvPaymentMethod;
    }
    /**
     * Abstract: this class only holds and returns the value, and the subclass decides what storing
     * it triggers.
     */
    public abstract void setVm(@Nullable id.gits.asuh_hafiz.detail.DetailAsuhHafizViewModel Vm);
    @Nullable
    public id.gits.asuh_hafiz.detail.DetailAsuhHafizViewModel getVm() {
        return mVm;
    }
    /**
     * Like setVm, only declared here; the listener field is written by the subclass.
     */
    public abstract void setListener(@Nullable id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener Listener);
    @Nullable
    public id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener getListener() {
        return mListener;
    }

    @NonNull
    public static SheetInputAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SheetInputAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing root with attachToRoot false gives the sheet layout params from the parent
        // without adding it as a child.
        return (SheetInputAmountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sheet_input_amount, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SheetInputAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SheetInputAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the sheet's root view gets no layout params from a container.
        return (SheetInputAmountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sheet_input_amount, null, false, bindingComponent);
    }
    public static SheetInputAmountBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SheetInputAmountBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id lets the base class check the view and choose the binding class for
        // sheet_input_amount.
        return (SheetInputAmountBinding)bind(bindingComponent, view, R.layout.sheet_input_amount);
    }
}
