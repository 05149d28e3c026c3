/*
 * Caches Typeface objects by asset path so each font file is read from the app's assets only once,
 * behind a lazily created singleton. The holder is built on the first getInstance call, and every
 * later caller shares the same map.
 */
package dalvilin.sportsdata.utilities;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefacesHolder {

    private Map<String, Typeface> typefaces = new HashMap<>();

    private static volatile TypefacesHolder instance = null;

    private TypefacesHolder() {
    }

    public static TypefacesHolder getInstance() {
        // Double-checked locking: the outer test skips the lock once the holder exists, and the
        // inner test stops two threads that both saw null from each creating one. The field is
        // volatile so a thread never sees a partly built holder.
        if (instance == null) {
            synchronized (TypefacesHolder.class) {
                if (instance == null)
                    instance = new TypefacesHolder();
            }
        }
        return instance;
    }

    public Typeface getTypeface(Context context, String fileToLoad) {
        Typeface typeface;

        // On a hit the stored Typeface is returned. On a miss the font is created from the asset
        // path and stored under that same path.
        if (typefaces.containsKey(fileToLoad)) {
            typeface = typefaces.get(fileToLoad);
        } else {
            synchronized (this) {
                typeface = Typeface.createFromAsset(context.getAssets(), fileToLoad);
                typefaces.put(fileToLoad, typeface);
            }
        }

        return typeface;
    }
}
