// Stand-in (stubs/), not the real GeckoLib class.
package software.bernie.geckolib.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3d;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** Finds an asset's geo, texture and animation files under geo/KIND/, textures/KIND/ and animations/KIND/. */
public abstract class GeoModel<T extends GeoAnimatable> {
    private final ResourceLocation model;
    private final ResourceLocation texture;
    private final ResourceLocation animation;
    private List<GeoBone> bones;
    private JsonObject animations;

    protected GeoModel(ResourceLocation asset, String kind) {
        model = new ResourceLocation(asset.getNamespace(), "geo/" + kind + "/" + asset.getPath() + ".geo.json");
        texture = new ResourceLocation(asset.getNamespace(), "textures/" + kind + "/" + asset.getPath() + ".png");
        animation = new ResourceLocation(asset.getNamespace(), "animations/" + kind + "/" + asset.getPath() + ".animation.json");
    }

    public ResourceLocation getTextureResource(T animatable) { return texture; }

    /** The top-level bones of the geo file; fails, naming the path, where it or the texture is missing. */
    public List<GeoBone> getBones() {
        if (bones == null) {
            // A missing texture throws here; the game instead draws its missing-texture pattern.
            read(texture);
            JsonObject geometry = JsonParser.parseString(new String(read(model), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
            Map<String, GeoBone> byName = new HashMap<>();
            List<GeoBone> roots = new ArrayList<>();
            for (JsonElement element : geometry.getAsJsonArray("bones")) {
                JsonObject json = element.getAsJsonObject();
                GeoBone bone = new GeoBone(json.get("name").getAsString(), vector(json.getAsJsonArray("pivot")));
                for (JsonElement cube : json.has("cubes") ? json.getAsJsonArray("cubes") : new JsonArray()) {
                    // Cube rotation, inflate and UVs are ignored here; GeckoLib's baked cubes keep
                    // them.
                    Vector3d from = vector(cube.getAsJsonObject().getAsJsonArray("origin")).div(16.0D);
                    Vector3d size = vector(cube.getAsJsonObject().getAsJsonArray("size")).div(16.0D);
                    bone.getCubes().add(new double[] {from.x, from.y, from.z, from.x + size.x, from.y + size.y, from.z + size.z});
                }
                byName.put(bone.getName(), bone);
                // A parent listed after its child is not yet in byName, so that child becomes a
                // root here; GeckoLib builds the tree whatever the order.
                GeoBone parent = json.has("parent") ? byName.get(json.get("parent").getAsString()) : null;
                (parent == null ? roots : parent.getChildBones()).add(bone);
            }
            bones = roots;
        }
        return bones;
    }

    /** Fails, naming the path, where the animation file or the named animation is missing. */
    public void requireAnimation(String name) {
        if (animations == null) {
            animations = JsonParser.parseString(new String(read(animation), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("animations");
        }
        // A missing animation throws here; GeckoLib reports it and plays nothing.
        if (!animations.has(name)) throw new IllegalStateException("no animation " + name + " in " + path(animation));
    }

    private static Vector3d vector(JsonArray xyz) {
        return xyz == null ? new Vector3d() : new Vector3d(xyz.get(0).getAsDouble(), xyz.get(1).getAsDouble(), xyz.get(2).getAsDouble());
    }

    private static String path(ResourceLocation location) { return "assets/" + location.getNamespace() + "/" + location.getPath(); }

    private static byte[] read(ResourceLocation location) {
        try (InputStream in = GeoModel.class.getClassLoader().getResourceAsStream(path(location))) {
            if (in == null) throw new IllegalStateException("missing " + path(location));
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
