/*
 * Declares one callback taking a screen title and a back-button flag.
 */
package dalvilin.fanwars.activity.base;

public interface FragmentProtocol {
    void onFragmentStarted(String title, boolean showBackButton);
}
