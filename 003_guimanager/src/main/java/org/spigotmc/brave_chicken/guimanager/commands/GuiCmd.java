/*
 * Handles the /gui command by dispatching on its first argument to create, remove, fill, open,
 * list help for, and attach commands to named chest-style GUIs. All state lives in static
 * collections on Main: the list gui holds the names, guisize maps each name to its slot count, and
 * the per-slot maps guimaterial, guidatavalue, guiamount, guicommand and guiforce are keyed by
 * "name:slot", such as "shop:4". A GUI must be created before setitem can fill its slots. A slot
 * must be filled by setitem before commands can be attached to it, because setitem creates that
 * slot's command and force lists. Open rebuilds a fresh Inventory from these maps on every call.
 */
package org.spigotmc.brave_chicken.guimanager.commands;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.spigotmc.brave_chicken.guimanager.Main;
import org.spigotmc.brave_chicken.guimanager.Util;

public class GuiCmd implements CommandExecutor {
	/**
	 * Each error message has a dark red "ERROR: " prefix followed by red text and is sent to the
	 * sender as is.
	 */
	String teWeinigArgumenten = ChatColor.DARK_RED + "ERROR: " + ChatColor.RED + "Too few arguments.";
	String guiBestaatNiet = ChatColor.DARK_RED + "ERROR: " + ChatColor.RED + "This GUI does not exist.";
	String geenGeldigePlek = ChatColor.DARK_RED + "ERROR: " + ChatColor.RED + "Not a valid slot.";
	String dezePlekIsNogLeeg = ChatColor.DARK_RED + "ERROR: " + ChatColor.RED + "This slot is still empty.";
	String verkeerdeArgumenten = ChatColor.DARK_RED + "ERROR: " + ChatColor.RED + "Wrong arguments.";
	String jeBentGeenSpeler = ChatColor.DARK_RED + "ERROR: " + ChatColor.RED + "You must be a player to do this.";
	String geenGeldigeDatavalue = ChatColor.DARK_RED + "ERROR: " + ChatColor.RED + "No valid data valid.";
	String geenGeldigAantal = ChatColor.DARK_RED + "ERROR: " + ChatColor.RED + "No valid number.";
	String geenGeldigMaterial = ChatColor.DARK_RED + "ERROR: " + ChatColor.RED + "No valid material.";
	String verkeerdeGroote = ChatColor.DARK_RED + "ERROR: " + ChatColor.RED + "Wrong size.";
	String guiBestaatAl = ChatColor.DARK_RED + "ERROR: " + ChatColor.RED + "GUI already exists";
	String noPermission = ChatColor.DARK_RED + "ERROR: " + ChatColor.RED + "You dont have permission.";
	String geenGeldigCommand = ChatColor.DARK_RED + "ERROR: " + ChatColor.RED + "This command does not exist.";

