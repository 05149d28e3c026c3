/*
 * Holds no fields or state; its only member is an empty constructor.
 */
package dalvilin.fanwars.events;

public class EventClose
{


    public EventClose()
    {
        // default constructor
    }
}
