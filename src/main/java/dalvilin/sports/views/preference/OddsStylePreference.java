/*
 * A settings row that shows a radio group for picking US or decimal odds and saves the pick
 * through LocalStorage instead of the Preference's own value. Each bind installs a change listener
 * first and then checks the button that matches the stored format.
 */
package dalvilin.sports.views.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.RadioGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.data.Constants;

public class OddsStylePreference extends Preference {

    private LocalStorage localStorage;

    public OddsStylePreference(Context context) {
        super(context);
        setLayoutResource(R.layout.preference_odds_style);
        localStorage = LocalStorage.from(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The view is looked up on every bind because the holder can be reused for other rows.
        RadioGroup rgOddsFormat = (RadioGroup) holder.findViewById(R.id.rgOddsFormat);
        rgOddsFormat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the US button saves decimal, including -1 when the
                // group is cleared.
                if (checkedId == R.id.btnOddsUs) {
                    localStorage.setOddsFormat(Constants.ODDS_FORMAT_US);
                }
                else {
                    localStorage.setOddsFormat(Constants.ODDS_FORMAT_DECIMAL);
                }
            }
        });

        // The listener is already installed, so this check() can fire it and write the same stored
        // format back. Any stored value other than ODDS_FORMAT_US shows the decimal button.
        if (localStorage.getOddsFormat() == Constants.ODDS_FORMAT_US) {
            rgOddsFormat.check(R.id.btnOddsUs);
        }
        else {
            rgOddsFormat.check(R.id.btnOddsDec);
        }
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        super.onSetInitialValue(restorePersistedValue, defaultValue);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return super.onGetDefaultValue(a, index);
    }
}
