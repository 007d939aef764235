/*
 * Looks up the activity's views by id, stores them in its fields, and routes clicks on four of
 * them to its OnClick method; unbind reverses this. Lookups use required variants, so a missing id
 * throws instead of leaving a field null. The one-argument constructor uses the window's decor
 * view, so the layout must already be set when it runs.
 */
package com.tortalia.xhxapp.ac.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class AddBankCradActivity_ViewBinding  implements Unbinder {
    /**
     * Set to null by unbind and used as the marker that the bindings were already cleared.
     */
    private AddBankCradActivity target;

    @UiThread
    public AddBankCradActivity_ViewBinding(AddBankCradActivity target) {
        this(target, target.getWindow().getDecorView());
    }



    @UiThread
    public AddBankCradActivity_ViewBinding(final AddBankCradActivity target, View source) {
        this.target = target;
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_id = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);
        target.et_bankId = Utils.findRequiredViewAsType(source, R.id.et_bankId, "field 'et_bankId'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.shopentry_opening_bank, "field 'shopentry_opening_bank' and method 'OnClick'");
        target.shopentry_opening_bank = Utils.castView(view, R.id.shopentry_opening_bank, "field 'shopentry_opening_bank'", TextView.class);
        // Kept here only so unbind can later detach this listener.
        openingBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedViewd) {
                target.OnClick(clickedViewd);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopentry_select_tlcity, "field 'shopentry_select_tlcity' and method 'OnClick'");
        target.shopentry_select_tlcity = Utils.castView(view, R.id.shopentry_select_tlcity, "field 'shopentry_select_tlcity'", TextView.class);
        selectTlCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedViewd) {
                target.OnClick(clickedViewd);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopentry_opening_bank_address, "field 'shopentry_opening_bank_address' and method 'OnClick'");
        target.shopentry_opening_bank_address = Utils.castView(view, R.id.shopentry_opening_bank_address, "field 'shopentry_opening_bank_address'", TextView.class);
        openingBankAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedViewd) {
                target.OnClick(clickedViewd);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_code_text, "field 'send_code_text' and method 'OnClick'");
        target.send_code_text = Utils.castView(view, R.id.send_code_text, "field 'send_code_text'", TextView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedViewd) {
                target.OnClick(clickedViewd);
            }
        });
    }
    @CallSuper
    @Override
    public void unbind() {
        AddBankCradActivity target = this.target;
        // A second unbind throws rather than silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are nulled, so any later call fails at the check
        // above.
        this.target = null;

        target.et_name = null;
        target.et_id = null;
        target.et_bankId = null;
        target.et_phone = null;
        target.et_code = null;
        target.shopentry_opening_bank = null;
        target.shopentry_select_tlcity = null;
        target.shopentry_opening_bank_address = null;
        target.send_code_text = null;

        // Detaching the listeners stops these views from holding references to the activity
        // through the forwarding listeners.
        openingBankView.setOnClickListener(null);
        openingBankView = null;
        selectTlCityView.setOnClickListener(null);
        selectTlCityView = null;
        openingBankAddressView.setOnClickListener(null);
        openingBankAddressView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
    }
    /**
     * Views that carry click listeners, held only so unbind can remove them.
     */
    private View openingBankView;
    private View selectTlCityView;
    private View openingBankAddressView;
    private View sendCodeView;
}
