/*
 * Stand-in for com.takisoft.fix preference-v7 (not served here): its PreferenceFragmentCompat, a thin layer
 * over androidx.preference.PreferenceFragmentCompat (served). As in the original, subclasses build their
 * preferences in onCreatePreferencesFix, which onCreatePreferences calls.
 */
package com.takisoft.fix.support.v7.preference;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class PreferenceFragmentCompat extends androidx.preference.PreferenceFragmentCompat {
    @Override
    public final void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        onCreatePreferencesFix(savedInstanceState, rootKey);
    }

    public abstract void onCreatePreferencesFix(@Nullable Bundle savedInstanceState, String rootKey);
}
