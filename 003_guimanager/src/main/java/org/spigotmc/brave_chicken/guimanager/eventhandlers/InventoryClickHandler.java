/*
 * Handles clicks in the configured GUIs. On each click it rebuilds every GUI named in Main.gui
 * from maps keyed "name:slot" (size, material, amount and data value) and compares each one with
 * the clicked inventory through Util.inventoryEquals. The first match closes the inventory and
 * cancels the click. It then runs the command list stored under the inventory name and clicked
 * slot. A parallel list of force flags decides whether each command runs with operator rights.
 */
package org.spigotmc.brave_chicken.guimanager.eventhandlers;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.spigotmc.brave_chicken.guimanager.Main;
import org.spigotmc.brave_chicken.guimanager.Util;

public class InventoryClickHandler implements Listener{

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        // The cast assumes that only players click in inventories.
        Player player = (Player) e.getWhoClicked();
        ItemStack item = e.getCurrentItem();
        if (item == null || item.getType() == Material.AIR) {
            System.out.println("ret");
            // Only a GUI closes on a click on an empty slot; a chest or other inventory stays open.
            if (Main.gui.contains(e.getInventory().getName()))
                player.closeInventory();
            return;
        }
        else {
            // The loop stops at the first GUI that matches, through the return after its commands.
            for (int i = 0; i < Main.gui.size(); i++) {
                String guiname = Main.gui.get(i);
                // Rebuild each configured GUI to compare it with the clicked inventory
                Inventory inv = Bukkit.createInventory(null, Main.guisize.get(
                        guiname), guiname);

                for (int j = 0; j < Main.guisize.get(guiname); j++) {
                    // Slots with no material entry stay empty; for example, a size of 9 with only
                    // "menu:4" set gives one item, in slot 4.
                    if (Main.guimaterial.get(guiname + ":" + j) != null) {
                        Material m = Bukkit
                                .getUnsafe()
                                .getMaterialFromInternalName(
                                        Main.guimaterial.get(guiname + ":" + j));

                        // The amount and data value use the same "name:slot" key as the material,
                        // and the data value is narrowed to a byte.
                        ItemStack guiItem = new ItemStack(m, Main.guiamount
                                .get(guiname + ":" + j), Main.guidatavalue.get(
                                guiname + ":" + j).byteValue());


                        ItemMeta guiItemMeta = guiItem.getItemMeta();
                        guiItem.setItemMeta(guiItemMeta);

                        inv.setItem(j, guiItem);
                    }
                }
                // If no GUI matches, the click is not cancelled and goes ahead as normal.
                if (Util.inventoryEquals(e.getInventory(), inv)) {
                    player.closeInventory();

                    // Cancelling stops the player from taking or moving the GUI item.
                    e.setCancelled(true);
                    // A click in the player's own inventory below the GUI runs no command.
                    if (e.getRawSlot() >= e.getInventory().getSize())
                        return;

                    // This may be a bit heavy to process
                    for (int k = 0; k < Main.guicommand.get(
                            e.getInventory().getName() + ":" + e.getSlot())
                            .size(); k++) {
                        // After the raw-slot check, getSlot is an index into the GUI itself, so it
                        // matches the slot keys.
                        String command = Main.guicommand.get(e.getInventory()
                                .getName() + ":" + e.getSlot()).get(k);
                        // The force list is read with the same index k, so it must be at least as
                        // long as the command list.
                        if (Main.guiforce.get(
                                e.getInventory().getName() + ":" + e.getSlot())
                                .get(k)) {
                            // Forced command: run with OP rights
                            if (!player.isOp()) {
                                // Player is not OP: grant OP temporarily
                                player.setOp(true);
                                // The finally block takes operator rights away again even if the
                                // command throws.
                                try {
                                    player.performCommand(command);
                                } finally {
                                    // Revoke the temporary OP
                                    player.setOp(false);
                                }
                            } else {
                                // Player is already OP
                                player.performCommand(command);

                            }
                        } else {
                            // other command
                            player.performCommand(command);
                        }
                    }
                    return;
                }
            }
        }
    }

}
