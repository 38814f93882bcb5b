// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

public class RenderType extends RenderStateShard {
    private static final RenderType LIGHTNING = m_173215_("lightning", DefaultVertexFormat.f_85815_, VertexFormat.Mode.QUADS, 256, false, true,
            CompositeState.m_110628_().m_110691_(false));

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload,
                      Runnable setup, Runnable clear) {
        super(name, setup, clear);
    }

    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
                                       boolean sortOnUpload, CompositeState state) {
        // Drops format, mode, size, flags and state, which Minecraft's keeps and applies around
        // draws.
        return new RenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> {}, () -> {});
    }

    public static RenderType m_110502_() { return LIGHTNING; }

    public static final class CompositeState {
        public static Builder m_110628_() { return new Builder(); }

        public static final class Builder {
            /**
             * Shards are ignored here; Minecraft's records them in the state.
             */
            public Builder m_173292_(RenderStateShard shard) { return this; }
            public Builder m_110685_(RenderStateShard shard) { return this; }
            public Builder m_110661_(RenderStateShard shard) { return this; }
            public Builder m_110687_(RenderStateShard shard) { return this; }
            public Builder m_110675_(RenderStateShard shard) { return this; }
            public CompositeState m_110691_(boolean outline) { return new CompositeState(); }
        }
    }
}
