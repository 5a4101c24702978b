package org.bukkit;

/** Stand-in for Bukkit's Material: the materials that the plug-ins name, each with its Minecraft item id. */
public enum Material {
	AIR, BARRIER, DEAD_BUSH("deadbush"), EMERALD, ENDER_CHEST, GOLDEN_HOE, LEATHER_BOOTS, MILK_BUCKET, STICK,
	WATER_BUCKET, WOODEN_SWORD,
	// the materials whose data values GUIManager's Util.validDataValue knows
	STONE, DIRT, PLANKS, SAPLING, SAND, LOG, LEAVES, SPONGE, SANDSTONE, TALLGRASS, WOOL, RED_FLOWER, STONE_SLAB,
	STAINED_GLASS, MONSTER_EGG, STONEBRICK, WOODEN_SLAB, COBBLESTONE_WALL, ANVIL, QUARTZ_BLOCK, STAINED_HARDENED_CLAY,
	STAINED_GLASS_PANE, LEAVES2, LOG2, PRISMARINE, CARPET, DOUBLE_PLANT, RED_SANDSTONE, CONCRETE, CONCRETE_POWDER, COAL,
	GOLDEN_APPLE, FISH, COOKED_FISH, DYE, BED, SKULL, BANNER;

	final String id;

	Material() {
		id = name().toLowerCase();
	}

	Material(String id) {
		this.id = id;
	}
}
