/*
 * Handles right-clicks with a dye in the main hand. On a block, it asks BlockRecolorService to
 * swap in the colored variant given by ColoredBlockFamilies. On an entity, it recolors a carpet,
 * harness or leather horse armor worn in the body slot. It also lets a player put leather horse
 * armor onto a tamed horse whose body slot is empty. Vanilla handling is denied or cancelled only
 * after a change has actually happened; then the dye sound plays and one item leaves the hand
 * unless the player is in creative mode. Off-hand events and spectators are ignored.
 */
package com.pelvolor.betterdye;

import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public final class DyeInteractionListener implements Listener {
    /**
     * Performs the block write and rollback; its boolean result decides whether the click counts
     * as a dye use.
     */
    private final BlockRecolorService blockRecolorService;

    DyeInteractionListener(BlockRecolorService blockRecolorService) {
        if (blockRecolorService == null) {
            throw new IllegalArgumentException("blockRecolorService cannot be null");
        }

        this.blockRecolorService = blockRecolorService;
    }

    /**
     * Handles main-hand right-clicks on a block with a dye, recoloring the block and then spending
     * the dye.
     */
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // If block use was already denied earlier, the block is left untouched.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK || event.useInteractedBlock() == Event.Result.DENY) {
            return;
        }

        // Off-hand events are skipped, so a single click dyes at most once and only the main-hand
        // item is spent.
        if (event.getHand() != EquipmentSlot.HAND) {
            return;
        }

        Player player = event.getPlayer();
        if (player.getGameMode() == GameMode.SPECTATOR) {
            return;
        }

        Block block = event.getClickedBlock();
        ItemStack usedItem = event.getItem();
        if (block == null || usedItem == null) {
            return;
        }

        DyeColor dyeColor = getDyeColor(usedItem.getType());
        if (dyeColor == null) {
            return;
        }

        Material targetType = ColoredBlockFamilies.targetFor(block.getType(), dyeColor);
        // A null target means there is no colored variant to swap to. A target equal to the
        // current type means the dye would change nothing.
        if (targetType == null || targetType == block.getType()) {
            return;
        }

        // Vanilla use is denied only after a successful recolor, so a failed recolor leaves the
        // normal click behavior intact.
        if (!blockRecolorService.recolor(block, targetType)) {
            return;
        }

        denyMainHandVanillaUse(event);
        // The dye material captured here is checked again in finishDyeUse before anything is
        // consumed.
        finishDyeUse(player, block.getLocation(), usedItem.getType());
    }

    /**
     * Handles main-hand right-clicks on an entity that has not already been cancelled: first the
     * horse-armor equip, then body-slot recoloring.
     */
    @EventHandler
    public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
        if (event.getHand() != EquipmentSlot.HAND || event.isCancelled()) {
            return;
        }

        Player player = event.getPlayer();
        if (player.getGameMode() == GameMode.SPECTATOR) {
            return;
        }

        ItemStack usedItem = player.getInventory().getItemInMainHand();
        Entity clickedEntity = event.getRightClicked();

        // The equip is tried before the dye lookup because leather horse armor is not a dye.
        // Cancelling stops vanilla from also handling the same click.
        if (tryEquipLeatherHorseArmor(player, clickedEntity, usedItem)) {
            event.setCancelled(true);
            return;
        }

        DyeColor dyeColor = getDyeColor(usedItem.getType());
        if (dyeColor == null || !(clickedEntity instanceof LivingEntity living)) {
            return;
        }

        if (!recolorBodyEquipment(player, living, dyeColor)) {
            return;
        }

        event.setCancelled(true);
        finishDyeUse(player, living.getLocation(), usedItem.getType());
    }

    /**
     * Only a tamed horse with a usable, empty body slot qualifies, so existing armor is never
     * replaced.
     */
    private boolean tryEquipLeatherHorseArmor(Player player, Entity clickedEntity, ItemStack usedItem) {
        if (!(clickedEntity instanceof Horse horse)
                || usedItem.getType() != Material.LEATHER_HORSE_ARMOR
                || !horse.isTamed()
                || !horse.canUseEquipmentSlot(EquipmentSlot.BODY)) {
            return false;
        }

        EntityEquipment equipment = horse.getEquipment();
        if (equipment == null) {
            return false;
        }

        ItemStack currentArmor = equipment.getItem(EquipmentSlot.BODY);
        if (!currentArmor.isEmpty()) {
            return false;
        }

        // A single item goes into the body slot, and then one is taken from the player's hand.
        equipment.setItem(EquipmentSlot.BODY, usedItem.asOne(), false);
        consumeOneMainHandItem(player);
        return true;
    }

    /**
     * Leather horse armor is checked before the carpet and harness families. Anything else in the
     * body slot is left alone and returns false.
     */
    private boolean recolorBodyEquipment(Player player, LivingEntity entity, DyeColor dyeColor) {
        if (!entity.canUseEquipmentSlot(EquipmentSlot.BODY)) {
            return false;
        }

        EntityEquipment equipment = entity.getEquipment();
        if (equipment == null) {
            return false;
        }

        ItemStack currentEquipment = equipment.getItem(EquipmentSlot.BODY);
        if (currentEquipment.isEmpty()) {
            return false;
        }

        if (currentEquipment.getType() == Material.LEATHER_HORSE_ARMOR) {
            return recolorLeatherHorseArmor(player, equipment, currentEquipment, dyeColor);
        }

        Material targetType;
        if (ColoredBlockFamilies.isColoredCarpet(currentEquipment)) {
            targetType = ColoredBlockFamilies.carpetFor(dyeColor);
        } else if (ColoredMountEquipment.isHarness(currentEquipment)) {
            targetType = ColoredMountEquipment.harnessFor(dyeColor);
        } else {
            return false;
        }

        // A same-color result returns false, so the event stays uncancelled and no dye is spent.
        if (targetType == null || currentEquipment.getType() == targetType) {
            return false;
        }

        ItemStack replacement = currentEquipment.withType(targetType).asOne();
        equipment.setItem(EquipmentSlot.BODY, replacement, false);
        return true;
    }

    /**
     * For example, sneaking with red dye on armor that is already dyed blue gives the blend from
     * mixDyes. Undyed armor, or a click without sneaking, takes the dye's plain color.
     */
    private boolean recolorLeatherHorseArmor(Player player, EntityEquipment equipment, ItemStack currentArmor, DyeColor dyeColor) {
        ItemStack recolored = currentArmor.asOne();
        if (!(recolored.getItemMeta() instanceof LeatherArmorMeta leatherMeta)) {
            return false;
        }

        // Sneaking mixes the dye into an existing color instead of replacing it.
        Color targetColor;
        if (player.isSneaking() && leatherMeta.isDyed()) {
            targetColor = leatherMeta.getColor().mixDyes(dyeColor);
        } else {
            targetColor = dyeColor.getColor();
        }

        // Undyed armor is always colored, even when the dye color matches its default look; only
        // dyed armor already at the target color returns false.
        if (leatherMeta.isDyed() && leatherMeta.getColor().equals(targetColor)) {
            return false;
        }

        leatherMeta.setColor(targetColor);
        recolored.setItemMeta(leatherMeta);
        equipment.setItem(EquipmentSlot.BODY, recolored, false);
        return true;
    }

    /**
     * Returns null for any non-dye material; both handlers treat null as "not a dye click".
     */
    private DyeColor getDyeColor(Material material) {
        return switch (material) {
            case WHITE_DYE -> DyeColor.WHITE;
            case ORANGE_DYE -> DyeColor.ORANGE;
            case MAGENTA_DYE -> DyeColor.MAGENTA;
            case LIGHT_BLUE_DYE -> DyeColor.LIGHT_BLUE;
            case YELLOW_DYE -> DyeColor.YELLOW;
            case LIME_DYE -> DyeColor.LIME;
            case PINK_DYE -> DyeColor.PINK;
            case GRAY_DYE -> DyeColor.GRAY;
            case LIGHT_GRAY_DYE -> DyeColor.LIGHT_GRAY;
            case CYAN_DYE -> DyeColor.CYAN;
            case PURPLE_DYE -> DyeColor.PURPLE;
            case BLUE_DYE -> DyeColor.BLUE;
            case BROWN_DYE -> DyeColor.BROWN;
            case GREEN_DYE -> DyeColor.GREEN;
            case RED_DYE -> DyeColor.RED;
            case BLACK_DYE -> DyeColor.BLACK;
            default -> null;
        };
    }

    /**
     * Denying both results stops the server from also running its normal block interaction and
     * item use for this click.
     */
    private void denyMainHandVanillaUse(PlayerInteractEvent event) {
        event.setUseInteractedBlock(Event.Result.DENY);
        event.setUseItemInHand(Event.Result.DENY);
    }

    /**
     * The sound plays at the changed block or entity. The held type is re-checked, so nothing is
     * consumed if the main hand no longer holds the same dye.
     */
    private void finishDyeUse(Player player, Location location, Material expectedDye) {
        location.getWorld().playSound(location, Sound.ITEM_DYE_USE, SoundCategory.BLOCKS, 1.0F, 1.0F);

        ItemStack heldItem = player.getInventory().getItemInMainHand();
        if (heldItem.getType() != expectedDye) {
            return;
        }

        consumeOneMainHandItem(player);
    }

    /**
     * Creative players keep their items. A stack of one is swapped for the empty stack rather than
     * set to zero, while larger stacks drop by one; for example, 5 dyes become 4.
     */
    private void consumeOneMainHandItem(Player player) {
        if (player.getGameMode() == GameMode.CREATIVE) {
            return;
        }

        ItemStack heldItem = player.getInventory().getItemInMainHand();
        if (heldItem.getAmount() <= 1) {
            player.getInventory().setItemInMainHand(ItemStack.empty());
            return;
        }

        heldItem.setAmount(heldItem.getAmount() - 1);
        player.getInventory().setItemInMainHand(heldItem);
    }
}
