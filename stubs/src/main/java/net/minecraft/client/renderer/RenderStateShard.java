// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.client.renderer;

/** Render states are plain named values here: nothing is sent to a GPU. */
public class RenderStateShard {
    protected static final RenderStateShard f_173091_ = new RenderStateShard("position_color_shader", () -> {}, () -> {});
    protected static final RenderStateShard f_110136_ = new RenderStateShard("lightning_transparency", () -> {}, () -> {});
    protected static final RenderStateShard f_110110_ = new RenderStateShard("no_cull", () -> {}, () -> {});
    protected static final RenderStateShard f_110115_ = new RenderStateShard("color_write", () -> {}, () -> {});
    protected static final RenderStateShard f_110123_ = new RenderStateShard("weather_target", () -> {}, () -> {});
    protected final String name;

    public RenderStateShard(String name, Runnable setup, Runnable clear) { this.name = name; }

    @Override public String toString() { return name; }
}
