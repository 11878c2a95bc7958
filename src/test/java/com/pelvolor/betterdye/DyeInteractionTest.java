/*
 * Drives GiacomosBetterDyePlugin by building a PlayerInteractEvent or a PlayerInteractEntityEvent,
 * dispatching it through the server's plugin manager, and then checking the world's blocks and
 * recorded sounds, the held stack, the body equipment and the event's results. JUnit makes a new
 * instance for each test method, so the server, world, player, block and horse start fresh every
 * time. The protectedArea flag sends an event that is already denied or cancelled before any
 * handler runs.
 */
package com.pelvolor.betterdye;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.type.Bed;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event.Result;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DyeInteractionTest {
    private final Server server = new Server();
    private final World world = new World("world");
    private final Player player = new Player(new Location(world, 0, 64, 0));
    private final Block block = world.getBlockAt(0, 64, 0);
    private final Horse horse = new Horse(player.getLocation());
    private boolean protectedArea;

    @BeforeEach
    void enablePlugin() {
        // This must run before enablePlugin, so that Bukkit.getServer(), which
        // JavaPlugin.getServer() returns, is this test's server while onEnable runs.
        Bukkit.setServer(server);
        server.getPluginManager().enablePlugin(new GiacomosBetterDyePlugin());
        horse.setTamed(true);
        // Two dyes let the assertions tell one dye used (1 left) from none used (2 left).
        hold(Material.BLUE_DYE);
        block.setType(Material.RED_WOOL);
    }

    @Test
    void dyesBlock() {
        // Expects red wool to become blue, one dye used, one dye sound, and both results denied so
        // that vanilla handling of the click does not follow.
        PlayerInteractEvent event = rightClick();
        assertEquals(Material.BLUE_WOOL, block.getType());
        assertEquals(1, held().getAmount());
        assertEquals(List.of(Sound.ITEM_DYE_USE), world.getPlayedSounds());
        assertEquals(Result.DENY, event.useInteractedBlock());
        assertEquals(Result.DENY, event.useItemInHand());
    }

    @Test
    void dyesBothHalvesOfBedOnly() {
        // The foot sits west of the head, and a bed facing east has its foot on the west. Only the
        // third placement therefore forms a matching pair; a lone head and a foot facing north are
        // expected to be ignored.
        Block foot = block.getRelative(BlockFace.WEST);
        placeRedBed(block, Bed.Part.HEAD, BlockFace.EAST);
        assertIgnored(rightClick());
        placeRedBed(foot, Bed.Part.FOOT, BlockFace.NORTH);
        assertIgnored(rightClick());
        placeRedBed(foot, Bed.Part.FOOT, BlockFace.EAST);
        rightClick();
        assertEquals(Material.BLUE_BED, foot.getType());
        assertEquals(Material.BLUE_BED, block.getType());
        assertEquals(Bed.Part.HEAD, ((Bed) block.getBlockData()).getPart());
        assertEquals(BlockFace.EAST, ((Bed) block.getBlockData()).getFacing());
    }

    @Test
    void dyesMountBodyEquipment() {
        LivingEntity llama = new LivingEntity(player.getLocation(), true);
        Player other = new Player(player.getLocation());
        wear(llama, Material.WHITE_CARPET);
        wear(other, Material.WHITE_CARPET);
        wear(horse, Material.WHITE_HARNESS);
        // A result of false means the entity was left alone, because a Player's body slot is
        // unusable. The llama's carpet and the horse's harness are expected to be dyed.
        assertFalse(clickEntity(other));
        assertTrue(clickEntity(llama));
        assertTrue(clickEntity(horse));
        assertEquals(Material.BLUE_CARPET, body(llama).getType());
        assertEquals(Material.BLUE_HARNESS, body(horse).getType());
        // Two dyes were held and two entities were dyed, so the hand should end empty.
        assertTrue(held().isEmpty());
    }

    @Test
    void dyesLeatherHorseArmorOnceAndMixesWhenSneaking() {
        wear(horse, Material.LEATHER_HORSE_ARMOR);
        assertTrue(clickEntity(horse));
        // Blue dye on armor that is already blue is expected to be refused.
        assertFalse(clickEntity(horse));
        player.setSneaking(true);
        hold(Material.RED_DYE);
        // Sneaking with red dye is expected to mix red into the blue; the next click is
        // pre-cancelled and must not mix again.
        clickEntity(horse);
        protectedArea = true;
        clickEntity(horse);
        // These classes average each channel: 0x3C44AA and 0xB02E26 give (0x3C+0xB0)/2 = 0x76,
        // (0x44+0x2E)/2 = 0x39 and (0xAA+0x26)/2 = 0x68, so the result is 0x763968.
        assertEquals(DyeColor.BLUE.getColor().mixDyes(DyeColor.RED), ((LeatherArmorMeta) body(horse).getItemMeta()).getColor());
    }

    @Test
    void putsLeatherArmorOnlyOnTamedHorseWithEmptyBodySlot() {
        hold(Material.LEATHER_HORSE_ARMOR);
        horse.setTamed(false);
        assertFalse(clickEntity(horse));
        horse.setTamed(true);
        assertTrue(clickEntity(horse));
        // The body slot is now full, so a second piece is expected to be refused, and one of the
        // two stays in hand.
        assertFalse(clickEntity(horse));
        assertEquals(1, body(horse).getAmount());
        assertEquals(1, held().getAmount());
    }

    @Test
    void leavesOtherBlockClicksAlone() {
        // Each of these is expected to be ignored: pre-denied block use, the off hand, a left
        // click, spectator mode, a non-dye item, a block with no colored family, and wool that
        // already has the dye's color.
        protectedArea = true;
        assertIgnored(rightClick());
        protectedArea = false;
        assertIgnored(click(Action.RIGHT_CLICK_BLOCK, EquipmentSlot.OFF_HAND));
        assertIgnored(click(Action.LEFT_CLICK_BLOCK, EquipmentSlot.HAND));
        player.setGameMode(GameMode.SPECTATOR);
        assertIgnored(rightClick());
        player.setGameMode(GameMode.SURVIVAL);
        hold(Material.STONE);
        assertIgnored(rightClick());
        hold(Material.BLUE_DYE);
        for (Material type : List.of(Material.STONE, Material.BLUE_WOOL)) {
            block.setType(type);
            assertIgnored(rightClick());
        }
    }

    @Test
    void creativePlayersKeepTheirDye() {
        // Creative mode is expected to recolor the block while the stack stays at two.
        player.setGameMode(GameMode.CREATIVE);
        rightClick();
        assertEquals(Material.BLUE_WOOL, block.getType());
        assertEquals(2, held().getAmount());
    }

    @Test
    void keepsOverlappingFamiliesApart() {
        // WHITE_GLAZED_TERRACOTTA also ends in TERRACOTTA, and WHITE_STAINED_GLASS_PANE begins
        // with WHITE_STAINED_GLASS, so these pairs check that the lookup goes by exact material.
        for (String family : List.of("GLAZED_TERRACOTTA", "STAINED_GLASS_PANE")) {
            assertEquals(Material.valueOf("RED_" + family), ColoredBlockFamilies.targetFor(Material.valueOf("WHITE_" + family), DyeColor.RED));
        }
    }

    private void hold(Material type) {
        player.getInventory().setItemInMainHand(new ItemStack(type, 2));
    }

    private ItemStack held() {
        return player.getInventory().getItemInMainHand();
    }

    private void wear(LivingEntity entity, Material type) {
        entity.getEquipment().setItem(EquipmentSlot.BODY, new ItemStack(type), false);
    }

    private ItemStack body(LivingEntity entity) {
        return entity.getEquipment().getItem(EquipmentSlot.BODY);
    }

    private PlayerInteractEvent click(Action action, EquipmentSlot hand) {
        // The event item is whatever the hand holds at this moment, so call hold before clicking.
        PlayerInteractEvent event = new PlayerInteractEvent(player, action, held(), block, hand);
        event.setUseInteractedBlock(protectedArea ? Result.DENY : Result.DEFAULT);
        server.getPluginManager().callEvent(event);
        return event;
    }

    private boolean clickEntity(LivingEntity entity) {
        PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(player, entity, EquipmentSlot.HAND);
        event.setCancelled(protectedArea);
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    private PlayerInteractEvent rightClick() {
        return click(Action.RIGHT_CLICK_BLOCK, EquipmentSlot.HAND);
    }

    private void assertIgnored(PlayerInteractEvent event) {
        // The block result is not checked, because click may have pre-denied it; no sound, both
        // dyes still held and a DEFAULT item result together mean nothing happened.
        assertEquals(List.of(), world.getPlayedSounds());
        assertEquals(2, held().getAmount());
        assertEquals(Result.DEFAULT, event.useItemInHand());
    }

    private void placeRedBed(Block half, Bed.Part part, BlockFace facing) {
        Bed bed = (Bed) Material.RED_BED.createBlockData();
        bed.setPart(part);
        bed.setFacing(facing);
        half.setBlockData(bed);
    }
}
