/*
 * Holds six color strings for the toolbar, its text, the divider, the shadow, the buttons and
 * their text in a serializable bean that ThemeProvider fills with defaults. Only the toolbar color
 * has a getter, so the other five can be set but not read back through this class.
 */
package com.games.zabin;

import java.io.Serializable;

public class ThemeColors implements Serializable {

    /**
     * Values are kept exactly as passed, for example "#ffffff"; nothing here checks their format.
     */
    private String toolbarColor;
    private String toolbarTextColor;
    private String dividerColor;
    private String shadowColor;
    private String buttonColor;
    private String buttonTextColor;

    public String getToolbarColor() {
        return toolbarColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public void setToolbarColor(String toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    public void setToolbarTextColor(String toolbarTextColor) {
        this.toolbarTextColor = toolbarTextColor;
    }

    public void setDividerColor(String dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }
}
