/*
 * Shares one ThemeProvider whose getTheme builds a default ThemeColors on its first call and
 * returns that same object afterwards. Any change made through the object's setters is therefore
 * seen by every later caller.
 */
package com.games.zabin;

public class ThemeProvider {

    /**
     * Created eagerly, so the null check in getInstance only matters if this public field is set
     * to null.
     */
    public static volatile ThemeProvider instance = new ThemeProvider();
    private ThemeColors theme;

    private ThemeProvider() {
    }

    public static ThemeProvider getInstance() {
        if (instance == null) {
            instance = new ThemeProvider();
        }
        return instance;
    }


    private ThemeColors createDefaultTheme() {
        ThemeColors theme = new ThemeColors();
        theme.setToolbarColor("#602047");
        theme.setToolbarTextColor("#ffffff");
        theme.setDividerColor("#AA4d4c4c");
        theme.setShadowColor("#30011e");
        theme.setButtonColor("#602047");
        theme.setButtonTextColor("#ffffff");

        return theme;
    }

    public ThemeColors getTheme() {
        if (theme == null) {
            theme = createDefaultTheme();
        }
        return theme;
    }

}
