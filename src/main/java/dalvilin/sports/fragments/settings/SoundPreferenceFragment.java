/*
 * Lets the user choose an alert sound and plays a preview of each sound they tap. The list joins
 * the sound entries from two app resource arrays, whose ids come from integer manifest metadata,
 * with the device's notification ringtones. The list is filled only while read-external-storage
 * permission is held. onStart checks the permission and either builds the list or requests the
 * permission, and an event-bus result later either builds the list or dismisses the dialog.
 * soundDisplay and soundValues are parallel lists, so one clicked position picks both the title
 * and the value. On confirm, both are handed to the preference's change listener.
 */
package dalvilin.sports.fragments.settings;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceDialogFragmentCompat;

import java.util.ArrayList;
import java.util.Arrays;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.events.EventsUI;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SoundPreferenceFragment extends PreferenceDialogFragmentCompat implements AdapterView.OnItemClickListener {

    /**
     * Stores the preference key under ARG_KEY, the key the base dialog fragment reads to resolve
     * getPreference().
     */
    public static SoundPreferenceFragment newInstance(String rootKey) {
        final SoundPreferenceFragment fragment = new SoundPreferenceFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_KEY, rootKey);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Labels shown in the list, index-aligned with soundValues.
     */
    private ArrayList<String> soundDisplay;
    /**
     * Values are "default", "none", a raw resource name or a URI string containing "/", and the
     * form decides the playback branch in onItemClick.
     */
    private ArrayList<String> soundValues;
    private ListView soundsListView;
    /**
     * The title is set only in onItemClick, so it stays null when the dialog is confirmed with
     * only the stored value preselected.
     */
    private String selectedSoundValue, selectedSoundTitle;

    /**
     * Preview player, released before each new preview.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);

        // The two resource arrays must have the same length and order, because one list position
        // indexes both lists.
        this.soundDisplay = new ArrayList<> ( Arrays.asList(
                getResources().getStringArray(Functions.getMetaIntValue(getContext(), "alertSoundDisplay"))) );
        this.soundValues = new ArrayList<>( Arrays.asList(
                getResources().getStringArray(Functions.getMetaIntValue(getContext(), "alertSoundValues"))) );

        // Only the view is looked up here; the adapter is attached later in showSoundsList, once
        // permission is known.
        this.soundsListView = view.findViewById(R.id.soundsListView);
    }

    /**
     * Appends device notification ringtones to the two lists, then attaches the adapter and checks
     * the stored alert sound if it is in the list.
     */
    private void showSoundsList() {
        RingtoneManager manager = new RingtoneManager(getContext());
        manager.setType(RingtoneManager.TYPE_NOTIFICATION);
        final Uri defaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_NOTIFICATION);
        Uri eachRingtoneUri = null;
        String eachRingtoneTitle;
        Cursor cursor = manager.getCursor();
        int position;
        // The cursor starts before the first row, so move(1) visits each row in turn, and
        // getRingtoneUri(position) reads the URI of that same row.
        while (cursor.move(1)) {
            position = cursor.getPosition();
            eachRingtoneTitle = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            eachRingtoneUri = manager.getRingtoneUri(position);
            // Rows lacking a title or URI are skipped, as are URIs already present, so a second
            // call from a later onStart adds no duplicate entries.
            if (eachRingtoneTitle != null && eachRingtoneUri != null
                    && !soundValues.contains(eachRingtoneUri.toString())) {
                if (eachRingtoneUri.equals(defaultRingtoneUri)) {
                    Log.e(null, eachRingtoneTitle);
                }
                soundDisplay.add(eachRingtoneTitle);
                soundValues.add(eachRingtoneUri.toString());
            }
        }

        // The adapter wraps soundDisplay after the ringtones have been appended, so every entry
        // shows.
        this.soundsListView.setOnItemClickListener(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_single_choice,
                soundDisplay);
        soundsListView.setAdapter(adapter);

        soundsListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        LocalStorage localStorage = LocalStorage.from(getContext());
        final String selectedSoundValue = localStorage.getAlertSound();
        int selectedItemIndex;
        // When no value is stored, or the lookup gives a negative index, nothing is checked and
        // the field keeps its earlier value, which is null on first show.
        if (selectedSoundValue != null) {
            selectedItemIndex = Functions.getArrayListIndex(soundValues, selectedSoundValue);
            if (selectedItemIndex >= 0) {
                this.selectedSoundValue = selectedSoundValue;
                this.soundsListView.setItemChecked(selectedItemIndex, true);
                this.soundsListView.setSelection(selectedItemIndex);
            }
        }
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        // The new value passed on is a two-element String array of value then title, so the
        // listener must expect that shape; either element may be null.
        if (positiveResult) {
            final Preference.OnPreferenceChangeListener listener = getPreference().getOnPreferenceChangeListener();
            if (listener != null) {
                listener.onPreferenceChange(getPreference(), new String[] { selectedSoundValue, selectedSoundTitle });
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Frees the previous preview player so that tapping rows one after another does not pile
        // up players.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        selectedSoundValue = soundValues.get(position);
        selectedSoundTitle = soundDisplay.get(position);
        int soundId;

        // "default" plays the system default notification URI, a value with "/" is parsed as a URI
        // (the ringtone entries), and "none" plays nothing. Any other value is looked up as a raw
        // resource by name. getIdentifier returns 0 for a missing name, so soundId > 0 skips
        // playback for an unknown name.
        if (selectedSoundValue.equals("default")) {
            Uri defaultuUri = Settings.System.DEFAULT_NOTIFICATION_URI;
            mediaPlayer = MediaPlayer.create(getContext(), defaultuUri);
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } else if (selectedSoundValue.contains("/")) {
            final Uri uri = Uri.parse(selectedSoundValue);
            mediaPlayer = MediaPlayer.create(getContext(), uri);
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } else if (!selectedSoundValue.equals("none")) {
            soundId = getResources().getIdentifier(selectedSoundValue, "raw", getActivity().getPackageName());
            if (soundId > 0) {
                mediaPlayer = MediaPlayer.create(getContext(), soundId);
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        selectedSoundValue = soundValues.get(position);
        selectedSoundTitle = soundDisplay.get(position);
        if (selectedSoundValue.equals("default")) {
            Uri defaultuUri = Settings.System.DEFAULT_NOTIFICATION_URI;
            mediaPlayer = MediaPlayer.create(getContext(), defaultuUri);
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } else if (selectedSoundValue.contains("/")) {
            Uri uri = Uri.parse(selectedSoundValue);
            mediaPlayer = MediaPlayer.create(getContext(), uri);
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } else if (!selectedSoundValue.equals("none")) {
            soundId = getResources().getIdentifier(selectedSoundValue, "raw", getContext().getPackageName());
            if (soundId > 0) {
                mediaPlayer = MediaPlayer.create(getContext(), soundId);
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        }
    }

    /**
     * When the permission is held the list is built at once. Otherwise a permission request is
     * started, and its outcome is expected back through onPermissionGranted.
     */
    public void checkPermissionCode(Activity activity) {
        boolean permissionGrantedBoolAccess = false;

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                permissionGrantedBoolAccess = true;
            }
        } else {
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                permissionGrantedBoolAccess = true;
            }
        }

        if (permissionGrantedBoolAccess)
            showSoundsList();
        else // Showing the runtime permission dialog
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    1222);
    }

    /**
     * Registers with the event bus before the permission check, so a permission result event can
     * reach this fragment. onStop unregisters it again.
     */
    @Override
    public void onStart() {
        super.onStart();
        SportsApplicationUtils.registerEventBus(this);
        checkPermissionCode(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        SportsApplicationUtils.unregisterEventBus(this);
    }

    /**
     * Runs on the main thread because it touches the list view; a denied result (false) closes the
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionGranted(EventsUI.OnPermissionGranted event) {
        if (event.isValue())
            showSoundsList();
        else
            dismiss();
    }

}
