package android.tutotoons.ads.models;

public class AdOffset {
    /**
     * Leaves x and y at their default of 0.
     */
    public AdOffset() {

    }

    public AdOffset(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Public and mutable; callers may change the offset in place.
     */
    public int x;
    public int y;
}
