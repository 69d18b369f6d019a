/*
 * Stand-in for com.mukesh.OtpView, an OTP entry view that no registry serves: the field the code is
 * typed into. The bindings treat it as an AppCompatEditText (two-way text, error text).
 */
package com.mukesh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
