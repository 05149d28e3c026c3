package dalvilin.sports.utilities;

import java.util.Collection;

public class CollectionsUtils
{
    /**
     * Checks if a collection is null or empty
     *
     * @param collection The collection
     * @return True if null or empty, otherwise false
     */
    public static boolean isEmpty(Collection<?> collection) {
        // The short-circuit keeps isEmpty() from being called on null, so null counts as empty.
        return collection == null || collection.isEmpty();
    }
}
