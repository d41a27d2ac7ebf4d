// Stand-in for the game client: a saved bank loadout, the items to carry and the gear to wear.
package net.runelite.client.plugins.squire.bankloadouts;

import java.util.Map;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.items.Inventory;

public class BankLoadout
{
	private final Map<Integer, Integer> items;
	private final EquipmentSetup equipmentSetup;

	/** @param items how many of each item id to carry */
	public BankLoadout(Map<Integer, Integer> items, EquipmentSetup equipmentSetup)
	{
		this.items = items;
		this.equipmentSetup = equipmentSetup;
	}

	public Map<Integer, Integer> getItems()
	{
		return items;
	}

	public EquipmentSetup getEquipmentSetup()
	{
		return equipmentSetup;
	}

	public boolean needsToBank()
	{
		return items.entrySet().stream()
			.anyMatch(wanted -> Inventory.getCount(item -> item.getId() == wanted.getKey()) < wanted.getValue());
	}
}
