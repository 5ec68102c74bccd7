package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/** Stand-in for the native templates' style: the template's background. */
public class NativeTemplateStyle {
    public ColorDrawable backgroundColor;
}
