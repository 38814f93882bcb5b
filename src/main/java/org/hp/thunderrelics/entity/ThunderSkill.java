/*
 * Gives each skill an animation name, a playback speed, and a duration and event moments converted
 * from animation seconds to game ticks at 20 per second divided by speed.
 */
package org.hp.thunderrelics.entity;

public enum ThunderSkill {
    CLEAVE("cleave", 1.25D, 1.65D, 0.75D),
    DOUBLE_CLEAVE("double_cleave", 1.25D, 2.35D, 0.75D, 1.35D),
    HEAVY_SLAM("heavy_slam", 1.25D, 2.05D, 1.0D),
    TWO_HANDED_SLAM("two_handed_slam", 1.25D, 2.3D, 1.1D),
    JAVELIN("javelin_throw", 1.25D, 2.6D, 1.2D, 2.2D),
    STORM("storm_ritual", 1.0D, 6.0D, 2.1D, 2.2D, 3.2D, 4.2D),
    RELIC_BARRAGE("relic_barrage", 1.0D, 2.8D, 0.95D, 1.1D, 1.25D, 1.4D),
    GROUND_PLANT("ground_plant", 1.0D, 2.6D, 0.7D, 2.1D);

    public final String animation;
    public final double speed;
    public final int duration;
    private final int[] events;

    ThunderSkill(String animation, double speed, double animationLengthSeconds, double... eventSeconds) {
        this.animation = animation;
        this.speed = speed;
        // Length in ticks is rounded and kept at least 1; for CLEAVE, 1.65 * 20 / 1.25 = 26.4, so
        // 26.
        this.duration = Math.max(1, (int) Math.round(animationLengthSeconds * 20.0D / speed));
        this.events = new int[eventSeconds.length];
        for (int i = 0; i < eventSeconds.length; i++) {
            // Event times use the same conversion, so CLEAVE's 0.75 seconds becomes 12 ticks.
            this.events[i] = toTicks(eventSeconds[i]);
        }
    }

    public int toTicks(double animationSeconds) {
        return (int) Math.round(animationSeconds * 20.0D / this.speed);
    }

    /**
     * Throws for an index outside 0 to eventCount() - 1.
     */
    public int event(int index) {
        return this.events[index];
    }

    public int eventCount() {
        return this.events.length;
    }

    public static ThunderSkill byId(int id) {
        // The id is the declaration-order index; an id out of range gives null.
        return id >= 0 && id < values().length ? values()[id] : null;
    }
}
