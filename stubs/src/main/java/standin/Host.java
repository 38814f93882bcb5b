// Stand-in host (stubs/): does Forge's and Minecraft's part in loading the mod, then runs typed commands in a flat world.
// Not the real game.
package standin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
    private final PrintStream out;
    public final ServerLevel level;
    public final Player player;

    /** Loads the mod, posts registration, attribute creation and renderer registration, and makes the world. */
    public Host(PrintStream out) throws Exception {
        this.out = out;
        IEventBus bus = new EventBus();
        // Every mod gets this one bus here; Forge gives each mod its own mod event bus.
        FMLJavaModLoadingContext.begin(bus);
        loadMods(bus);
        bus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        bus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        ForgeRegistries.ENTITY_TYPES.getEntries().forEach((id, type) -> out.println("entity type " + id + ": " + name("entity", id)));
        ForgeRegistries.ITEMS.getEntries().forEach((id, item) -> out.println("item " + id + ": " + name("item", id)));
        Map<EntityType<?>, AttributeSupplier> attributes = new LinkedHashMap<>();
        bus.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach((type, supplier) -> out.println("attributes " + type + " " + supplier));
        AttributeSupplier.DEFAULTS.putAll(attributes);
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        bus.post(new EntityRenderersEvent.RegisterRenderers(providers));
        EntityRenderDispatcher dispatcher = Minecraft.m_91087_().m_91290_();
        // Only renderers the mods register exist here, so vanilla types such as the zombie are not
        // drawn; the game has a renderer for each vanilla type.
        dispatcher.renderers.clear();
        providers.forEach((type, provider) -> {
            EntityRenderer<?> renderer = provider.create(new EntityRendererProvider.Context(dispatcher));
            dispatcher.renderers.put(type, renderer);
            out.println("renderer " + type + " " + renderer.getClass().getSimpleName());
        });
        level = new ServerLevel(out::println);
        player = new Player(level);
        player.m_6034_(0.5, 64, 0.5);
        player.setOldPos();
        level.m_7967_(player);
    }

    /** Constructs each @Mod class among the classes beside META-INF/mods.toml, and registers its mod-bus subscribers. */
    private void loadMods(IEventBus bus) throws Exception {
        ClassLoader loader = Host.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("no META-INF/mods.toml on the classpath");
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(p -> p.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                out.println("loading mod " + type.getAnnotation(Mod.class).value());
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Forge-bus subscribers and the dist setting are ignored here; Forge registers those
            // too, on their bus and for the matching side.
            if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD) bus.register(type);
        }
    }

    /** Runs one command line; one that cannot be carried out says why, and the host goes on. */
    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        if (a[0].isEmpty() || a[0].startsWith("#")) return;
        out.println("> " + line.trim());
        try {
            switch (a[0]) {
                case "summon" -> summon(a);
                case "give" -> give(a);
                case "tp" -> teleport(a);
                case "attack" -> attack(entity(a[1]));
                case "use" -> use();
                case "release" -> release(Integer.parseInt(a[1]));
                case "tooltip" -> tooltip();
                case "tick" -> tick(Integer.parseInt(a[1]));
                case "health" -> setHealth(living(a[1]), Float.parseFloat(a[2]));
                case "gamemode" -> gamemode(a[1]);
                case "render" -> render(a.length > 1 ? Float.parseFloat(a[1]) : 0.0F);
                case "list" -> list();
                default -> out.println("unknown command " + a[0]);
            }
        } catch (IllegalArgumentException | IllegalStateException | IndexOutOfBoundsException e) {
            out.println("cannot: " + e.getMessage());
        }
    }

    private void summon(String[] a) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(a[1]));
        Entity entity = type == null ? null : type.m_20615_(level);
        if (entity == null) throw new IllegalArgumentException("unknown entity type " + a[1]);
        // All three coordinates are required here; the game's summon command makes the position
        // optional, defaulting to the sender's.
        entity.m_6034_(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
        entity.setOldPos();
        level.m_7967_(entity);
        out.println("summoned " + entity.m_19879_());
    }

    private void give(String[] a) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[1]));
        if (item == null) throw new IllegalArgumentException("unknown item " + a[1]);
        ItemStack stack = new ItemStack(item);
        if (a.length > 2) stack.setDamageValue(Integer.parseInt(a[2]));
        // This replaces the held stack; the game's give command adds to the inventory instead.
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        player.stopUsingItem();
        out.println("gave " + stack);
    }

    private void teleport(String[] a) {
        Entity entity = entity(a[1]);
        entity.m_6034_(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
        entity.setOldPos();
        if (a.length > 6) entity.setRot(Float.parseFloat(a[5]), Float.parseFloat(a[6]));
        out.println("moved " + entity.describe());
    }

    /** Hurts the entity for 1 + the held sword's damage, then hands the hit to the item, as a player's attack does. */
    private void attack(Entity target) {
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        // Attack-strength scaling, critical hits and enchantment bonuses are left out here, unlike
        // a player's attack in the game.
        float damage = 1.0F + (stack.getItem() instanceof SwordItem sword && !stack.isEmpty() ? sword.getDamage() : 0.0F);
        out.println("attacking " + target + " for " + damage);
        if (target.m_6469_(level.m_269111_().playerAttack(player), damage) && !stack.isEmpty() && target instanceof LivingEntity living) {
            stack.getItem().m_7579_(stack, living, player);
        }
    }

    private void use() {
        ItemStack stack = held();
        if (player.m_36335_().isOnCooldown(stack.getItem())) throw new IllegalStateException(stack.getItem() + " is cooling down");
        out.println("use: " + stack.getItem().m_7203_(level, player, InteractionHand.MAIN_HAND).getResult()
                + (player.m_7655_() != null ? ", charging" : ""));
    }

    /** Lets go of the item after it was held for that many ticks. */
    private void release(int ticks) {
        ItemStack stack = held();
        if (player.m_7655_() == null) throw new IllegalStateException("not using an item");
        stack.getItem().m_5551_(stack, level, player, stack.getItem().m_8105_(stack) - ticks);
        player.stopUsingItem();
        out.println("released after " + ticks + " ticks, holding " + player.m_21120_(InteractionHand.MAIN_HAND));
    }

    private void tooltip() {
        ItemStack stack = held();
        List<Component> lines = new ArrayList<>();
        // The flag is always NORMAL here; the game passes ADVANCED when advanced tooltips are
        // turned on.
        stack.getItem().m_7373_(stack, level, lines, TooltipFlag.NORMAL);
        out.println(name("item", ForgeRegistries.ITEMS.getKey(stack.getItem())));
        lines.forEach(line -> out.println(line.getString()));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
        out.println("game time " + level.m_46467_());
    }

    private void setHealth(LivingEntity entity, float health) {
        entity.m_21153_(health);
        out.println(entity + " health " + entity.m_21223_());
    }

    private void gamemode(String mode) {
        // Only these two modes exist here; the game also has adventure and spectator.
        if (!mode.equals("creative") && !mode.equals("survival")) throw new IllegalArgumentException("unknown game mode " + mode);
        player.setCreative(mode.equals("creative"));
        out.println("game mode " + mode);
    }

    /** Draws one frame from the player's eyes, every entity through its renderer, and counts each one's vertices. */
    @SuppressWarnings("unchecked")
    public Map<Entity, Integer> render(float partialTick) {
        EntityRenderDispatcher dispatcher = Minecraft.m_91087_().m_91290_();
        dispatcher.setCamera(player.m_146908_(), player.m_146909_());
        Vec3 camera = player.m_146892_();
        Map<Entity, Integer> counts = new LinkedHashMap<>();
        for (Entity entity : new ArrayList<>(level.entities())) {
            EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) dispatcher.renderers.get(entity.getType());
            if (renderer == null || !renderer.m_5523_(entity, new Frustum(), camera.f_82479_, camera.f_82480_, camera.f_82481_)) continue;
            int[] vertices = {0};
            VertexConsumer counter = new VertexConsumer() {
                @Override public VertexConsumer m_5483_(double x, double y, double z) { return this; }
                @Override public void m_5752_() { vertices[0]++; }
            };
            PoseStack poseStack = new PoseStack();
            Vec3 offset = entity.m_20318_(partialTick).m_82546_(camera);
            poseStack.m_85837_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
            renderer.m_7392_(entity, entity.m_146908_(), partialTick, poseStack, type -> counter, 0xF000F0);
            out.println("rendered " + entity + ": " + vertices[0] + " vertices");
            counts.put(entity, vertices[0]);
        }
        return counts;
    }

    private void list() {
        level.entities().forEach(entity -> out.println(entity.describe()));
        out.println("held " + player.m_21120_(InteractionHand.MAIN_HAND) + ", cooldowns " + player.m_36335_() + ", stats " + player.stats());
    }

    private ItemStack held() {
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        if (stack.isEmpty()) throw new IllegalStateException("empty hand");
        return stack;
    }

    /** "@p" is the player; a number is an entity id. */
    public Entity entity(String ref) {
        if (ref.equals("@p")) return player;
        int id = Integer.parseInt(ref);
        return level.entities().stream().filter(e -> e.m_19879_() == id).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no entity " + ref));
    }

    private LivingEntity living(String ref) {
        if (entity(ref) instanceof LivingEntity living) return living;
        throw new IllegalArgumentException(ref + " has no health");
    }

    private static String name(String kind, ResourceLocation id) {
        return Component.m_237115_(kind + "." + id.getNamespace() + "." + id.getPath()).getString();
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host(System.out);
        try (BufferedReader in = args.length > 0 ? Files.newBufferedReader(Path.of(args[0])) : new BufferedReader(new InputStreamReader(System.in))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) host.run(line);
        }
    }
}
