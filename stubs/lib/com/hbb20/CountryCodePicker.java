// Stand-in for the country-code picker view (com.hbb20.CountryCodePicker), which no registry
// serves. The app only declares a field of this type and never binds or calls it, so this is a
// plain view.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CountryCodePicker extends RelativeLayout {

    public CountryCodePicker(Context context) {
        super(context);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
