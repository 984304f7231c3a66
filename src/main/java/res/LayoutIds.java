/*
 * Gives the app's generated R.layout ids names in package res, so screens refer to these
 * constants, as Game's onCreate passes LayoutIds.game to setContentView.
 */
package res;

import com.galvozo.crimea.R;

// the layouts, as aapt numbers them in R.layout
public final class LayoutIds
{
    public static final int main = R.layout.main;
    public static final int username = R.layout.username;
    public static final int yesNoLayout = R.layout.yes_no;
    public static final int settingsView = R.layout.settings_view;
    public static final int settingsView2 = R.layout.settings_view2;
    public static final int anyview = R.layout.anyview;
    public static final int guidemenu = R.layout.guidemenu;
    public static final int game = R.layout.game;
}
