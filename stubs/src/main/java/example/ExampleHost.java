// Example host: plays the Paper server with the stand-in API, enables the plug-in and clicks.
package example;

import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.type.Bed;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public final class ExampleHost {
    public static void main(String[] args) throws Exception {
        Bukkit.setServer(new Server());
        PluginManager pluginManager = Bukkit.getServer().getPluginManager();
        String pluginYml = new String(ExampleHost.class.getResourceAsStream("/plugin.yml").readAllBytes(), StandardCharsets.UTF_8);
        String mainClass = pluginYml.lines().filter(line -> line.startsWith("main:")).findFirst().orElseThrow().substring(5).trim();
        Plugin plugin = (Plugin) Class.forName(mainClass).getDeclaredConstructor().newInstance();
        pluginManager.enablePlugin(plugin);

        World world = new World("world");
        Player player = new Player(new Location(world, 0, 64, 0));
        PlayerInventory inventory = player.getInventory();
        inventory.setItemInMainHand(new ItemStack(Material.BLUE_DYE, 3));
        Block wool = world.getBlockAt(1, 64, 0);
        wool.setType(Material.RED_WOOL);
        Block foot = world.getBlockAt(3, 64, 0);
        Block head = foot.getRelative(BlockFace.NORTH);
        for (Bed.Part part : Bed.Part.values()) {
            Bed bed = (Bed) Material.RED_BED.createBlockData();
            bed.setPart(part);
            (part == Bed.Part.FOOT ? foot : head).setBlockData(bed);
        }
        for (Block clicked : new Block[] {wool, foot}) {
            pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, inventory.getItemInMainHand(), clicked, EquipmentSlot.HAND));
            System.out.println("BLUE_DYE on red blocks: wool " + wool.getType() + ", bed foot " + foot.getType() + ", bed head " + head.getType()
                    + "; dye left " + inventory.getItemInMainHand().getAmount());
        }

        Horse horse = new Horse(new Location(world, 5, 64, 0));
        horse.setTamed(true);
        for (Material held : new Material[] {Material.LEATHER_HORSE_ARMOR, Material.RED_DYE}) {
            inventory.setItemInMainHand(new ItemStack(held));
            pluginManager.callEvent(new PlayerInteractEntityEvent(player, horse, EquipmentSlot.HAND));
            ItemStack body = horse.getEquipment().getItem(EquipmentSlot.BODY);
            System.out.printf("%s on tamed horse: body %s colored #%06X; hand %s%n", held, body.getType(),
                    ((LeatherArmorMeta) body.getItemMeta()).getColor().asRGB(), inventory.getItemInMainHand().getType());
        }
        pluginManager.disablePlugin(plugin);
    }
}
