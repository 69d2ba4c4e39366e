/*
 * Forces the phone keyboard; init runs after the EditText constructor has read the XML attributes,
 * so it overrides any inputType set there.
 */
package com.jalrevio.old.utils

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A text field for a phone number. */
class MyPhoneInput(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    init {
        inputType = InputType.TYPE_CLASS_PHONE
    }
}
