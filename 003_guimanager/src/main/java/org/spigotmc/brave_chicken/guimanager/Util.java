/*
 * Static helpers for the GUI code: a numeric check used to tell slot keys apart from other config
 * keys, a per-material range check for legacy data values, and a slot-by-slot comparison of two
 * inventories.
 */
package org.spigotmc.brave_chicken.guimanager;

import org.bukkit.inventory.Inventory;

public class Util {
	/**
	 * Returns true exactly when Integer.parseInt accepts the text. For example, "3", "-1" and "+5"
	 * pass, while "size", "" and "2147483648" (beyond int range) return false instead of throwing.
	 */
	public static boolean isInteger(String string) {
		try {
			Integer.parseInt(string);
			return true;
		} catch (NumberFormatException e) {
			return false;
		} catch (NullPointerException e) {
			return false;
		}
	}
	/**
	 * Each listed material name has an inclusive range starting at 0; any other name accepts only
	 * 0. Names are compared ignoring case, so "WOOL" with 15 is true, while "wool" with 16 misses
	 * its branch, reaches the final check and returns false. "glass" with 0 is true, but "glass"
	 * with 1 is false. A null material throws NullPointerException at toLowerCase.
	 */
	public static boolean validDataValue(String material, int datavalue) {
		material = material.toLowerCase();
		// Every branch also requires datavalue >= 0, so a negative value such as "stone" with -1
		// always ends at the final check and fails.
		if (material.equalsIgnoreCase("stone") && datavalue >= 0 && datavalue <= 6){
			return true;
		} else if (material.equalsIgnoreCase("dirt") && datavalue >= 0 && datavalue <= 2){
			return true;
		} else if (material.equalsIgnoreCase("planks") && datavalue >= 0 && datavalue <= 5){
			return true;
		} else if (material.equalsIgnoreCase("sapling") && datavalue >= 0 && datavalue <= 5){
			return true;
		} else if (material.equalsIgnoreCase("sand") && datavalue >= 0 && datavalue <= 1){
			return true;
		} else if (material.equalsIgnoreCase("log") && datavalue >= 0 && datavalue <= 3){
			return true;
		} else if (material.equalsIgnoreCase("leaves") && datavalue >= 0 && datavalue <= 3){
			return true;
		} else if (material.equalsIgnoreCase("sponge") && datavalue >= 0 && datavalue <= 1){
			return true;
		} else if (material.equalsIgnoreCase("sandstone") && datavalue >= 0 && datavalue <= 2){
			return true;
		} else if (material.equalsIgnoreCase("tallgrass") && datavalue >= 0 && datavalue <= 2){
			return true;
		} else if (material.equalsIgnoreCase("wool") && datavalue >= 0 && datavalue <= 15){
			return true;
		} else if (material.equalsIgnoreCase("red_flower") && datavalue >= 0 && datavalue <= 8){
			return true;
		} else if (material.equalsIgnoreCase("stone_slab") && datavalue >= 0 && datavalue <= 7){
			return true;
		} else if (material.equalsIgnoreCase("stained_glass") && datavalue >= 0 && datavalue <= 15){
			return true;
		} else if (material.equalsIgnoreCase("monster_egg") && datavalue >= 0 && datavalue <= 5){
			return true;
		} else if (material.equalsIgnoreCase("stonebrick") && datavalue >= 0 && datavalue <= 3){
			return true;
		} else if (material.equalsIgnoreCase("wooden_slab") && datavalue >= 0 && datavalue <= 5){
			return true;
		} else if (material.equalsIgnoreCase("cobblestone_wall") && datavalue >= 0 && datavalue <= 1){
			return true;
		} else if (material.equalsIgnoreCase("anvil") && datavalue >= 0 && datavalue <= 2){
			return true;
		} else if (material.equalsIgnoreCase("quartz_block") && datavalue >= 0 && datavalue <= 2){
			return true;
		} else if (material.equalsIgnoreCase("stained_hardened_clay") && datavalue >= 0 && datavalue <= 15){
			return true;
		} else if (material.equalsIgnoreCase("stained_glass_pane") && datavalue >= 0 && datavalue <= 15){
			return true;
		} else if (material.equalsIgnoreCase("leaves2") && datavalue >= 0 && datavalue <= 1){
			return true;
		} else if (material.equalsIgnoreCase("log2") && datavalue >= 0 && datavalue <= 1){
			return true;
		} else if (material.equalsIgnoreCase("prismarine") && datavalue >= 0 && datavalue <= 2){
			return true;
		} else if (material.equalsIgnoreCase("carpet") && datavalue >= 0 && datavalue <= 15){
			return true;
		} else if (material.equalsIgnoreCase("double_plant") && datavalue >= 0 && datavalue <= 5){
			return true;
		} else if (material.equalsIgnoreCase("red_sandstone") && datavalue >= 0 && datavalue <= 2){
			return true;
		} else if (material.equalsIgnoreCase("concrete") && datavalue >= 0 && datavalue <= 15){
			return true;
		} else if (material.equalsIgnoreCase("concrete_powder") && datavalue >= 0 && datavalue <= 15){
			return true;
		} else if (material.equalsIgnoreCase("coal") && datavalue >= 0 && datavalue <= 1){
			return true;
		} else if (material.equalsIgnoreCase("golden_apple") && datavalue >= 0 && datavalue <= 1){
			return true;
		} else if (material.equalsIgnoreCase("fish") && datavalue >= 0 && datavalue <= 3){
			return true;
		} else if (material.equalsIgnoreCase("cooked_fish") && datavalue >= 0 && datavalue <= 1){
			return true;
		} else if (material.equalsIgnoreCase("dye") && datavalue >= 0 && datavalue <= 15){
			return true;
		} else if (material.equalsIgnoreCase("bed") && datavalue >= 0 && datavalue <= 15){
			return true;
		} else if (material.equalsIgnoreCase("skull") && datavalue >= 0 && datavalue <= 5){
			return true;
		} else if (material.equalsIgnoreCase("banner") && datavalue >= 0 && datavalue <= 15){
			return true;
		} else if (datavalue == 0){
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Inventories of different sizes are unequal right away. Otherwise, each index is checked, and
	 * any slot that differs under the item's equals makes the result false. Titles and holders are
	 * not compared, so two empty 9-slot inventories are equal.
	 */
	public static boolean inventoryEquals(Inventory inv1, Inventory inv2) {
	    if(inv1.getSize() == inv2.getSize()) {
	        int invsize = inv1.getSize();
	        for(int i = 0; i < invsize; i++) {
	            // A slot is compared when either side holds an item, so an empty slot against a
	            // filled one makes them differ.
	            if(inv1.getItem(i) != null || inv2.getItem(i) != null) {
		            // When inv1's item is null here, the outer test guarantees inv2's item is not,
		            // so they differ; otherwise equals also covers a null on the inv2 side.
		            if(inv1.getItem(i) == null || !inv1.getItem(i).equals(inv2.getItem(i)))
	                    return false;}
	        }
	        return true;
	    } else
	        return false;
	}
}
