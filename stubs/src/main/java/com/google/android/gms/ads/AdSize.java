// Stand-in for Google Mobile Ads' AdSize: a banner's size in dp; a width of -1 takes the full width.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50, "BANNER");
    public static final AdSize FULL_BANNER = new AdSize(468, 60, "FULL_BANNER");
    public static final AdSize LEADERBOARD = new AdSize(728, 90, "LEADERBOARD");
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "MEDIUM_RECTANGLE");
    /**
     * Fixed at 50 dp; Google's varies with screen height.
     */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50, "SMART_BANNER");

    final int width;
    final int height;
    private final String name;

    private AdSize(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
