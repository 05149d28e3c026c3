/*
 * A conference record that can be sent through a Parcel and found by ID in a list. The Parcel
 * writes and reads the fields in the same order: ID, name, abbreviation.
 */
package dalvilin.sportsdata.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Conference implements Parcelable {
    public int ConferenceID;
    public String ConferenceName;

    public String Abbreviation;


    public Conference(int conferenceID, String conferenceName, String abbreviation) {
        ConferenceID = conferenceID;
        ConferenceName = conferenceName;
        Abbreviation = abbreviation;
    }

    /**
     * A linear scan that returns the first conference with a matching ID. It returns null when
     * nothing matches or the list is empty, and a null list throws.
     */
    public static Conference findByID(List<Conference> itemsToSearch, int conferenceID) {
        for(Conference op : itemsToSearch) {
            if (op.ConferenceID == conferenceID) {
                return op;
            }
        }

        return null;
    }

    /**
     * The read order must match writeToParcel exactly. Changing one without the other shifts the
     * values into the wrong fields.
     */
    private Conference(Parcel in) {
        ConferenceID = in.readInt();
        ConferenceName = in.readString();
        Abbreviation = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ConferenceID);
        dest.writeString(ConferenceName);
        dest.writeString(Abbreviation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Conference> CREATOR = new Creator<Conference>() {
        @Override
        public Conference createFromParcel(Parcel in) {
            return new Conference(in);
        }

        @Override
        public Conference[] newArray(int size) {
            return new Conference[size];
        }
    };
}