	/**
	 * getUnsafe() and the ItemStack constructor that takes a byte data value are deprecated in
	 * Bukkit, which is what this suppression covers.
	 */
	@SuppressWarnings({ "deprecation" })
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returns false, ending at the last line, when the executor is called for any other
		// command name.
		if(cmd.getName().equalsIgnoreCase("gui")){
			// With no arguments, the sender only sees the banner.
			if(args.length<=0){
				sender.sendMessage(ChatColor.DARK_GREEN + "_________________" + ChatColor.BOLD + "GUIManager" + ChatColor.RESET + ChatColor.DARK_GREEN + "_________________");
				sender.sendMessage(ChatColor.GREEN + "                      By Example_Author");
				sender.sendMessage(ChatColor.DARK_GREEN + "____________________________________________");
				return true;
			}
			if(args[0].equalsIgnoreCase("create")){
				// Operators pass without the node, and anyone else needs guimanager.create; the
				// other admin subcommands follow the same pattern with their own nodes.
				if(!sender.isOp() && !sender.hasPermission("guimanager.create")){
					sender.sendMessage(noPermission);
					return true;
				}
				if(args.length>2){
					// The duplicate check uses equals, so names are case-sensitive: "Shop" and
					// "shop" can both exist.
					for(int i = 0; i < Main.gui.size(); i++){
						if(args[1].equals(Main.gui.get(i))){
							sender.sendMessage(guiBestaatAl);
							return true;
						}
					}
					// A non-numeric size such as "abc" gets the generic wrong-arguments message
					// rather than the wrong-size one.
					if(Util.isInteger(args[2])){
						int guisize = Integer.parseInt(args[2]);
						// Inventory rows hold 9 slots, so 27 gives three rows; a GUI has one to six
						// rows.
						if((guisize%9)==0 && guisize > 0 && guisize <= 54){
							String guiname = args[1];
							// The name goes into both the list and the size map, which the other
							// subcommands rely on together.
							Main.gui.add(guiname);
							Main.guisize.put(guiname, guisize);
							sender.sendMessage(ChatColor.GREEN + "You have successfully created GUI " + ChatColor.GOLD + guiname);
							return true;
						}else{
							sender.sendMessage(verkeerdeGroote);
							return true;
						}
					}
					else{
						sender.sendMessage(verkeerdeArgumenten);
						return true;
					}
				}else{
					sender.sendMessage(teWeinigArgumenten);
					return true;
				}
			}
			if(args[0].equalsIgnoreCase("remove")){
				if(!sender.isOp() && !sender.hasPermission("guimanager.remove")){
					sender.sendMessage(noPermission);
					return true;
				}
				if(args.length>1){
					boolean guiExists = false;
					for(int i = 0; i < Main.gui.size(); i++){
						if(args[1].equals(Main.gui.get(i))){
							guiExists = true;
							break;
						}
					}
					if(guiExists){
						// Walks slots 0 to size-1 and drops the per-slot amount, material, data,
						// command and force entries of this GUI.
						for(int i = 0; i < Main.guisize.get(args[1]); i++){
							Main.guiamount.remove(args[1] + ":" + i);
							Main.guimaterial.remove(args[1] + ":" + i);
							Main.guidatavalue.remove(args[1] + ":" + i);
							Main.guicommand.remove(args[1] + ":" + i);
							Main.guiforce.remove(args[1] + ":" + i);
						}
						Main.guisize.remove(args[1]);
						// Removes by index with remove(int), so the name itself is not passed to
						// List.remove.
						int pos = Main.gui.indexOf(args[1]);
						Main.gui.remove(pos);
						sender.sendMessage(ChatColor.GREEN + "You have successfully removed GUI " + ChatColor.GOLD + args[1]);
						return true;
					}else{
						sender.sendMessage(guiBestaatNiet);
						return true;
					}
				}else{
					sender.sendMessage(teWeinigArgumenten);
					return true;
				}
			}
			if(args[0].equalsIgnoreCase("setitem")){
				if(!sender.isOp() && !sender.hasPermission("guimanager.setitem")){
					sender.sendMessage(noPermission);
					return true;
				}
				// Needs six arguments: setitem, name, slot, material, data value and amount.
				if(args.length>5){
					boolean guiExists = false;
					for(int i = 0; i < Main.gui.size(); i++){
						if(args[1].equals(Main.gui.get(i))){
							guiExists = true;
							break;
						}
					}
					if(guiExists){
						// The bound is exclusive: a 27-slot GUI accepts slots 0 up to 26.
						if(Util.isInteger(args[2]) && Integer.parseInt(args[2])>=0 && Integer.parseInt(args[2])<Main.guisize.get(args[1])){
							int plek = Integer.parseInt(args[2]);
							String name = args[1];
							// Lower-casing makes "STONE" and "stone" resolve and be stored the
							// same way.
							String material = args[3].toLowerCase();
							if(Util.isInteger(args[4])){
								int datavalue = Integer.parseInt(args[4]);
								if(Util.isInteger(args[5])){
									int amount = Integer.parseInt(args[5]);
									Material m = null;
									try{
										// Unknown names leave m null, which is reported just
										// below. This is the lookup that opening uses, so
										// "deadbush" is found and "dead_bush" is not.
										m = Bukkit.getUnsafe().getMaterialFromInternalName(material);
									}catch(Exception e){};
									if(m==null){
										sender.sendMessage(geenGeldigMaterial);
										return true;
									}else{
										if(Util.validDataValue(material,datavalue)){
											// The material is stored by its internal name in
											// lower case; opening resolves it through
											// getMaterialFromInternalName.
											Main.guimaterial.put(name + ":" + plek, material);
											// The cast keeps only the low 8 bits of the parsed
											// int.
											Main.guidatavalue.put(name + ":" + plek, (byte)datavalue);
											Main.guiamount.put(name + ":" + plek, amount);
											// Filling a slot again replaces its command and force
											// lists with empty ones, so commands assigned earlier
											// to that slot are dropped.
											Main.guicommand.put(name + ":" + plek, new ArrayList<String>());
											Main.guiforce.put(name + ":" + plek, new ArrayList<Boolean>());
											sender.sendMessage(ChatColor.GREEN + "You have successfully placed item " + ChatColor.GOLD + material + ChatColor.GREEN + " in slot " + ChatColor.GOLD + plek);
											return true;
										}else{
											sender.sendMessage(geenGeldigeDatavalue);
											return true;
										}
									}
								}else{
									sender.sendMessage(geenGeldigAantal);
									return true;
								}
							}else{
								sender.sendMessage(geenGeldigeDatavalue);
								return true;
							}
						}else{
							sender.sendMessage(geenGeldigePlek);
							return true;
						}
					}else{
						sender.sendMessage(guiBestaatNiet);
						return true;
					}
				}else{
					sender.sendMessage(teWeinigArgumenten);
					return true;
				}
			}
			if(args[0].equalsIgnoreCase("open")){
				// Only players can open an inventory, so console senders get an error here.
				if(sender instanceof Player){
					Player player = (Player)sender;
					if(args.length>1){
						boolean guiExists = false;
						for(int i = 0; i < Main.gui.size(); i++){
							if(args[1].equals(Main.gui.get(i))){
								guiExists = true;
								break;
							}
						}
						if(guiExists){
							String guiname = args[1];
							// Passing null as the holder makes a plain inventory, and the GUI name
							// is its title.
							Inventory inv = Bukkit.createInventory(null, Main.guisize.get(guiname), guiname);
							for(int i = 0; i < Main.guisize.get(guiname); i++){
								// Slots without a stored material stay empty in the inventory.
								if(Main.guimaterial.get(guiname + ":" + i) != null){
									Material m = Bukkit.getUnsafe().getMaterialFromInternalName(Main.guimaterial.get(guiname + ":" + i));
									ItemStack item = new ItemStack(m,Main.guiamount.get(guiname + ":" + i),Main.guidatavalue.get(guiname + ":" + i));
									ItemMeta itemMeta = item.getItemMeta();
									item.setItemMeta(itemMeta);
									inv.setItem(i, item);
								}
							}
							player.openInventory(inv);
							return true;
						}else{
							sender.sendMessage(guiBestaatNiet);
							return true;
						}
					}else{
						sender.sendMessage(teWeinigArgumenten);
						return true;
					}
				}else{
					sender.sendMessage(jeBentGeenSpeler);
					return true;
				}
			}
			if(args[0].equalsIgnoreCase("help")){
				// Only one help page exists, so "help" and "help 1" print the same list, and any
				// other page argument is rejected.
				int aantalpaginas = 1;
				if(args.length>1){
					if(args[1].equals("1")){
						sender.sendMessage(ChatColor.DARK_GREEN + "_________________" + ChatColor.BOLD + "GUIManager" + ChatColor.RESET + ChatColor.DARK_GREEN + "_________________");
						sender.sendMessage(ChatColor.DARK_GREEN + "/gui create <guiname> <guisize>: " + ChatColor.GRAY + "Create a GUI.");
						sender.sendMessage(ChatColor.DARK_GREEN + "/gui setitem <guiname> <guislot> <material> <datavalue> <amount>: " + ChatColor.GRAY + "Set a item in a GUI.");
						sender.sendMessage(ChatColor.DARK_GREEN + "/gui open <guiname>: " + ChatColor.GRAY + "Open a GUI.");
						sender.sendMessage(ChatColor.DARK_GREEN + "/gui remove <guiname>: " + ChatColor.GRAY + "Remove a GUI.");
						sender.sendMessage(ChatColor.DARK_GREEN + "/gui help: " + ChatColor.GRAY + "Opens the help menu of GUIManager.");
						sender.sendMessage(ChatColor.DARK_GREEN + "/gui assigncommand <guiname> <guislot> <force> <command>: " + ChatColor.GRAY + "Add a command to a gui");
						sender.sendMessage(ChatColor.DARK_GREEN + "/gui removecommand <guiname> <guislot> <command>: " + ChatColor.GRAY + "Remove a command from a gui");
						sender.sendMessage(ChatColor.DARK_GREEN + "Page 1/" + aantalpaginas);
						return true;
					}else{
						sender.sendMessage(verkeerdeArgumenten);
						return true;
					}
				}else{
					sender.sendMessage(ChatColor.DARK_GREEN + "_________________" + ChatColor.BOLD + "GUIManager" + ChatColor.RESET + ChatColor.DARK_GREEN + "_________________");
					sender.sendMessage(ChatColor.DARK_GREEN + "/gui create <guiname> <guisize>: " + ChatColor.GRAY + "Create a GUI.");
					sender.sendMessage(ChatColor.DARK_GREEN + "/gui setitem <guiname> <guislot> <material> <datavalue> <amount>: " + ChatColor.GRAY + "Set a item in a GUI.");
					sender.sendMessage(ChatColor.DARK_GREEN + "/gui open <guiname>: " + ChatColor.GRAY + "Open a GUI.");
					sender.sendMessage(ChatColor.DARK_GREEN + "/gui remove <guiname>: " + ChatColor.GRAY + "Remove a GUI.");
					sender.sendMessage(ChatColor.DARK_GREEN + "/gui help: " + ChatColor.GRAY + "Opens the help menu of GUIManager.");
					sender.sendMessage(ChatColor.DARK_GREEN + "/gui assigncommand <guiname> <guislot> <force> <command>: " + ChatColor.GRAY + "Add a command to a gui");
					sender.sendMessage(ChatColor.DARK_GREEN + "/gui removecommand <guiname> <guislot> <command>: " + ChatColor.GRAY + "Remove a command from a gui");
					sender.sendMessage(ChatColor.DARK_GREEN + "Page 1/" + aantalpaginas);
					return true;
				}
			}if(args[0].equalsIgnoreCase("assigncommand")){
				if(!sender.isOp() && !sender.hasPermission("guimanager.assigncommand")){
					sender.sendMessage(noPermission);
					return true;
				}
				// Fewer than five arguments returns false, which makes Bukkit show the command's
				// usage text instead of a plugin error message.
				if(args.length>4){
					boolean guiExists = false;
					for(int i = 0; i < Main.gui.size(); i++){
						if(args[1].equals(Main.gui.get(i))){
							guiExists = true;
							break;
						}
					}
					if(guiExists){
						// Only the slot's number format is checked here; the slot must also have
						// been filled by setitem for its lists to exist.
						if(Util.isInteger(args[2])){
							int plek = Integer.parseInt(args[2]);
							String guiname = args[1];
							if(Main.guimaterial.get(guiname + ":" + plek) == null && Main.guimaterial.get(guiname + ":" + plek) != "air"){
								sender.sendMessage(dezePlekIsNogLeeg);
								return true;
							}
							// The force flag is appended to guiforce in step with the command
							// appended to guicommand below, so index n in both lists describes the
							// same entry.
							if(args[3].equalsIgnoreCase("true")){
								Main.guiforce.get(guiname + ":" + plek).add(true);
							}
							if(args[3].equalsIgnoreCase("false")){
								Main.guiforce.get(guiname + ":" + plek).add(false);
							}
							// Any value other than true or false, in any case, adds nothing to
							// either list before this error is returned.
							if(!(args[3].equalsIgnoreCase("true")) && !(args[3].equalsIgnoreCase("false"))){
								sender.sendMessage(verkeerdeArgumenten);
								return true;
							}
							// Everything from the fifth argument on is joined with single spaces,
							// so "/gui assigncommand shop 4 true say hi all" stores "say hi all".
							String command = args[4];
							if(args.length > 4){
								for(int i = 5; i < args.length; i++){
									command = command + " " + args[i];
								}
							}
							Main.guicommand.get(guiname + ":" + plek).add(command);
							sender.sendMessage(ChatColor.GREEN + "You have successfully added command " + ChatColor.GOLD + command + ChatColor.GREEN + " to slot " + ChatColor.GOLD + plek);
							return true;
						}else{
							sender.sendMessage(geenGeldigePlek);
							return true;
						}
					}else{
						sender.sendMessage(guiBestaatNiet);
						return true;
					}
				}else{
					return false;
				}
			}if(args[0].equalsIgnoreCase("removecommand")){
				if(!sender.isOp() && !sender.hasPermission("guimanager.removecommand")){
					sender.sendMessage(noPermission);
					return true;
				}
				// Needs at least four arguments, and the command text starts at the fourth.
				if(args.length>3){
					boolean guiExists = false;
					for(int i = 0; i < Main.gui.size(); i++){
						if(args[1].equals(Main.gui.get(i))){
							guiExists = true;
							break;
						}
					}
					if(guiExists){
						String guiname = args[1];
						if(Util.isInteger(args[2])){
							int guislot = Integer.parseInt(args[2]);
							if(guislot>=0 && guislot < Main.guisize.get(guiname)){
								// The command is rebuilt by joining with single spaces exactly as
								// assigncommand does, so the text must match what was stored.
								String command = args[3];
								if(args.length > 3){
									for(int i = 4; i < args.length; i++){
										command = command + " " + args[i];
									}
								}
								// Only the first matching entry is removed when the same command
								// was added twice.
								if(Main.guicommand.get(guiname + ":" + guislot) != null && Main.guicommand.get(guiname + ":" + guislot).contains(command)){
									int pos = Main.guicommand.get(guiname + ":" + guislot).indexOf(command);
									Main.guicommand.get(guiname + ":" + guislot).remove(pos);
									// The same index is removed from guiforce, keeping the two
									// lists paired.
									Main.guiforce.get(guiname + ":" + guislot).remove(pos);
									sender.sendMessage(ChatColor.GREEN + "You have successfully removed command " + ChatColor.GOLD + command + ChatColor.GREEN + " in slot " + ChatColor.GOLD + guislot);
									return true;
								}else{
									sender.sendMessage(geenGeldigCommand);
									return true;
								}
							}else{
								sender.sendMessage(geenGeldigePlek);
								return true;
							}
						}else{
							sender.sendMessage(verkeerdeArgumenten);
							return true;
						}
					}else{
						sender.sendMessage(guiBestaatNiet);
						return true;
					}
				}else{
					sender.sendMessage(teWeinigArgumenten);
					return true;
				}
			}else{
				sender.sendMessage(verkeerdeArgumenten);
				return true;
			}
		}
		return false;
	}
}
