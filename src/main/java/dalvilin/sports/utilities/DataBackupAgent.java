/*
 * Backs up and restores the signed-in user's UID through Android's key/value backup. onBackup
 * reads the UID from LocalStorage and writes it as one entity under the key "userUID". onRestore
 * walks the restored entities and writes that value into the default SharedPreferences under the
 * same key.
 */
package dalvilin.sports.utilities;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import dalvilin.sports.storage.LocalStorage;

public class DataBackupAgent extends BackupAgentHelper {

    @Override
    public void onCreate()
    {
        super.onCreate();
    }

    @Override
    public void onBackup( ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState )
    {
        String userUID = LocalStorage.from(getApplicationContext()).getUserUID();
        // With no UID nothing is written, so the backup then holds no userUID entity.
        if (userUID != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            try {
                // writeUTF puts a two-byte length before the string, and readUTF in onRestore
                // relies on it; the whole buffer, prefix included, becomes the entity.
                out.writeUTF(userUID);
                byte[] buffer = bytes.toByteArray();
                data.writeEntityHeader("userUID", buffer.length);
                data.writeEntityData(buffer, buffer.length);
            } catch ( IOException e ) {
            } finally {
                try {
                    out.close();
                    bytes.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public void onRestore( BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState )
    {
        try {
            // Entities with any other key are never read here, and readNextHeader moves past them.
            while (data.readNextHeader()) {
                String key = data.getKey();
                int dataSize = data.getDataSize();
                if (key.equals("userUID")) {
                    byte[] buffer = new byte[dataSize];
                    data.readEntityData(buffer, 0, dataSize);
                    ByteArrayInputStream bytes = new ByteArrayInputStream(buffer);
                    DataInputStream in = new DataInputStream(bytes);
                    String userUID = in.readUTF();
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putString("userUID", userUID);
                    // commit writes synchronously, so the UID is stored before onRestore returns.
                    editor.commit();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
