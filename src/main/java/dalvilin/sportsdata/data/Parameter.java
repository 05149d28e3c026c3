/*
 * Plain string key/value pair whose public fields are set directly.
 */
package dalvilin.sportsdata.data;

public class Parameter
{
    public String Key;
    public String Value;
}
