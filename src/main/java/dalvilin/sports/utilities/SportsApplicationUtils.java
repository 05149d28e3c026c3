/*
 * Subclass that adds nothing to ApplicationUtils and gives the sports app its own name for it.
 */
package dalvilin.sports.utilities;

import dalvilin.sportslib.utils.ApplicationUtils;

public class SportsApplicationUtils extends ApplicationUtils
{

}
