package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads flag: its name, its default and the value up.c read. */
public final class np {
    public final String name;
    public final boolean defaultValue;
    public boolean value;

    public np(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public Object e() {
        return value;
    }
}
