/*
 * A dialog preference whose dialog layout is always the sounds list, whatever layout the XML
 * attributes give.
 */
package dalvilin.sports.views.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import dalvilin.sports.R;

public class SoundPreference extends DialogPreference {

    public SoundPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getDialogLayoutResource() {
        return R.layout.dialog_sounds_list;
    }
}
