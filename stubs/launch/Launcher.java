// Stand-in for the game itself: Forge's loader, then one player's game, a command a line.
package launch;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.regex.*;
import java.util.stream.*;

import com.google.gson.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.player.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.decoration.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.network.*;
import net.minecraftforge.network.simple.*;
import net.minecraftforge.registries.*;

public class Launcher {
    private static final Map<String, Function<Level, Entity>> SPAWNS = Map.of("zombie", Zombie::new, "husk", Husk::new,
            "iron_golem", IronGolem::new, "armor_stand", level -> new ArmorStand(level, 0, 0, 0));
    private static boolean loaded;
    private final Path save;
    private final ServerLevel level = new ServerLevel();
    private final Level clientLevel = new Level(true);
    private final Minecraft client = new Minecraft();
    private ServerPlayer player;
    private ItemStack held;

    public Launcher(Path save) throws Exception {
        this.save = save;
        load();
    }

    public static void main(String[] args) throws Exception {
        Launcher game = new Launcher(Path.of("playerdata.txt"));
        if (!game.join(args.length == 2 && args[0].equals("--peer-version") ? args[1] : null)) return;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (!line.isBlank()) game.run(line);
        }
        game.quit();
    }

    /** What Forge's loader does, once: finds the mod through mods.toml, makes it, registers its subscribers, fires the registry and setup events. */
    private static void load() throws Exception {
        if (loaded) return;
        loaded = true;
        ClassLoader loader = Launcher.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        // Takes only the first modId in mods.toml, while Forge loads every mod it lists.
        Matcher modIdLine = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        modIdLine.find();
        String modId = modIdLine.group(1);
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) c.getConstructor().newInstance();
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)) MinecraftForge.EVENT_BUS.register(c);
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Only these four events fire, blocks before items. Forge also fires RegisterEvent for
        // every other registry and more lifecycle stages.
        for (Event event : List.of(new RegisterEvent(ForgeRegistries.BLOCKS), new RegisterEvent(ForgeRegistries.ITEMS),
                new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
            modBus.post(event);
        }
        // Loads the English texts only, whatever language the game would select.
        try (Reader lang = new InputStreamReader(loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            Component.LANG.putAll(new Gson().fromJson(lang, Map.class));
        }
    }

    /** The client joins when every channel accepts its version; its player's capabilities are then read from the save. */
    public boolean join(String peerVersion) throws Exception {
        for (SimpleChannel channel : NetworkRegistry.CHANNELS) {
            String refusal = channel.refusal(peerVersion);
            if (refusal != null) {
                System.out.println("refused: " + refusal);
                return false;
            }
        }
        spawnPlayer(UUID.randomUUID());
        Map<String, String> saved = new HashMap<>();
        if (Files.exists(save)) {
            // The save is key=value lines of one int per capability, not the game's NBT player
            // file.
            for (String line : Files.readAllLines(save)) saved.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1).trim());
        }
        serializable(player).forEach((key, cap) -> {
            if (saved.containsKey(key)) cap.deserializeNBT(IntTag.m_128679_(Integer.parseInt(saved.get(key))));
        });
        return true;
    }

    public void quit() throws Exception {
        StringBuilder text = new StringBuilder();
        serializable(player).forEach((key, cap) -> text.append(key).append('=').append(cap.serializeNBT().m_7047_()).append('\n'));
        Files.writeString(save, text);
    }

    public void run(String line) throws Exception {
        String[] a = line.trim().split("\\s+");
        switch (a[0]) {
            case "tick" -> {
                for (int i = Integer.parseInt(a[1]); i > 0; i--) tick();
            }
            case "time" -> level.m_8615_(Long.parseLong(a[1]));
            case "block" -> level.blocks.put(pos(a), ((Block) find(a[1], ForgeRegistries.BLOCKS, Blocks.class)).state);
            case "spawn" -> {
                Entity entity = SPAWNS.get(a[1]).apply(level);
                entity.setPos(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                level.m_7967_(entity);
                System.out.println("#" + level.entities.size());
            }
            case "give" -> {
                held = new ItemStack((Item) find(a[1], ForgeRegistries.ITEMS, Items.class), a.length > 2 ? Integer.parseInt(a[2]) : 1);
                player.m_150109_().f_35974_.add(held);
            }
            case "use" -> post(new PlayerInteractEvent.RightClickItem(player, held));
            case "click" -> {
                BlockPos pos = pos(a);
                if (!post(new PlayerInteractEvent.RightClickBlock(player, pos)) && held != null && held.m_41720_() instanceof BlockItem item) {
                    // Always places above the clicked block, while the game places against the
                    // clicked face.
                    item.m_40576_(new BlockPlaceContext(level, pos.m_7918_(0, 1, 0), held));
                }
            }
            // A hit always deals 5 and comes from the player, whatever is held.
            case "attack" -> ((LivingEntity) level.entities.get(Integer.parseInt(a[1]) - 1)).m_6469_(new DamageSource(player), 5);
            case "craft" -> {
                ItemStack stack = new ItemStack((Item) find(a[1], ForgeRegistries.ITEMS, Items.class));
                post(new PlayerEvent.ItemCraftedEvent(player, stack));
                player.m_150109_().f_35974_.add(stack);
            }
            case "break" -> {
                BlockState state = level.m_8055_(pos(a));
                player.m_150109_().f_35974_.addAll(state.m_60734_().m_49635_(state, new LootParams.Builder()));
                level.blocks.remove(pos(a));
            }
            case "look" -> {
                BlockState state = level.m_8055_(pos(a));
                AABB box = state.m_60734_().m_5940_(state, level, pos(a), null).box();
                System.out.println("block " + name(state.m_60734_()) + " shape " + num(box.minX()) + " " + num(box.minY()) + " " + num(box.minZ())
                        + " " + num(box.maxX()) + " " + num(box.maxY()) + " " + num(box.maxZ()));
            }
            case "sneak" -> player.m_8127_();
            // Skips dying itself: no damage, death event or drops. A fresh player gets the old
            // UUID, then Clone and respawn are posted.
            case "die" -> {
                ServerPlayer old = player;
                old.invalidateCaps();
                spawnPlayer(old.m_20148_());
                post(new PlayerEvent.Clone(player, old));
                post(new PlayerEvent.PlayerRespawnEvent(player));
            }
            case "hud" -> post(new RenderGuiEvent.Post(new GuiGraphics()));
            case "status" -> status();
            default -> System.out.println("unknown command: " + a[0]);
        }
    }

    private void spawnPlayer(UUID id) {
        player = new ServerPlayer(level, id);
        player.setPos(0, 64, 0);
        client.f_91074_ = new LocalPlayer(clientLevel, id);
        client.f_91074_.setPos(0, 64, 0);
    }

    private void tick() {
        // Only tick events and effect countdowns run; unlike in the game, mobs neither move nor
        // act on their own.
        for (Player p : List.of(player, client.f_91074_)) {
            post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
        List<Entity> all = new ArrayList<>(level.entities);
        all.addAll(List.of(player, client.f_91074_));
        for (Entity entity : all) {
            entity.f_19797_++;
            if (entity instanceof LivingEntity living) living.tickEffects();
        }
        level.m_8615_(level.m_46468_() + 1);
    }

    private void status() throws Exception {
        Map<String, ICapabilitySerializable<IntTag>> clientCaps = serializable(client.f_91074_);
        serializable(player).forEach((key, cap) -> System.out.println(key.substring(key.indexOf(':') + 1) + " server "
                + cap.serializeNBT().m_7047_() + " client " + clientCaps.get(key).serializeNBT().m_7047_()));
        System.out.println("health " + num(player.health));
        System.out.println("time " + level.m_46468_());
        System.out.println("vehicle " + (player.m_20202_() == null ? "none" : "#" + (level.entities.indexOf(player.m_20202_()) + 1)));
        for (MobEffectInstance effect : player.effects.values()) {
            System.out.println("effect " + name(effect.effect) + " " + effect.amplifier + " " + effect.duration);
        }
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.count > 0) System.out.println("item " + name(stack.m_41720_()) + " " + stack.count);
        }
        for (Entity entity : level.entities) {
            if (!entity.m_6084_()) continue;
            StringBuilder text = new StringBuilder("#" + (level.entities.indexOf(entity) + 1) + " " + entity.m_6095_() + " "
                    + num(entity.x) + " " + num(entity.y) + " " + num(entity.z));
            if (entity instanceof Mob mob && mob.m_5448_() == player) text.append(" target player");
            for (String tag : tags(entity)) text.append(" tag ").append(tag);
            if (entity instanceof LivingEntity living) {
                for (MobEffectInstance effect : living.effects.values()) text.append(" effect ").append(name(effect.effect)).append(" ").append(effect.duration);
            }
            System.out.println(text);
        }
        for (String tag : tags(player)) System.out.println("tag " + tag);
    }

    private boolean post(Event event) { return MinecraftForge.EVENT_BUS.post(event); }

    private static BlockPos pos(String[] a) { return new BlockPos(Integer.parseInt(a[a.length - 3]), Integer.parseInt(a[a.length - 2]), Integer.parseInt(a[a.length - 1])); }

    private static String num(double value) { return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value); }

    private static List<String> tags(Entity entity) {
        return entity.getPersistentData().values.entrySet().stream().filter(e -> Boolean.TRUE.equals(e.getValue())).map(Map.Entry::getKey).toList();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, ICapabilitySerializable<IntTag>> serializable(Player p) {
        Map<String, ICapabilitySerializable<IntTag>> caps = new LinkedHashMap<>();
        p.caps.forEach((key, cap) -> {
            if (cap instanceof ICapabilitySerializable) caps.put(key.toString(), (ICapabilitySerializable<IntTag>) cap);
        });
        return caps;
    }

    /** A registry entry by its id, else a field of the game's list of them. */
    private static Object find(String name, ForgeRegistry<?> registry, Class<?> fields) throws Exception {
        for (Map.Entry<?, ?> entry : registry.entrySet()) if (entry.getKey().toString().equals(name)) return entry.getValue();
        return fields.getField(name).get(null);
    }

    private static String name(Object value) throws Exception {
        Object key = value instanceof Item item ? ForgeRegistries.ITEMS.getKey(item) : value instanceof Block block ? ForgeRegistries.BLOCKS.getKey(block) : null;
        if (key != null) return key.toString();
        for (Class<?> c : List.of(Items.class, Blocks.class, MobEffects.class)) {
            for (Field field : c.getFields()) if (field.get(null) == value) return field.getName();
        }
        return String.valueOf(value);
    }
}
