package in.sysalor.app.krishakbondhu.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import in.sysalor.app.krishakbondhu.interfaces.OnValueChange;

/**
 * Keeps an IFSC field in the code's shape, four letters, a zero and six letters or digits, in
 * capitals, dropping what does not fit, and reports every change of the code to the listener.
 */
public class IFSCInputMask implements TextWatcher {
    private static final int LENGTH = 11;
    private final EditText editText;
    private final OnValueChange listener;
    /**
     * Guards against re-entry, because s.replace below fires afterTextChanged again.
     */
    private boolean editing;

    public IFSCInputMask(EditText editText, OnValueChange listener) {
        this.editText = editText;
        this.listener = listener;
        editText.addTextChangedListener(this);
    }

    private static boolean fits(int position, char c) {
        if (position < 4) return c >= 'A' && c <= 'Z';
        if (position == 4) return c == '0';
        return (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) return;
        StringBuilder code = new StringBuilder();
        // A character that fails at the current position is dropped, and the next one is tested at
        // that same position. For example, "sb1n" becomes "SBN": the 1 is dropped and N takes
        // position 2.
        for (char c : s.toString().toUpperCase().toCharArray()) {
            if (code.length() < LENGTH && fits(code.length(), c)) code.append(c);
        }
        // The text is replaced only when the filtered code differs, so clean input is not edited
        // at all.
        if (!code.toString().equals(s.toString())) {
            editing = true;
            s.replace(0, s.length(), code);
            editing = false;
        }
        // This is reported on every change, including partial codes. A listener that needs a full
        // code must check for 11 characters itself.
        listener.onValueChange(code.toString());
    }
}
