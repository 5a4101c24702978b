/*
 * Static helpers: an integer check and a per-world shop inventory built from item stacks.
 * getShopInv picks items by world name and builds each one through getShopItem, or through getItem
 * for the fallback barrier.
 */
package org.spigotmc.brave_chicken.supervanishdiscordmc;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Util {

    /**
     * Returns true only when parseInt accepts the whole string, e.g. "42" or "-7"; "4.2", text,
     * null and values beyond int range such as "3000000000" give false.
     */
    public static boolean isInteger(String string) {

        try {

            Integer.parseInt(string);
            return true;
        } catch(NumberFormatException | NullPointerException nfe) {

            return false;
        }
    }

    /**
     * Builds a new 9-slot inventory with no holder and fills slots from 0 by world name, leaving
     * the rest empty; any unlisted world gets a single barrier in slot 0. worldName must not be
     * null, since switching on a null String throws.
     */
    public static Inventory getShopInv(String worldName) {

        Inventory inv = Bukkit.createInventory(null, 9, "Northwind shop");

        switch(worldName) {

            case "MainLobby":
                inv.setItem(0, getShopItem(Material.ENDER_CHEST, "§eMystery Box", 1, false, "§b5 Diamonds"));
                break;

            case "GunGame":
                inv.setItem(0, getShopItem(Material.GOLDEN_HOE, "§eSkull Crusher", 1, false, "§b20 Diamonds"));
                inv.setItem(1, getShopItem(Material.EMERALD, "§eEmerald", 10, false, "§b10 Diamonds"));
                break;

            case "FarmGame":
                inv.setItem(0, getShopItem(Material.EMERALD, "§eEmerald", 64, false, "§b8 Diamonds"));
                break;

            case "SpellGame":
                inv.setItem(0, getShopItem(Material.LEATHER_BOOTS, "§eLeather Boots", 1, true, "§b6 Diamonds"));
                inv.setItem(1, getShopItem(Material.WOODEN_SWORD, "§eWooden Sword", 1, true, "§b6 Diamonds"));
                break;

            case "ArtifactGame":
                inv.setItem(0, getShopItem(Material.STICK, "§eRemove Gem Rod", 1, false, "§b3 Diamonds"));
                break;

            default:
                inv.setItem(0, getItem(Material.BARRIER, "§4No shop items for this world!", 1, false, null));
                break;
        }

        return inv;
    }

    // Used to get normal items
    public static ItemStack getItem(Material material, String displayName, int amount, boolean unbreakable,
                                    ArrayList<String> lore) {

        ItemStack is = new ItemStack(material);
        ItemMeta im = is.getItemMeta();
        im.setUnbreakable(unbreakable);
        is.setAmount(amount);

        // A null displayName or lore leaves the item's default name or no lore.
        if (displayName != null) im.setDisplayName(displayName);
        if (lore != null) im.setLore(lore);

        is.setItemMeta(im);
        return is;
    }

    // Used to get shop items, with the cost as the only lore line
    public static ItemStack getShopItem(Material material, String displayName, int amount, boolean unbreakable, String cost) {

        // Same steps as getItem, but the lore is always one line holding the cost; e.g. the
        // GunGame emerald is a stack of 10 with lore "§b10 Diamonds".
        ArrayList<String> lore = new ArrayList<>();
        lore.add(cost);

        ItemStack is = new ItemStack(material);
        ItemMeta im = is.getItemMeta();
        im.setUnbreakable(unbreakable);
        is.setAmount(amount);
        im.setLore(lore);

        if (displayName != null) im.setDisplayName(displayName);

        is.setItemMeta(im);
        return is;
    }
}
