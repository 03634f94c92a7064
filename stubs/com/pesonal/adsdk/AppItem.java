/*
 * Stand-in for the ad SDK's AppItem, which no registry serves: one promoted app, its name
 * ("label" or "label,link"), package name and icon URL.
 */
package com.pesonal.adsdk;

public class AppItem {
    private final String name;
    private final String packageName;
    private final String iconUrl;

    public AppItem(String name, String packageName, String iconUrl) {
        this.name = name;
        this.packageName = packageName;
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
